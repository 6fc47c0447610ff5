/*
 * Displays the generales raw resource as text. onCreate sets the shared layout and takes its text
 * view, then readRaw reads the resource line by line into that view.
 */
package com.cynotro.fapp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class General extends Activity {
	
	TextView tv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.unified_layout);
		tv = (TextView) findViewById(R.id.textView1);
		readRaw();
	}
	
	private void readRaw() {
		BufferedReader br = new BufferedReader(new InputStreamReader(getResources().openRawResource(R.raw.generales)), 8192);
		try {
			while(true){
			    String test = br.readLine();
			    if (test==null) break;
			    // Each line gets a leading newline, so the view's first added character is always
			    // a newline.
			    tv.append("\n"+test);
			}
			br.close();
		} catch (IOException e) { e.printStackTrace(); }
	} }
