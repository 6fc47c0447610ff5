/*
 * Checks the splash screen. By default it plays its sound and opens MainCore by the MAINCORE
 * action after at least four seconds. With listwo "2" and the checkbox off, it stays silent and
 * hands over in under three seconds. Start.launch registers the sound's length before starting the
 * launcher activity.
 */
package com.cynotro.fapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashPlaysWaitsAndOpensMainCore() throws Exception {
		long begin = System.currentTimeMillis();
		Splash splash = (Splash) Start.launch().get();
		assertTrue(splash.ourSound.isPlaying());
		Intent next = Start.waitForStart(splash);
		assertTrue(System.currentTimeMillis() - begin >= 4000);
		assertEquals("com.cynotro.fapp.MAINCORE", next.getAction());
		assertTrue(Start.open(next).get() instanceof MainCore);
	}

	@Test
	public void splashWithoutWaitOrSoundWhenSwitchedOff() throws Exception {
		// listwo "2" shortens the wait and checkbox false mutes the sound.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("listwo", "2").putBoolean("checkbox", false).commit();
		long begin = System.currentTimeMillis();
		ActivityController<?> controller = Start.launch();
		Splash splash = (Splash) controller.get();
		assertFalse(splash.ourSound.isPlaying());
		Start.waitForStart(splash);
		assertTrue(System.currentTimeMillis() - begin < 3000);
		// Pausing the splash must finish it, so it is not left behind MainCore.
		controller.pause();
		assertTrue(splash.isFinishing());
	}
}
