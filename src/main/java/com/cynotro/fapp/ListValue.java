/*
 * Lists topics from a string array resource and opens a matching screen when one is tapped. The
 * tapped position indexes clickable, and that name, prefixed with the package, is loaded by
 * reflection into an explicit Intent.
 */
package com.cynotro.fapp;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class ListValue extends ListActivity {
	
	ListView l;
    ArrayAdapter<String> adapter;
    
    /**
     * Order must match listvalue_array: position 0 opens GeneralNotes and position 2 opens
     * Capitulo01. With 18 names, only positions 0 to 17 map to a class.
     */
    String[] clickable = {
    		"GeneralNotes",
    		"ValorAduana",
    		"Capitulo01",
    		"Capitulo02",
    		"Capitulo03",
    		"Capitulo04",
    		"Capitulo05",
    		"Capitulo06",
    		"Capitulo07",
    		"Capitulo08",
    		"Capitulo09",
    		"Capitulo10",
    		"Capitulo11",
    		"Capitulo12",
    		"Capitulo13",
    		"Capitulo14",
    		"Capitulo15",
    		"Capitulo16"
    		};
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.laws_aduana);
		l = getListView();
        String[] topics = getResources().getStringArray(R.array.listvalue_array);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, topics);
        l.setChoiceMode (ListView.CHOICE_MODE_NONE);        
        l.setAdapter(adapter); }
	
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		String className = clickable[position];
		try{
			// A name with no class is caught and only logged, so that tap opens nothing.
			Class ourClass = Class.forName("com.cynotro.fapp."+className);
			Intent ourIntent = new Intent(ListValue.this, ourClass);
			startActivity(ourIntent);
		} catch (ClassNotFoundException e) { e.printStackTrace(); } } }
