/*
 * Lists the customs-law topics from the topics_array string resource and opens a screen for the
 * tapped row. onCreate fills this ListActivity through a plain ArrayAdapter. onListItemClick uses
 * the row index to pick a simple class name from clickable, prefixes the com.cynotro.fapp package
 * and starts that activity by reflection, so the array must follow the resource's order.
 */
package com.cynotro.fapp;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class AduanaLaws extends ListActivity {
	
	ListView l;
    ArrayAdapter<String> adapter;
    
    /**
     * Activity class names in the same order as the rows of topics_array; every row needs an
     * entry here.
     */
    String[] clickable = {
    		"General",
    		"Extranjeros",
    		"ExentosPago",
    		"ValorAduana",
    		"PesoValor",
    		"DerechosAduana",
    		"FormasPago",
    		"TiposEquipaje",
    		"Medicamentos",
    		"ArticulosElectricos",
    		"Informatica",
    		"ExporTabaco",
    		"Sanidad",
    		"Moral",
    		"OtrasCuestiones",
    		"ListValue"
    		};
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.laws_aduana);
		l = getListView();
        String[] topics = getResources().getStringArray(R.array.topics_array);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, topics);
        // With CHOICE_MODE_NONE a tap leaves no row checked, so the list only navigates.
        l.setChoiceMode (ListView.CHOICE_MODE_NONE);        
        l.setAdapter(adapter); }
	
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// The row index picks the name: row 3 gives "ValorAduana", which is started as
		// com.cynotro.fapp.ValorAduana.
		String className = clickable[position];
		try{
			Class ourClass = Class.forName("com.cynotro.fapp."+className);
			Intent ourIntent = new Intent(AduanaLaws.this, ourClass);
			startActivity(ourIntent);
		} catch (ClassNotFoundException e) { e.printStackTrace(); } } }
