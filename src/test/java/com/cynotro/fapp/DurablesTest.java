/*
 * Checks the durable-goods list that MainCore opens for a result. Ticking rows sums their values,
 * and the total and remaining weight go back to MainCore. Ticks survive reopening, and totals
 * above 950 are refused. Each case goes through openList: it clicks MainCore's list button, opens
 * the recorded intent with Start.open and ticks rows by index.
 */
package com.cynotro.fapp;

import static com.cynotro.fapp.MainCoreTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DurablesTest {

	/** Opens the list from MainCore's button and ticks the given rows. */
	static ActivityController<?> openList(MainCore main, int... rows) {
		main.findViewById(R.id.artlistbtn).performClick();
		// The list is started for a result, so its intent is taken from the for-result record and
		// then resolved and set up like any other screen.
		ActivityController<?> controller = Start.open(shadowOf(main).getNextStartedActivityForResult().intent);
		ListView list = ((MainActivity) controller.get()).getListView();
		// Each click toggles that row's check; passing no view is enough for the list to update
		// its checked state.
		for (int row : rows) list.performItemClick(null, row, row);
		return controller;
	}

	@Test
	public void selectedTotalReturnsToMainCoreAndTicksComeBack() {
		MainCore main = MainCoreTest.mainCore().get();
		// Going by the sums in the 950 test, row 2 is worth 250 and row 0 is worth 4, which gives
		// the 254.00 total; 69.6 equals the 95.0 kg allowance less a tenth of 254.
		ActivityController<?> controller = openList(main, 2, 0);
		MainActivity list = (MainActivity) controller.get();
		assertEquals(261, list.getListView().getCount());
		assertEquals("254.00", text(list, R.id.totalDurablesView));
		assertEquals("69.6", text(list, R.id.resultantWeightView));
		list.findViewById(R.id.backbtn).performClick();
		ShadowActivity shadow = shadowOf(list);
		assertEquals(Activity.RESULT_OK, shadow.getResultCode());
		// Delivers the list's result code and intent to MainCore, which must then show the same
		// total and remaining weight as the list.
		shadowOf(main).receiveResult(new Intent(main, MainActivity.class), shadow.getResultCode(), shadow.getResultIntent());
		assertEquals("254.00", text(main, R.id.totalDurablesView));
		assertEquals("69.6", text(main, R.id.resultantWeightView));

		controller.pause().stop().destroy();
		// Reopened with no clicks, the list restores ticks 0 and 2 and recomputes 254.00, so the
		// selection outlives the destroyed list.
		list = (MainActivity) openList(main).get();
		assertTrue(list.getListView().isItemChecked(0));
		assertTrue(list.getListView().isItemChecked(2));
		assertEquals(2, list.getListView().getCheckedItemCount());
		assertEquals("254.00", text(list, R.id.totalDurablesView));
	}

	@Test
	public void showsRemainingWeightInLbs() {
		// Units "2" switches the list to pounds, and row 2's 250 leaves 154 of the 209 lbs that
		// MainCore shows in pounds.
		MainCoreTest.prefs().edit().putString("listweightUnits", "2").commit();
		MainActivity list = (MainActivity) openList(MainCoreTest.mainCore().get(), 2).get();
		assertEquals("Lbs.", text(list, R.id.kilogramsLabel));
		assertEquals("154", text(list, R.id.resultantWeightView));
	}

	@Test
	public void acceptsUpTo950AndRefusesAbove() {
		MainCore main = MainCoreTest.mainCore().get();
		// 500 + 250 + 130 + 45 + 25 = 950
		MainActivity list = (MainActivity) openList(main, 3, 2, 4, 6, 16).get();
		assertEquals("950.00", text(list, R.id.totalDurablesView));
		list.findViewById(R.id.backbtn).performClick();
		assertTrue(list.isFinishing());
		assertEquals("950", shadowOf(list).getResultIntent().getStringExtra("answer"));

		// Row 0's 4 raises the sum to 954, over the limit: the total turns red, the remaining
		// weight shows 0 and a toast asks to untick an item.
		ActivityController<?> over = openList(main, 3, 2, 4, 6, 16, 0);
		list = (MainActivity) over.get();
		assertEquals("954.00", text(list, R.id.totalDurablesView));
		assertEquals(Color.RED, ((TextView) list.findViewById(R.id.totalDurablesView)).getCurrentTextColor());
		assertEquals("0", text(list, R.id.resultantWeightView));
		assertEquals("950 Limit Exceeded. Uncheck One Item", ShadowToast.getTextOfLatestToast());
		list.findViewById(R.id.backbtn).performClick();
		// Back is refused while the list is over the limit, so the list stays open and returns no
		// result.
		assertFalse(list.isFinishing());
		assertEquals("950 Limit Exceeded. Check Your list", ShadowToast.getTextOfLatestToast());

		// Reopened with the same ticks, the list is refused without a click.
		over.pause().stop().destroy();
		list = (MainActivity) openList(main).get();
		list.findViewById(R.id.backbtn).performClick();
		assertFalse(list.isFinishing());
	}
}
