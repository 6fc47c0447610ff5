/*
 * Drives MainCore, the weight and value calculator, through its preferences, the durables list
 * result and the calculate button. mainCore opens it by the same MAINCORE action the splash uses.
 * prefs edits the default preferences MainCore reads. text and calculate read a view's text or the
 * latest alert dialog's message. Robolectric gives each test a fresh application, so preferences
 * set in one test do not reach the next.
 */
package com.cynotro.fapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainCoreTest {

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	@SuppressWarnings("unchecked")
	static ActivityController<MainCore> mainCore() {
		return (ActivityController<MainCore>) Start.open(new Intent("com.cynotro.fapp.MAINCORE"));
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Types the weight into editText1, clicks calculate and returns the message of the dialog this
	 * raises; resultText1 to resultText3 then hold the computed figures.
	 */
	static String calculate(MainCore main, String weight) {
		((TextView) main.findViewById(R.id.editText1)).setText(weight);
		main.findViewById(R.id.calcbtn).performClick();
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void showsAllowancesFromPreferencesInKgsAndLbs() {
		MainCore main = mainCore().get();
		// Opening MainCore raises the free-version dialog at once.
		assertEquals("Pacotilla App Free Version", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertEquals("CUC", text(main, R.id.currencyLabel));
		assertEquals("Kgs", text(main, R.id.kilogramsLabel));
		assertEquals("30", text(main, R.id.perbelqty));
		assertEquals("10", text(main, R.id.medqty));
		// With default preferences and no durables chosen, the allowance shows as 95.0 kg.
		assertEquals("95.0", text(main, R.id.resultantWeightView));

		// list "2" picks CUP and units "2" picks pounds. pesinpersonals 31 then shows as 68 (31 ×
		// 2.2 = 68.2), the default 10 kg of medicine as 22 and the 95.0 kg allowance as 209.
		prefs().edit().putString("list", "2").putString("listweightUnits", "2").putString("pesinpersonals", "31").commit();
		main = mainCore().get();
		assertEquals("CUP", text(main, R.id.currencyLabel));
		assertEquals("Lbs", text(main, R.id.perbelabel1));
		assertEquals("68", text(main, R.id.perbelqty));
		assertEquals("22", text(main, R.id.medqty));
		assertEquals("209", text(main, R.id.resultantWeightView));
	}

	@Test
	public void newPreferencesShowWhenResumed() {
		ActivityController<MainCore> controller = mainCore();
		// Preferences changed while MainCore is paused must show after resume, so they are read
		// again on resume and not only on creation.
		controller.pause();
		prefs().edit().putString("list", "2").putString("listweightUnits", "2").commit();
		controller.resume();
		assertEquals("CUP", text(controller.get(), R.id.currencyLabel));
		assertEquals("Lbs", text(controller.get(), R.id.kilogramsLabel));
	}

	@Test
	public void durablesTotalIsKeptAfterRestartAndAddedToWeight() {
		ActivityController<MainCore> controller = mainCore();
		controller.get().findViewById(R.id.artlistbtn).performClick();
		// Plays the list's answer "250" back into MainCore as a successful result.
		shadowOf(controller.get()).receiveResult(new Intent(controller.get(), MainActivity.class),
				Activity.RESULT_OK, new Intent().putExtra("answer", "250"));
		controller.pause().stop().destroy();
		// A new MainCore still shows 250.00, so the total outlives the destroyed activity, and the
		// 95.0 kg allowance drops by a tenth of 250 to 70.0.
		MainCore main = mainCore().get();
		assertEquals("250.00", text(main, R.id.totalDurablesView));
		assertEquals("70.0", text(main, R.id.resultantWeightView));
		assertEquals("Su Valor a Pagar esta dentro de los límites máximos permitidos", calculate(main, "12.5"));
		assertEquals("375", text(main, R.id.resultText1));
		assertEquals("0.00", text(main, R.id.resultText2));
		assertEquals("375", text(main, R.id.resultText3));
	}

	@Test
	public void calculatesInLbs() {
		prefs().edit().putString("listweightUnits", "2").commit();
		MainCore main = mainCore().get();
		calculate(main, "22");
		assertEquals("100", text(main, R.id.resultText1));
		assertEquals("100", text(main, R.id.resultText3));
	}

	@Test
	public void alertsOnEmptyZeroAndPaidVersionValues() {
		MainCore main = mainCore().get();
		// An empty field and a lone "." both count as no weight. "0" is a number, so it gets the
		// separate message asking for an item or a weight and sets resultText3 to 0.
		assertEquals("Entre el Peso Real a evaluar", calculate(main, ""));
		assertEquals("Entre el Peso Real a evaluar", calculate(main, "."));
		assertEquals("Debe de escoger algún artículo o entrar un valor de Peso Real", calculate(main, "0"));
		assertEquals("0", text(main, R.id.resultText3));
		// 60 goes past what the free version accepts: the dialog points to the paid version, and
		// resultText3 shows 0.00 while resultText1 still shows 451.
		assertTrue(calculate(main, "60").contains("versión pagada"));
		assertEquals("451", text(main, R.id.resultText1));
		assertEquals("0.00", text(main, R.id.resultText3));
	}

	@Test
	public void menusOpenAboutUsAndPreferencesAndExit() {
		MainCore main = mainCore().get();
		Activity list = Start.open(new Intent(main, MainActivity.class)).get();
		for (Activity activity : new Activity[] { main, list }) {
			RoboMenu menu = new RoboMenu(activity);
			activity.onCreateOptionsMenu(menu);
			// Only MainCore's menu carries exit; the list menu shares about-us and preferences.
			assertEquals(activity == main, menu.findItem(R.id.exit) != null);
			shadowOf(activity).clickMenuItem(R.id.aboutUs);
			Activity about = Start.open(shadowOf(activity).getNextStartedActivity()).get();
			assertTrue(text(about, R.id.textView1).startsWith("\nSobre nosotros"));
			shadowOf(activity).clickMenuItem(R.id.preferences);
			GenPrefs genPrefs = (GenPrefs) Start.open(shadowOf(activity).getNextStartedActivity()).get();
			// Both menus open the same preference screen, which has exactly these six keys.
			assertEquals(6, genPrefs.getPreferenceScreen().getPreferenceCount());
			for (String key : new String[] { "list", "listweightUnits", "listwo", "checkbox", "pesinpersonals", "pesinmedicine" })
				assertTrue(key, genPrefs.findPreference(key) != null);
		}
		shadowOf(main).clickMenuItem(R.id.exit);
		assertTrue(main.isFinishing());
	}
}
