/*
 * Shows a full-screen splash with an optional sound, then a background thread opens the main
 * screen after a delay set in preferences; onPause releases the player and finishes this activity.
 */
package com.cynotro.fapp;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

public class Splash extends Activity {
MediaPlayer ourSound;
int splashtime;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN);
	setContentView(R.layout.splash);
	
	ourSound=MediaPlayer.create(Splash.this, R.raw.airportannounce); 
	
					//CODE TO TAKE THE VALUES FROM CHEKBOX
	SharedPreferences getPrefs = PreferenceManager
									.getDefaultSharedPreferences(getBaseContext());
	// Sound is on unless the checkbox preference is unchecked.
	boolean music=getPrefs.getBoolean("checkbox", true);
					//CODE TO TAKE THE SCREEN LENGTH VALUE
	String values = getPrefs.getString("listwo", "1");
	// "1", the default, gives 4200 ms and allows the sound; "2" gives 0; any other value leaves
	// splashtime at its field default of 0.
	if(values.contentEquals("1")){splashtime=4200; 
		if(music)
			ourSound.start();}
	if(values.contentEquals("2")){splashtime=0;}
	
					
					
	Thread timer = new Thread(){
		public void run(){
			try {
				sleep(splashtime);
				
			} catch (InterruptedException e) {
				e.printStackTrace();
			}finally{
				// This runs in finally, so the main screen opens even if the sleep is interrupted.
				Intent openMainCore=new Intent("com.cynotro.fapp.MAINCORE");
				startActivity(openMainCore); 
				}
			
			}
	};
	timer.start();
	
}
@Override
protected void onPause() {
	super.onPause();
	ourSound.release();
	Log.d("TEST", "ESTO ES PARA VER HASTA DONDE LLEGA 1");
	finish();
}


}
