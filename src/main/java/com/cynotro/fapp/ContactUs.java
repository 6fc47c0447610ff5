/*
 * Shows the raw resource contactus in a text view and offers a button that opens a mail composer.
 * onCreate loads contact_us, wires the button to this activity, then readRaw appends the resource
 * line by line.
 */
package com.cynotro.fapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ContactUs extends Activity implements View.OnClickListener {

	TextView tv;
	Button clickBtn;
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_us);
		tv=(TextView)this.findViewById(R.id.textView1);
		clickBtn=(Button) this.findViewById(R.id.click);
		// The activity itself is the listener, so clicks on this button land in onClick below.
		clickBtn.setOnClickListener(this);
		readRaw();
	}
	
	
	private void readRaw(){
		
		BufferedReader br = new BufferedReader(new InputStreamReader( this.getResources().openRawResource(R.raw.contactus)) ,8192);
		
		
		try {
			
			String test;
			
			while (( test=br.readLine()) !=null ){
				
				// A newline goes before each line because readLine strips endings.
				tv.append("\n" + test );
			}
			
			br.close();
			
			
		} 
		
		catch (IOException e) 
		{
			e.printStackTrace();
		}
	}


	@Override
	public void onClick(View arg0) {
		// Only the click button is handled; any other view id falls to default and does nothing.
		switch (arg0.getId()) {
		case R.id.click:
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			String[] recipients={"contact@mail.example",""};
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, recipients);
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Test");
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "This is email's message");
			emailIntent.setType("text/plain");
			// The chooser lets the user pick an app for the plain-text ACTION_SEND intent; finish
			// then closes this screen once the chooser has been started.
			startActivity(Intent.createChooser(emailIntent, "Send mail..."));
			finish();
			break;

		default:
			break;
		}
	}

}
