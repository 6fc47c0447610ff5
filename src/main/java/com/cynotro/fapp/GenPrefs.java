/*
 * Preference screen built from the genprefs XML resource, whose values Android stores in the
 * default shared preferences.
 */
package com.cynotro.fapp;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class GenPrefs extends PreferenceActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource (R.xml.genprefs);
	}
}
