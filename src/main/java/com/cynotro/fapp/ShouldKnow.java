/*
 * Lists the help topics from the help_array resource and opens a screen for the tapped row, in the
 * same way as the customs list. The row index picks a simple class name from clickable, which is
 * resolved in the com.cynotro.fapp package and started by reflection. A name with no matching
 * class prints a stack trace, and nothing opens.
 */
package com.cynotro.fapp;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class ShouldKnow extends ListActivity {
	
	ListView l;
    ArrayAdapter<String> adapter;
    
    /**
     * Activity class names in the same order as the rows of help_array; every row needs an entry
     * here.
     */
    String[] clickable = {
    		"OurApp",
    		"FreeVers",
    		"ModeUse",
    		"Settings",
    		"Colors",
    		"Results",
    		"Notifications",
    		"ContactUs",
    		"Thanks"
    		};
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.know_should);
		l = getListView();
        String[] topics = getResources().getStringArray(R.array.help_array);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, topics);
        l.setChoiceMode (ListView.CHOICE_MODE_NONE);        
        l.setAdapter(adapter); }
	
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// Row 7 gives "ContactUs", so tapping the eighth row opens com.cynotro.fapp.ContactUs.
		String className = clickable[position];
		try{
			Class ourClass = Class.forName("com.cynotro.fapp."+className);
			Intent ourIntent = new Intent(ShouldKnow.this, ourClass);
			startActivity(ourIntent);
		} catch (ClassNotFoundException e) { e.printStackTrace(); } } }
