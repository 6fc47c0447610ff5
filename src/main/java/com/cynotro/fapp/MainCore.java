package com.cynotro.fapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * Main screen. It turns the entered real weight plus the durables total into an accumulated value,
 * and fills in the amount to pay only while that value stays at or below 450.99.
 */
public class MainCore extends Activity implements View.OnClickListener
{
	Button artlistBtn;
	Button calcBtn;
	Button ctmlawsBtn;
	Button shdknowBtn;
	EditText input;
	float defValue;
	float toProcess;
	TextView acuvalue;
	TextView excvalue;
	TextView topayvalue;
	/**
	 * This must stay an integer string, because it is read with both Float.parseFloat and
	 * Integer.parseInt.
	 */
	String durables = "0"; //the value to get from the user's list of durables
	TextView tvi;
	int numbdurab;
	int implimvalue;
	float imppesovalue;
	String myallWeight;
	TextView tvw;

	private static final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
	
	
	TextView dolabel2;  //to change the dolar 2nd label text color
	TextView dolabel3;
	
	TextView curr;	//current selected currency
	TextView kgu;	//current selected units of measurement
	int myTotal;
	/**
	 * The allowed weight is kept in kg and shown ×2.2 in Lbs mode. It starts at 95, which is (950
	 * - 0) / 10.
	 */
	float alloweight;


	final String SETTING_INWEIGHT = "inwweight";  //name of the persistance pairs key/value
	final String SETTING_ALLOWEIGHT = "allowweight";
	final String SETTING_DURABINVALUES = "durabinvalues";
	

	TextView pblone;   //1st kg/lbs label per person
	TextView pbqone;   //1st kg value per person
	TextView medlone;  //1st kg/lbs label in medicine
	TextView medqone;  //1st kg value in medicine
	
	String weightUnits;  //to get the selected weight units kg/lbs for the durable entry screen
	
	String chkunits;  //to recalculate durable requests

	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.main_core);
        
        //pop up alert menssage
	      new AlertDialog.Builder(this)
	      .setTitle("Pacotilla App Free Version")
		  .setMessage("Esta versión contiene las siguientes modificaciones respecto a la versión completa:\n1. Los valores de los artículos en la pantalla Seleccione sus artículos han sido modificados para adaptarse a los objetivos de prueba de esta versión\n2. La calculadora de impuestos solo procesa cuando el Valor Acumulado no excede los $450\n3. Contiene anuncios comerciales")
	      .setNeutralButton("OK", null)
	      .show();
	    //end
          
    	alloweight = 95;
		//fill objects
		
		artlistBtn = (Button) findViewById(R.id.artlistbtn);
		calcBtn = (Button) findViewById(R.id.calcbtn);
		ctmlawsBtn = (Button) findViewById(R.id.customslaws);
		shdknowBtn = (Button) findViewById(R.id.shouldknowbtn);
		tvi = (TextView) findViewById(R.id.totalDurablesView);
		tvw = (TextView) findViewById(R.id.resultantWeightView);
		
		curr = (TextView) findViewById(R.id.currencyLabel);
		dolabel2 = (TextView) findViewById(R.id.dollarsLabel2);
		dolabel3 = (TextView) findViewById(R.id.dollarsLabel3);
		kgu = (TextView) findViewById(R.id.kilogramsLabel);
		
		pblone = (TextView) findViewById(R.id.perbelabel1);
		pbqone = (TextView) findViewById(R.id.perbelqty);
		medlone = (TextView) findViewById(R.id.medlabel1);
		medqone = (TextView) findViewById(R.id.medqty);
		
		acuvalue = (TextView) findViewById(R.id.resultText1);
		excvalue = (TextView) findViewById(R.id.resultText2);
		topayvalue = (TextView) findViewById(R.id.resultText3);
		
		input = (EditText) findViewById(R.id.editText1);
		
		//end of object filling

		artlistBtn.setOnClickListener(this);
		calcBtn.setOnClickListener(this);
		ctmlawsBtn.setOnClickListener(this);
		shdknowBtn.setOnClickListener(this);
		

        //get stored values in preferences
        SharedPreferences getData = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // These are stored as strings. The Lbs branch parses them with Integer.parseInt, so they
        // must hold whole numbers.
        String inpersonals = getData.getString("pesinpersonals", "30");  //get inicial values from the string saved preferences
        
        String inmedicine = getData.getString("pesinmedicine", "10");  //get inicial values from the string saved preferences
		//get the stored currency value
		String values = getData.getString("list","1");
		// Both "1" and "3" show CUC. Any other value leaves the label unchanged.
		if (values.contentEquals("1"))
			curr.setText("CUC");
		if (values.contentEquals("2"))
			curr.setText("CUP");
		if (values.contentEquals("3"))
			curr.setText("CUC");

		//get the stored weight units value
		String wuvalues = getData.getString("listweightUnits", "1");
		if (wuvalues.contentEquals("1"))    //Kgs
		{
			kgu.setText("Kgs");
			chkunits = "Kgs";
			pbqone.setText(inpersonals);
			pblone.setText("Kgs");
			medqone.setText(inmedicine);
			medlone.setText("Kgs");
			
		}
		if (wuvalues.contentEquals("2"))      //Lbs
		{
			kgu.setText("Lbs");
			chkunits = "Lbs";
			// The result is truncated, not rounded: 30 kg × 2.2 = 66, and 10 kg gives 22.
			float inperslbs = (float) (Integer.parseInt(inpersonals)*2.2);
			pbqone.setText(Integer.toString((int) inperslbs));
			pblone.setText("Lbs");
			
			float inmedlbs = (float) (Integer.parseInt(inmedicine)*2.2);
			medqone.setText(Integer.toString((int) inmedlbs));
			medlone.setText("Lbs");
		}
		
		
		// This runs last, so stored durables and allowed weight replace the default of 95.
		LoadSelections();
        
	} //fin OnCreate

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		    case R.id.artlistbtn:
		        Intent openAL = new Intent(this, MainActivity.class);
		        // Request code 0. The durables total comes back through onActivityResult.
		        startActivityForResult(openAL, 0);
		        break;
		    case R.id.calcbtn:
		    	
		    	String entryWeight = input.getText().toString();
		    	
		    	// Empty input, or a lone decimal point, only shows an alert. toProcess and the
		    	// result fields keep their earlier values.
		    	if (entryWeight.matches("\\.?")) {
		    		//pop up alert message
					new AlertDialog.Builder(this)
				      .setTitle("Alerta")
					  .setMessage("Entre el Peso Real a evaluar")
				      .setNeutralButton("OK", null)
				      .show();
				}
		    	else	{
		    	
			    	// Convert the kg input entered by the user to a number
			        Float myrealWeight = Float.parseFloat(entryWeight);
			      //  end
			      		        
			        //check the weight units selected and do conversions
			      if (chkunits.contentEquals("Kgs")) {  //checking kg/lbs
			        // Each kg counts as 10. For example, 12 kg with durables "50" gives 12 × 10 +
			        // 50 = 170.
			        toProcess = myrealWeight * 10 + Float.parseFloat(durables);
			        acuvalue.setText(new DecimalFormat("##.##").format(toProcess));
			    	
			      	// Values of 451 or more are displayed as a flat "451".
			      	if(toProcess >=451){
						acuvalue.setText("451");
					}
					else{
						
						// The congratulation alert needs a positive value. A zero total gets the
						// separate alert further down.
						if(toProcess <=450.99 && toProcess > 0){
						
							//pop up alert menssage
							new AlertDialog.Builder(this)
						      .setTitle("Felicidades")
							  .setMessage("Su Valor a Pagar esta dentro de los límites máximos permitidos")
						      .setNeutralButton("OK", null)
						      .show();
	    					}
							// Honeycomb and later get white labels, earlier versions get black.
							// Both reset the excess to 0.00.
							if (currentapiVersion >= android.os.Build.VERSION_CODES.HONEYCOMB){    
									dolabel2.setTextColor(Color.WHITE);
									acuvalue.setTextColor(Color.WHITE);
									dolabel3.setTextColor(Color.WHITE);
									excvalue.setTextColor(Color.WHITE);
									excvalue.setText("0.00");
							    }
							else{
								dolabel2.setTextColor(Color.BLACK);
								acuvalue.setTextColor(Color.BLACK);
								dolabel3.setTextColor(Color.BLACK);
								excvalue.setTextColor(Color.BLACK);
								excvalue.setText("0.00");
								}
	    				}
			      }
		      
			        
			        //check the weight units selected and do conversions
		    	if (chkunits.contentEquals("Lbs")) {
		        // Pounds are first turned into kg. For example, 22 lbs with durables "50" gives
		        // (22 / 2.2) × 10 + 50 = 150.
		        toProcess =  (float) ((myrealWeight/2.2)*10 + Float.parseFloat(durables));
		        acuvalue.setText(new DecimalFormat("##.##").format(toProcess));
		    	
		      	if(toProcess >=451){
					acuvalue.setText("451");
				}
				else{
					
					if(toProcess <=450.99 && toProcess > 0){
					
						//pop up alert menssage
						new AlertDialog.Builder(this)
					      .setTitle("Felicidades")
						  .setMessage("Su Valor a Pagar esta dentro de los límites máximos permitidos")
					      .setNeutralButton("OK", null)
					      .show();
    					}
						if (currentapiVersion >= android.os.Build.VERSION_CODES.HONEYCOMB){  /*to adjust colors in dif. en honeycomb*/     
								dolabel2.setTextColor(Color.WHITE);
								acuvalue.setTextColor(Color.WHITE);
								dolabel3.setTextColor(Color.WHITE);
								excvalue.setTextColor(Color.WHITE);
								excvalue.setText("0.00");
						}
						else
						{
							dolabel2.setTextColor(Color.BLACK);
							acuvalue.setTextColor(Color.BLACK);
							dolabel3.setTextColor(Color.BLACK);
							excvalue.setTextColor(Color.BLACK);
							excvalue.setText("0.00");
						}
						
    				}
		    	}
				// A zero total means the weight and the durables are both zero.
				if(toProcess == 0){
					//pop up alert menssage
					new AlertDialog.Builder(this)
				      .setTitle("Alerta")
					  .setMessage("Debe de escoger algún artículo o entrar un valor de Peso Real")
				      .setNeutralButton("OK", null)
				      .show();
					defValue = toProcess;
					topayvalue.setText(new DecimalFormat("##.##").format(defValue));
					}

				// Zero also passes here, so the amount to pay shows 0 in that case too.
				if(toProcess <= 450.99){
					defValue = toProcess;
					topayvalue.setText(new DecimalFormat("##.##").format(defValue));
					}
				
				// From 451 to 950 the alert points to the paid version, and nothing is charged.
				if(toProcess >= 451 && toProcess <=950){
					//pop up alert menssage
					new AlertDialog.Builder(this)
				      .setTitle("Alerta")
					  .setMessage("Para cálculos mayores a un Valor Acumulado de $450.99 descarge la versión pagada")
				      .setNeutralButton("OK", null)
				      .show();
					
					topayvalue.setText("0.00");
					}
				// Above 950 the amount shows 0.00 with no alert.
				if(toProcess > 950){
					topayvalue.setText("0.00");
					}


		}
			break;

		    case R.id.shouldknowbtn:
		    	Intent openSK = new Intent("com.cynotro.fapp.SHOULDKNOW");
		        startActivity(openSK);
		        break;
		    case R.id.customslaws:
		    	Intent openCL = new Intent("com.cynotro.fapp.ADUANALAWS");
		        startActivity(openCL);
		    	break;

		    
		    }
	} //fin OnClick

	//to retreive data from MainActivity
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any other result code keeps the previous durables total and allowed weight.
    if (resultCode == RESULT_OK) {
    	// Extract the durables total from result extras
    	durables = data.getExtras().getString("answer");
    	tvi.setText(durables+".00");
    	
    	//calculos del numero de durables
    	myTotal = Integer.parseInt(durables);
    	// For example, durables 250 gives (950 - 250) / 10 = 70.0 kg allowed.
    	alloweight = (950-myTotal)/10.0F;
    	
    	tvw.setText(new DecimalFormat("##.#").format(alloweight));
    	}
    }
		

/********MENU ********************/
    
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.cool_menu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		switch(item.getItemId())
	    {
			case R.id.aboutUs:
			{
				Intent a = new Intent("com.cynotro.fapp.ABOUT");
				startActivity(a);
				break;
			}
			case R.id.preferences:
			{
				Intent p = new Intent("com.cynotro.fapp.GENPREFS");  
				startActivity(p);
				break;
			}
			case R.id.exit: 
			{
				finish();
		        break;
			}   
	    }
		
		// This returns false even after a handled item.
		return false;
	}

	/**
	 * Durables and allowed weight are saved here, before the activity is paused.
	 */
	@Override
	protected void onPause()  //save app data on pause
	{
		SaveSelections(); 
		super.onPause();
	}

	/**
	 * This repeats the preference reads from onCreate, so settings changed on the preferences
	 * screen show up on return. In Kgs mode the allowed weight is printed raw, as in "95.0". In
	 * Lbs mode it is ×2.2 with one decimal, so 95 shows as "209".
	 */
	@Override   //refresh the displayed settings and allowed weight
	protected void onResume()
	{
        super.onResume(); 

		//refresh for results per personal and medicine saved int the settings
        SharedPreferences getData = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        String inpersonals = getData.getString("pesinpersonals", "30");  //get inicial values from the string saved preferences
        String inmedicine = getData.getString("pesinmedicine", "10");  //get inicial values from the string saved preferences
		//get the stored currency value
		String values = getData.getString("list","1");
		if (values.contentEquals("1"))
			curr.setText("CUC");
		if (values.contentEquals("2"))
			curr.setText("CUP");
		if (values.contentEquals("3"))  
			curr.setText("CUC");

		//get the stored weight units value
		String wuvalues = getData.getString("listweightUnits", "1");
		if (wuvalues.contentEquals("1"))    //Kgs
		{
			kgu.setText("Kgs");
			chkunits = "Kgs";
			pbqone.setText(inpersonals);
			pblone.setText("Kgs");
			medqone.setText(inmedicine);
			medlone.setText("Kgs");
			
			myallWeight = Float.toString(alloweight);
			tvw.setText(myallWeight);
			
		}
		if (wuvalues.contentEquals("2"))      //Lbs
		{
			kgu.setText("Lbs");
			chkunits = "Lbs";
			float inperslbs = (float) (Integer.parseInt(inpersonals)*2.2);
			pbqone.setText(Integer.toString((int) inperslbs));
			pblone.setText("Lbs");
			
			float inmedlbs = (float) (Integer.parseInt(inmedicine)*2.2);
			medqone.setText(Integer.toString((int) inmedlbs));
			medlone.setText("Lbs");
			float weightinlbs = (float) (alloweight*2.2);
			tvw.setText(new DecimalFormat("##.#").format(weightinlbs));
			
			
		}
		
		
	}
	
	
    /**
     * This reads the activity's own preferences, not the default ones used for currency and units.
     * It only reads when the durables key exists, and it expects the allowed-weight key to be
     * there as well, since SaveSelections always writes both.
     */
    private void LoadSelections()
    {
    	SharedPreferences settingsActivity = getPreferences(Activity.MODE_PRIVATE);

    	if ((settingsActivity.contains(SETTING_DURABINVALUES)) ) //test whether there's data stored
    	{
    		String savedmyDurables = settingsActivity.getString(SETTING_DURABINVALUES, ""); 
    		durables = savedmyDurables;
        	tvi.setText(savedmyDurables+".00");
    		
        	String savedalloweight = settingsActivity.getString(SETTING_ALLOWEIGHT, "");
        	alloweight = Float.parseFloat(savedalloweight);
        	
      	
    	}
    }
    
    /**
     * Both keys go into one editor, and commit writes them synchronously.
     */
    private void SaveSelections()
    {
    	SharedPreferences settingsActivity = getPreferences(Activity.MODE_PRIVATE);
    	SharedPreferences.Editor prefEditor = settingsActivity.edit();

		String	savedmyDurables = durables;
		String	savedalloweight = Float.toString(alloweight);

    	prefEditor.putString(SETTING_DURABINVALUES, savedmyDurables);
    	prefEditor.putString(SETTING_ALLOWEIGHT, savedalloweight);
    	
    	prefEditor.commit();
    }
   
}//fin de clase
