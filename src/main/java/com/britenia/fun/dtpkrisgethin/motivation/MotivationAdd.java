/*
 * Collects a name, title and text for a new motivation, checks them, and on success passes them to
 * NetworkManager under the tag "addmotivation", starts a LoadMotivations refresh and closes with
 * result code 7. onCreate wires the three inputs and the submit button. The click handler copies
 * the field text into the String fields that SendData reads, so SendData depends on a click having
 * filled them first. onStart and onStop report the screen's visible lifetime to EasyTracker.
 */
package com.britenia.fun.dtpkrisgethin.motivation;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.britenia.fun.dtpkrisgethin.R;
import com.britenia.fun.dtpkrisgethin.internet.ConnectionDetector;
import com.britenia.fun.dtpkrisgethin.internet.JSONParser;
import com.britenia.fun.dtpkrisgethin.internet.LoadMotivations;
import com.britenia.fun.dtpkrisgethin.webservices.NetworkManager;

public class MotivationAdd extends Activity {

	EditText motivationname;
	EditText motivationtitle;
	EditText motivationtext;
	/**
	 * Filled by the click handler and read by SendData; they hold the raw, untrimmed input.
	 */
	String motivationNameString;
	String motivationTextString;
	String motivationTitleString;
	
	// Progress Dialog
    private ProgressDialog pDialog;

    // JSON parser class
    JSONParser jsonParser = new JSONParser();
 	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.motivationadd); 
		
		
		
		// Lifts every StrictMode thread-policy check for the UI thread, so disk or network work
		// started from the click handler is not flagged.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy); 
		
		
		motivationname = (EditText) findViewById(R.id.motivationnameinput);
		motivationtitle=(EditText) findViewById(R.id.motivationtitleinput);
		motivationtext=(EditText) findViewById(R.id.motivationtextinput);
		// Create button
	    Button btnSubmitMotivation = (Button) findViewById(R.id.btnSubmitMotivation);
	 
	    btnSubmitMotivation.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View view) {
	        	motivationNameString = motivationname.getText().toString();
	        	motivationTitleString = motivationtitle.getText().toString();
	        	motivationTextString = motivationtext.getText().toString();
	         
	        	// A field made only of spaces counts as blank, because each value is trimmed
	        	// before the empty check; the length limits below apply only once all three fields
	        	// pass.
	        	if (motivationNameString != null && !motivationNameString.trim().equals("") && motivationTitleString != null && !motivationTitleString.trim().equals("")
	        			&& motivationTextString != null && !motivationTextString.trim().equals("")){
	        		
	        			// Limits are checked in the order name, title, text, and only the first
	        			// failing one is reported. For example, a 20-character name is rejected
	        			// and a 19-character one passes. Titles may have at most 24 characters and
	        			// texts at most 776.
	        			if(motivationNameString.length() >= 20){
	        				//Toast
	        				CharSequence text = "Please write a shorter name.";
	        				int duration = Toast.LENGTH_LONG;
	        				Toast toast = Toast.makeText(MotivationAdd.this, text, duration);
	        				toast.show();
	        			}

		        		else if(motivationTitleString.length() >= 25){
		        			//Toast
		        			CharSequence text = "Please write a shorter title.";
		        			int duration = Toast.LENGTH_LONG;
		        			Toast toast = Toast.makeText(MotivationAdd.this, text, duration);
		        			toast.show();
		        		}
	        			
	        			else if(motivationTextString.length() >= 777){
	        				//Toast
	        				CharSequence text = "Please write a shorter text.";
	        				int duration = Toast.LENGTH_LONG;
	        				Toast toast = Toast.makeText(MotivationAdd.this, text, duration);
	        				toast.show();
	        			}
	        		
	        			else
	        			{
	        			// The untrimmed values are sent, so leading or trailing spaces are kept.
	        			SendData();
	        			}
	           	} else {
	            	//Toast
	                CharSequence text = "Please don't leave any blank fields.";
	                int duration = Toast.LENGTH_LONG;
	                Toast toast = Toast.makeText(MotivationAdd.this, text, duration);
	                toast.show();
	           	}
	        }
	    });
	}
	
	public void SendData() {
		// The array order is name, title, text.
		NetworkManager.getInstance(MotivationAdd.this).sendDatatoServerwithTag("addmotivation", new String[]{motivationNameString , motivationTitleString , motivationTextString});
		LoadMotivations loadMotivation=new LoadMotivations(this);
		loadMotivation.execute();
		// The thank-you toast depends only on the connection check; without a connection the
		// screen still closes, just without a message.
		if(ConnectionDetector.isConnectedToInternet(this))
        {
		//Toast
        CharSequence text = "Thanks brother. Now everyone can enjoy and respect your motivation.";
        int duration = Toast.LENGTH_LONG;
        Toast toast = Toast.makeText(MotivationAdd.this, text, duration);
        toast.show();
        }
		// Result code 7 is what MotivationView.onActivityResult tests before reloading its list;
		// it is set whether or not the device is online.
		setResult(7);
		finish();
	}

	
		@Override
        public void onStart() {
        	super.onStart();
        	EasyTracker.getInstance(MotivationAdd.this).activityStart(MotivationAdd.this);
        }
        
        @Override 
        public void onStop() { 
            super.onStop(); 
            EasyTracker.getInstance(MotivationAdd.this).activityStop(MotivationAdd.this);
        }
		    
	}
