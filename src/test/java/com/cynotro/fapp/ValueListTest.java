/*
 * Walks all 18 rows of ListValue, and each tap must open the activity named at the same index of
 * its clickable array. The first two rows open text notes. The rest open chapters whose listView1
 * adapter builds rows with three filled text views. Row 2's first entry and the GeneralNotes
 * heading are then checked by value.
 */
package com.cynotro.fapp;

import static com.cynotro.fapp.MainCoreTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ValueListTest {

	@Test
	public void everyRowOpensNotesOrAChapterWithItsRows() {
		ListValue values = (ListValue) Start.open(new Intent(RuntimeEnvironment.getApplication(), ListValue.class)).get();
		ListView list = values.getListView();
		assertEquals(18, list.getCount());
		for (int row = 0; row < 18; row++) {
			list.performItemClick(null, row, row);
			Activity screen = Start.open(shadowOf(values).getNextStartedActivity()).get();
			// This ties clickable's order to the row order: a shifted entry opens the wrong screen
			// and fails here.
			assertEquals(values.clickable[row], screen.getClass().getSimpleName());
			// Rows 0 and 1 are notes with text; every later row is a chapter list.
			if (row < 2) {
				assertTrue(text(screen, R.id.textView1).length() > 40);
				continue;
			}
			ListView chapter = (ListView) screen.findViewById(R.id.listView1);
			ListAdapter adapter = chapter.getAdapter();
			assertTrue(adapter.getCount() >= 2);
			for (int i = 0; i < adapter.getCount(); i++) {
				// getView with no recycled view builds every row, so each entry's three texts are
				// checked.
				View shown = adapter.getView(i, null, chapter);
				for (int id : new int[] { R.id.textView1, R.id.textView2, R.id.textView3 })
					assertTrue(((TextView) shown.findViewById(id)).getText().length() > 0);
			}
		}
		list.performItemClick(null, 2, 2);
		Activity first = Start.open(shadowOf(values).getNextStartedActivity()).get();
		// Row 2's chapter starts with powdered milk, 1 kg, at 5.00.
		View row = ((ListView) first.findViewById(R.id.listView1)).getAdapter().getView(0, null, null);
		assertEquals("Leche en polvo", ((TextView) row.findViewById(R.id.textView1)).getText().toString());
		assertEquals("1 kg", ((TextView) row.findViewById(R.id.textView2)).getText().toString());
		assertEquals("5.00", ((TextView) row.findViewById(R.id.textView3)).getText().toString());
		// GeneralNotes also opens directly by its class and not only through a row.
		assertTrue(text(Start.open(new Intent(values, GeneralNotes.class)).get(), R.id.textView1).startsWith("\nNotas generales"));
	}
}
