/*
 * Binds three parallel string arrays to list rows, showing the item, quantity and price at one
 * position in the single_row layout's three TextViews.
 */
package com.cynotro.fapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class VivzAdapter extends ArrayAdapter<String>{
	Context context;
	String[] itemsArray;
	String[] quantitysArray;
	String[] pricesArray;
	
	public VivzAdapter(Context c, String[] item, String[] quantity, String[] price)
		{
			// The item array is the base adapter's data, so the row count is its length; the
			// quantity and price arrays need at least as many entries.
			super(c, R.layout.single_row,R.id.textView1,item);
			this.context=c;
			this.itemsArray=item;
			this.quantitysArray=quantity;
			this.pricesArray=price;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent){
			LayoutInflater inflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Each call inflates a new row; parent supplies only the layout parameters.
			View row=inflater.inflate(R.layout.single_row, parent, false);
			TextView quantitys=(TextView) row.findViewById(R.id.textView2);
			TextView items=(TextView) row.findViewById(R.id.textView1);				 
			TextView prices=(TextView) row.findViewById(R.id.textView3);
			items.setText(itemsArray[position]);
			quantitys.setText(quantitysArray[position]);
			prices.setText(pricesArray[position]);
			
			return row;
		}
}
