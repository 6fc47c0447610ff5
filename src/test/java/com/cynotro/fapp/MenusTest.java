/*
 * Checks that the customs-law and help lists behind MainCore's buttons open a readable screen for
 * every row, and that the contact screen sends mail. everyRowOpensItsText taps each row in turn
 * and opens the recorded intent with Start.open, so a row that starts nothing makes the test fail.
 */
package com.cynotro.fapp;

import static com.cynotro.fapp.MainCoreTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

	/** Opens the list behind a MainCore button, then every row's screen, and checks each shows text. */
	static void everyRowOpensItsText(int button, Class<?> listClass, String firstTitle) {
		MainCore main = MainCoreTest.mainCore().get();
		main.findViewById(button).performClick();
		ListActivity topics = (ListActivity) Start.open(shadowOf(main).getNextStartedActivity()).get();
		// The button must open exactly the given list class.
		assertEquals(listClass, topics.getClass());
		ListView list = topics.getListView();
		for (int row = 0; row < list.getCount(); row++) {
			list.performItemClick(null, row, row);
			Activity screen = Start.open(shadowOf(topics).getNextStartedActivity()).get();
			// ListValue shows a list of values, not text in textView1, so its row is only checked
			// for opening.
			if (screen instanceof ListValue) continue;
			String shown = text(screen, R.id.textView1);
			// More than 40 characters after trimming rules out a blank screen.
			assertTrue(screen.getClass() + " shows " + shown, shown.trim().length() > 40);
			// The first row's text begins with a newline, the expected title and another newline.
			if (row == 0) assertTrue(shown.startsWith("\n" + firstTitle + "\n"));
		}
	}

	@Test
	public void customsLawsRowsOpenTheirScreens() {
		everyRowOpensItsText(R.id.customslaws, AduanaLaws.class, "Generales");
	}

	@Test
	public void shouldKnowRowsOpenTheirScreens() {
		everyRowOpensItsText(R.id.shouldknowbtn, ShouldKnow.class, "Nuestra aplicación");
	}

	@Test
	public void contactUsSendsMailAndCloses() {
		ContactUs contact = (ContactUs) Start.open(new Intent(RuntimeEnvironment.getApplication(), ContactUs.class)).get();
		assertTrue(text(contact, R.id.textView1).startsWith("\nContáctenos"));
		// The click must open a chooser wrapping a send intent with the fixed recipients, subject
		// and body, and then close the screen.
		contact.findViewById(R.id.click).performClick();
		Intent chooser = shadowOf(contact).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertArrayEquals(new String[] { "contact@mail.example", "" }, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Test", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("This is email's message", send.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(contact.isFinishing());
	}
}
