package com.cynotro.fapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The start: does the Android device's part under Robolectric, its Android host. It launches the
 * manifest's launcher activity, lets the splash time pass, opens the activity that the splash
 * starts and saves a PNG of each screen under target/. Run: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		ActivityController<? extends Activity> splash = launch();
		shoot(splash.get(), "splash");
		Intent next = waitForStart(splash.get());
		splash.pause();
		shoot(open(next).get(), "main_core");
	}

	/** Tells the media stand-in about the splash sound, then starts the launcher activity. */
	static ActivityController<? extends Activity> launch() {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.cynotro.fapp/"
				+ R.raw.airportannounce), new ShadowMediaPlayer.MediaInfo(3000, 0));
		return open(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.cynotro.fapp"));
	}

	/** Waits up to ten seconds for an activity to start the next screen and returns its intent. */
	static Intent waitForStart(Activity from) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			Intent next = shadowOf(from).getNextStartedActivity();
			if (next != null) return next;
			Thread.sleep(100);
		}
		throw new AssertionError("no activity was started");
	}

	/** Resolves the intent through the package manager, as the device does, and shows the activity. */
	static ActivityController<? extends Activity> open(Intent intent) {
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		if (info == null) throw new AssertionError("nothing handles " + intent);
		try {
			Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
			return Robolectric.buildActivity(type, intent).setup();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	static void shoot(Activity activity, String name) throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen saved: " + file.getAbsolutePath());
	}
}
