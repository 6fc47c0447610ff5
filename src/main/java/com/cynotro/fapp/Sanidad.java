/*
 * Shows the sanidad raw resource as text in the shared layout's TextView, reading it when the
 * screen is created; the view lookup has to come before readRaw, which appends to it.
 */
package com.cynotro.fapp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Sanidad extends Activity {
	
	TextView tv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.unified_layout);
		tv=(TextView)findViewById(R.id.textView1);
		readRaw();
	}

	private void readRaw(){
	    InputStream is = this.getResources().openRawResource(R.raw.sanidad);
	    BufferedReader br = new BufferedReader(new InputStreamReader(is), 8 * 1024);
	    String test;
	    try{
	        while((test=br.readLine())!= null)
	           // Procesa linea a linea el raw_file
	        	 	        tv.append("\n"+test);
	        br.close();
	    }catch (IOException e) {
	        // If reading fails, the trace is printed and the lines already appended stay on
	        // screen.
	        e.printStackTrace();
	    }
	}

}
