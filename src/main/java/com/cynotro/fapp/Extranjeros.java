/*
 * Shows the raw resource extranjeros as text: onCreate loads unified_layout, finds its text view,
 * then readRaw appends the resource to it line by line.
 */
package com.cynotro.fapp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class Extranjeros extends Activity {

	TextView tv;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.unified_layout);
		tv=(TextView)this.findViewById(R.id.textView1);
		// Runs after tv is set, because readRaw appends to it.
		readRaw();
	}

	
	private void readRaw(){
		
		BufferedReader br = new BufferedReader(new InputStreamReader( this.getResources().openRawResource(R.raw.extranjeros)) ,8192);
		
		
		try {
			
			String test;
			
			while (( test=br.readLine()) !=null ){
				
				// readLine drops line endings, so a newline goes before each line.
				tv.append("\n" + test );
			}
			
			br.close();
			
			
		} 
		
		catch (IOException e) 
		{
			e.printStackTrace();
		}
	}

	
}
