package com.cynotro.fapp;

import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends ListActivity implements View.OnClickListener{

	ListView l;
	TextView tvi;
	TextView tvw;
	TextView curr;
	TextView tvdl;
	TextView kgu;
	String weightUnits;
	String myTotal;
	String myallWeight;
	Button startButton;
	int artnumb;
	String artnumbstr;
	int total = 0;
	String[] clickeados;
	SparseBooleanArray checked;
    ArrayAdapter<String> adapter;
    public List<String> selectedItems;
    final String SETTING_CHECKEDLIST = "checkedlist";
    final String SETTING_INCUR = "incur";
    final String SETTING_INWEIGHT = "inwweight";
    final String SETTING_ALLOWEIGHT = "allowweight";
    int alloweight;
    private static final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
    /**
     * Price per row of durables_array, indexed by list position, so it must keep that array's
     * order and have an entry for each row. Checked prices are summed against the 950 limit.
     */
    int[] price = {
    		4, 8, 250, 500, 130, 260, 45, 90, 30, 60, 
    		150, 300, 40, 80, 4, 8, 25, 50, 35, 70, 
    		160, 320, 380, 760, 15, 30, 25, 50, 65, 130, 
    		90, 180, 35, 70, 150, 300, 15, 30, 160, 320, 
    		180, 360, 45, 90, 25, 50, 45, 90, 55, 110, 
    		25, 50, 110, 220, 230, 460, 490, 980, 15, 30, 
    		6, 12, 180, 360, 190, 380, 160, 320, 90, 180, 
    		15, 30, 90, 180, 60, 120, 25, 50, 75, 100, 
    		125, 150, 175, 200, 65, 130, 15, 30, 60, 120, 
    		60, 120, 35, 70, 4, 8, 4, 8, 45, 90, 
    		160, 320, 45, 90, 15, 30, 55, 110, 25, 50, 
    		25, 50, 75, 60, 120, 180, 90, 180, 270, 35, 
    		70, 120, 240, 60, 120, 110, 220, 5, 10, 45, 
    		90, 160, 320, 60, 120, 20, 40, 25, 50, 20, 
    		40, 35, 70, 20, 40, 45, 90, 35, 70, 30, 
    		60, 90, 120, 40, 80, 40, 80, 120, 160, 20, 
    		40, 60, 50, 100, 150, 200, 40, 80, 120, 160, 
    		20, 40, 60, 80, 10, 20, 30, 150, 30, 60, 
    		90, 25, 30, 60, 50, 50, 40, 80, 120, 160, 
    		200, 60, 20, 40, 60, 80, 10, 20, 30, 40, 
    		20, 40, 30, 60, 30, 30, 30, 60, 90, 120, 
    		150, 180, 30, 60, 20, 40, 40, 15, 30, 15, 
    		30, 45, 60, 75, 90, 105, 120, 20, 40, 60, 
    		80, 100, 120, 140, 160, 10, 20, 10, 20, 30, 
    		40, 50, 60, 70, 80, 20, 40, 20, 40, 60, 
    		80, 100, 120, 140, 160, 180, 200, 120, 60, 120, 
    		180
    };
    
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		l = getListView();
		tvi = (TextView) findViewById(R.id.totalDurablesView);
		tvdl = (TextView) findViewById(R.id.dollarsLabel);
		tvw = (TextView) findViewById(R.id.resultantWeightView);
		kgu= (TextView) findViewById(R.id.kilogramsLabel);
		curr = (TextView) findViewById(R.id.currencyLabel);
        String[] items = getResources().getStringArray(R.array.durables_array);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, items);
        l.setChoiceMode (ListView.CHOICE_MODE_MULTIPLE);        
        l.setAdapter(adapter);
        startButton = (Button) findViewById(R.id.backbtn);
		startButton.setOnClickListener(this);
		SharedPreferences getData = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
		// "1" (also used when the setting is unset) means kilograms and "2" means pounds; other
		// values leave the layout text. 95 and 209 are the allowance with nothing checked: 950/10
		// = 95 kg, and 95 × 2.2 = 209 lb.
		String wuvalues = getData.getString("listweightUnits", "1");
		if (wuvalues.contentEquals("1")) {weightUnits="kgs";kgu.setText("Kgs.");tvw.setText("95");myTotal=Integer.toString(0);}
		if (wuvalues.contentEquals("2")) {weightUnits="lbs";kgu.setText("Lbs.");tvw.setText("209");myTotal=Integer.toString(0);}
		LoadSelections();		
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		int len = l.getCount(); //returns total item in the list
		Log.d("CONTROL", "Quantity: " + len);//logs the length of the list
		// This includes rows that were checked and later unchecked, kept with value false, so
		// artnumb counts them too and the sum must test valueAt.
		checked=l.getCheckedItemPositions();
		artnumb=checked.size();// number of positions in the checked array
    	artnumbstr=Integer.toString(artnumb);
    	// The total is rebuilt from all checked rows on every click.
    	total = 0;
    	for (int i=0; i<checked.size(); i++) {//iterate through all values
    	       int pos =checked.keyAt(i); 
    	       if (checked.valueAt(i)) {//only items still checked
    	    	   total+=price[pos];
    	    	   
    	       } }
    	SharedPreferences getData = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
		String wuvalues = getData.getString("listweightUnits", "1");
		// Remaining allowance is (950 − total)/10 kg; total 250 gives 70.0, shown as "70" because
		// "##.#" drops a zero decimal.
		if (wuvalues.contentEquals("1")) {float weightinkgs= (950-total)/10.0F; 
		myallWeight = new DecimalFormat("##.#").format(weightinkgs); tvw.setText(myallWeight); }
		// Pounds are the kilogram figure times 2.2, so total 250 gives 154.
		if (wuvalues.contentEquals("2")) {float weightinlbs= (float) ((950-total)/10.0F*2.2);
		myallWeight = new DecimalFormat("##.#").format(weightinlbs); tvw.setText(myallWeight); }
		myTotal=Integer.toString(total);
		tvi.setText(myTotal+".00");
		// Above 950 the total turns red and the weight shows 0; exactly 950 is not flagged here.
		if (total>950) {Toast warning = Toast.makeText(this, "950 Limit Exceeded. Uncheck One Item", Toast.LENGTH_SHORT); 
    	warning.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL, 0, 0); 
    	warning.show();tvi.setTextColor(Color.RED);tvdl.setTextColor(Color.RED);tvw.setText("0"); }
    	else{ tvw.setText(myallWeight); if (currentapiVersion >= Build.VERSION_CODES.HONEYCOMB) {
    	// The normal colour is white from Honeycomb (API 11) on and black below it.
    	tvi.setTextColor(Color.WHITE);tvdl.setTextColor(Color.WHITE);} else {tvi.setTextColor(Color.BLACK);tvdl.setTextColor(Color.BLACK);} } }

	@Override
	public void onClick(View arg0) {
		// Returns the total under "answer" with RESULT_OK only if it is 950 or below, the limit the
		// list itself flags.
		if (arg0.getId() == R.id.backbtn && total <= 950) {Intent person = new Intent();
		Bundle backpack = new Bundle();
		backpack.putString("answer", myTotal);
		person.putExtras(backpack);setResult(RESULT_OK, person);finish();}
		else {Toast warning = Toast.makeText(this, "950 Limit Exceeded. Check Your list", Toast.LENGTH_SHORT); 
    	warning.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL, 0, 0); 
    	warning.show();}}
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater mi = getMenuInflater();//the activity's menu inflater
		mi.inflate(R.menu.cool_menu_noexit, menu);
		return true; }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
		case R.id.aboutUs: Intent a = new Intent("com.cynotro.fapp.ABOUT"); startActivity(a); break;
		case R.id.preferences: Intent p = new Intent("com.cynotro.fapp.GENPREFS"); startActivity(p); break;
		case R.id.exit: finish(); break;
		default: break; }
		return false; }
	
	@Override
	protected void onPause() {
		// Saves before pausing so that onResume and a later onCreate can restore the ticks.
		SaveSelections(); super.onPause(); }
	
	
	/**
	 * Restores state only if a checked list was ever saved. SaveSelections writes all four keys
	 * together, so alloweight then parses. Total and weight come back as stored text, and the
	 * total also as the number that onClick checks against 950.
	 */
	private void LoadSelections() {   
		//this gets the objects's preferences
	    SharedPreferences settingsActivity = getPreferences(MODE_PRIVATE);
	    //checks for a value before processing it
	    if(settingsActivity.contains(SETTING_CHECKEDLIST)) {
	 
	        //gets the saved values of strings and checked
	        //	positions from the phone's preferences
	        String savedalloweight = settingsActivity.getString(SETTING_ALLOWEIGHT, "");
	        String savedItems = settingsActivity.getString(SETTING_CHECKEDLIST, "");
	        String savedmyTotal = settingsActivity.getString(SETTING_INCUR, "");
	        alloweight = Integer.parseInt(savedalloweight);
	        myTotal = savedmyTotal;
	        total = Integer.parseInt(savedmyTotal);
	        tvi.setText(savedmyTotal+".00");
	        String savedmyWeight = settingsActivity.getString(SETTING_INWEIGHT, "");
	        myallWeight = savedmyWeight;
	        tvw.setText(savedmyWeight);
	        //splits the string of the items into an array
	        String[] separated = savedItems.split(",");
	        selectedItems = Arrays.asList(separated);
	 
	        //number of items in the adapter
	        int count = l.getAdapter().getCount();
	        // Rows are matched by label, not by position: a renamed label loses its tick, and a
	        // label that contains a comma never matches.
	        for(int i = 0; i < count; i++)
	        {
	            //gets each item from the listview at a time
	            String currentItem = (String) l.getAdapter().getItem(i);
	 
	            //checks to see if the item was part of the saved list
	            //	from preferences
	            if(selectedItems.contains(currentItem))
	            {
	                //sets it as checked if it was in the list.
	                l.setItemChecked(i, true);
	            }
	        }
	    }
	}


	private void SaveSelections() {
		// MODE_PRIVATE is this activity's own file, kept apart from the default preferences that
		// hold the units and currency.
		SharedPreferences settingsActivity = getPreferences(MODE_PRIVATE); 
		//gets an editor from the preferences
	    SharedPreferences.Editor prefEditor = settingsActivity.edit();
	    String savedItems = getSavedItems();
	    String savedmyTotal = myTotal;
	    String savedmyWeight = myallWeight;
	    String savedalloweight = Integer.toString(alloweight);
	    prefEditor.putString(SETTING_CHECKEDLIST, savedItems);
	    prefEditor.putString(SETTING_INCUR, savedmyTotal);
	    prefEditor.putString(SETTING_INWEIGHT, savedmyWeight);
	    prefEditor.putString(SETTING_ALLOWEIGHT, savedalloweight);
	    //settings need to be committed to save them
	    prefEditor.commit();  
	}


	/**
	 * Comma-joined labels of the checked rows in list order; the string is empty when nothing is
	 * checked.
	 */
	private String getSavedItems() {
		String savedItems = "";
	    int count = l.getAdapter().getCount();
	    //iterates through the listview to find checked items
	    for(int i = 0; i<count ; i++)
	    {
	        //checks to see if the item is checked
	        if(l.isItemChecked(i))
	        {
	            if(savedItems.length() > 0)
	            {
	                //adds a comma to the string for separation
	                savedItems += "," + l.getItemAtPosition(i);
	            }
	            else
	            {
	                //starts the string of savedItems
	                savedItems += l.getItemAtPosition(i);
	            }
	        }
	    }
	    return savedItems;
	}


	@Override
	protected void onResume() {
		super.onResume();
		//Restart values
		myTotal=Integer.toString(0);
		LoadSelections();
		SharedPreferences getData = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
		String values = getData.getString("list", "1");
		// "1" and "3" both show CUC and "2" shows CUP; any other value keeps the current label.
		if (values.contentEquals("1")) {curr.setText("CUC");}
		if (values.contentEquals("2")) {curr.setText("CUP");}
		if (values.contentEquals("3")) {curr.setText("CUC");}
		String wuvalues = getData.getString("listweightUnits", "1");
		// Float.toString shows total 250 as "70.0", not the "70" shown after a click.
		if (wuvalues.contentEquals("1")) {kgu.setText("Kgs."); tvw.setText(Float.toString((950-Integer.parseInt(myTotal))/10.0F));}
		if (wuvalues.contentEquals("2")) {kgu.setText("Lbs."); Float temp = (float) ((950-Integer.parseInt(myTotal))/10.0F*2.2);
		tvw.setText(new DecimalFormat("##.#").format(temp));}}

}
