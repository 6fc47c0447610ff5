/*
 * Lists chapter 03 entries: onCreate reads three string arrays (items, quantities, prices) from
 * resources and hands them to a VivzAdapter that fills the list view of the chapters layout.
 */
package com.cynotro.fapp;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ListView;

public class Capitulo03 extends Activity {

	String[] myitems;
	String[] myquantitys;
	String[] myprices;
	ListView list;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.chapters);
		
		
		Resources res = getResources();
		// All three array ids carry the ch03 suffix, so switching chapters means changing the
		// three together.
		myitems=res.getStringArray(R.array.itemch03);
		myquantitys=res.getStringArray(R.array.quantitych03);
		myprices=res.getStringArray(R.array.pricech03);
		
		
		list=(ListView) this.findViewById(R.id.listView1);
		
		VivzAdapter adapter= new VivzAdapter(this, myitems, myquantitys, myprices);
		
		list.setAdapter(adapter);
	}

}
