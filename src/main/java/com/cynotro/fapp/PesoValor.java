package com.cynotro.fapp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Shows the raw resource pesovalor, line by line, in the shared unified_layout text view.
 */
public class PesoValor extends Activity {
	
	TextView tv;
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unified_layout);
        tv = (TextView) findViewById(R.id.textView1);
        readRaw();
    }
    
/**
 * Every line gets a leading newline, so the text starts with a blank line. An IOException is only
 * printed, and the lines read before it stay on screen.
 */
private void readRaw(){
    BufferedReader br = new BufferedReader(new InputStreamReader(this.getResources().openRawResource(R.raw.pesovalor)),
                8192); //2nd arg is buffer size
         
         try {
            String test;
            while (true){
               test = br.readLine();
               // readLine() returns null if no more lines in the file
               if(test == null) break;
               /* String returned by readLine() gets trimmed of newLine chars. Add it */
                tv.append("\n"+ test);

            }
            br.close();
           
         } catch (IOException e) {
            e.printStackTrace();
       }
      
    }
}
