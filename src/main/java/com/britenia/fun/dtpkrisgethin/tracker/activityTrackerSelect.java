/*
 * Lets the user pick a stored routine and start tracking it, while showing completed and attempted
 * counts read from CacheLog. onCreate shows a one-time policy dialog, binds the widgets, fills the
 * spinner with routine names from workoutDatabase, and shows an apology dialog when the first
 * logged gym time is empty. Each onResume recomputes the counts into String fields and then writes
 * them to the TextViews, so dataBinding and the preference lookup in onCreate must happen first.
 * The start button passes the chosen routine name to activityTracker under the "dayworkout" extra.
 */
package com.britenia.fun.dtpkrisgethin.tracker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.britenia.fun.dtpkrisgethin.FeedbackActivity;
import com.britenia.fun.dtpkrisgethin.R;
import com.britenia.fun.dtpkrisgethin.UserSettingActivity;
import com.britenia.fun.dtpkrisgethin.cache.CacheLog;

import java.util.ArrayList;
import java.util.List;

public class activityTrackerSelect extends Activity {
	Spinner DTPWorkoutSpinner;
	TextView totalCompletedDTP , totalDTPAttempts;
	/**
	 * The gym-log counts and the stored record are kept as text, filled by updateCriticalNumbers
	 * and shown by updateTotalNumbers.
	 */
	String DTPUserRecord , DTPWorldwide , totalGymLogCompleted,totalGymLogAttempts;
	SharedPreferences sharedPrefs;
	Button BuyMore, startWorkoutButton;
	/**
	 * The same request code is used for both the settings and the feedback screens, so a returned
	 * result cannot tell them apart by code alone.
	 */
	private static final int RESULT_SETTINGS = 3;
    /**
     * Set only by checkForCrashes, and never set back to false afterwards.
     */
    boolean crashedBefore=false;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trackerselect);
		
		// This code ensures the user sees the beta release
		if (isFirstTime()) {
            showBetaReleaseDialog();
        }
		
		startDatabase();
		// Get shared preferences
		sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		dataBinding();
		// dataBinding has to run first, because this sets the adapter on DTPWorkoutSpinner.
		addItemsOnSpinner();
        checkForCrashes();
	}
    private void checkForCrashes() {
	    List<String> gymlogTimes=CacheLog.getsInstance(this).getLogTotalTimeAtGym();
	    // Only the first log entry is checked; an empty list leaves crashedBefore false, and no
	    // dialog appears.
	    if(gymlogTimes.size()>0)
	    {
	    	String gymlogtotaltimeatgym=gymlogTimes.get(0);
	    	// An empty or null total time on that entry is taken as a session that never finished.
	    	if(TextUtils.isEmpty(gymlogtotaltimeatgym))
	    		this.crashedBefore=true;
	    }
	    if(crashedBefore)
	    {
	    	showCrashDialog();
	    	}
        
    }
    private void showCrashDialog() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setMessage(getString(R.string.dtp_crash_appology));
        builder1.setCancelable(true);
        // The button only cancels the dialog; setCancelable(true) also lets Back dismiss it.
        builder1.setPositiveButton("Thanks",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }
	private void showBetaReleaseDialog(){
		final Dialog dialog = new Dialog(this);
		
		// The layout must contain dialogText and dialogOk, or findViewById returns null and the
		// calls below throw.
		dialog.setContentView(R.layout.trackerpolicydialog);
		dialog.setTitle(getString(R.string.Tracker_dialog_title));
		TextView text = (TextView) dialog.findViewById(R.id.dialogText);
		text.setText(getString(R.string.Tracker_Policy_dialog_text));
		
		Button dialogButton = (Button) dialog.findViewById(R.id.dialogOk);
		dialogButton.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		        dialog.dismiss();
		  }
		});
		
		dialog.show();
	}
	private boolean isFirstTime() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key defaults to false, so a fresh preference store counts as the first time.
        boolean ranBefore = preferences.getBoolean("trackerAgreement", false);
        if (!ranBefore) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("trackerAgreement", true);
            // commit writes synchronously, and returning the negated old value makes this method
            // true exactly once.
            editor.commit();
        }
        return !ranBefore;
    }
    
    @Override
    protected void onStart() {
    	EasyTracker.getInstance(this).activityStart(this);
    	startDatabase();
    	super.onStart();
    }
    
    private void startDatabase() {
			//empty
	}
	
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.settings, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) 
		{
		case R.id.menu_settings:
			Intent i = new Intent(this, UserSettingActivity.class);
			startActivityForResult(i, RESULT_SETTINGS);
			break;
		case R.id.menu_feedback:
			Intent feedback = new Intent(this, FeedbackActivity.class);
			startActivityForResult(feedback, RESULT_SETTINGS);
			break;
		}	
		return true;
	}
   private void updateCriticalNumbers() {
		int numDTPcompleted = CacheLog.getsInstance(this).getCompletedCount();
		int numDTPAttempts = CacheLog.getsInstance(this).getLogSizeNoCrash();
		// Convert numbers to strings
		totalGymLogCompleted = String.valueOf(numDTPcompleted);	
		totalGymLogAttempts = String.valueOf(numDTPAttempts);
		// With no stored record this falls back to "7", so reaching 7 completions triggers the
		// highlight below.
		DTPUserRecord = sharedPrefs.getString("totaldtpuserrecord", "7");
	}
	private void updateTotalNumbers() {
		totalCompletedDTP.setText(totalGymLogCompleted);
		totalDTPAttempts.setText(totalGymLogAttempts);
		// The comparison is between strings, so a record of "7" matches 7 completions; the green
		// color is never reset in this activity.
		if(DTPUserRecord.equals(totalGymLogCompleted)) // if they are the same change color
			totalCompletedDTP.setTextColor(Color.rgb(0, 153, 36));
		
		}
	private void buttonCheckLimits() {
		
	}
	public void btn_tracker_history(View view)
	{
		Intent intent = new Intent(getBaseContext(), ActivityTrackerHistory.class);
		startActivity(intent);
	}
	public void btn_world_trends(View v)
	{
		Intent intent = new Intent(getBaseContext(), ActivityWorldTrend.class);
		startActivity(intent);
	}
    @Override
    protected void onResume() {
	    // Runs on every return to the foreground, so the counts are reread from CacheLog each
	    // time.
	    updateValues();
	    super.onResume();
    }

	private void updateValues() {
		updateCriticalNumbers();
		updateTotalNumbers();
		buttonCheckLimits();
	}
	@Override
	protected void onStop() {
		EasyTracker.getInstance(this).activityStop(this);
		// Called after stopping analytics and before the superclass stop.
		closeDatabases();
    	super.onStop();
   }
	//add items into spinner customized dtp workout names
	public void addItemsOnSpinner() 
	{
		// Creating adapter for spinner
		List<RoutineGenerator> RoutineList = new ArrayList<RoutineGenerator>();
		// Replaces the empty list with the stored routines; each routine adds its day workout name
		// in the order returned.
		RoutineList = workoutDatabase.getInstance(this).getAllRoutines();
		List<String> list = new ArrayList<String>();
		for (RoutineGenerator routineday : RoutineList) 
			{
				list.add(routineday.getDayworkoutname());
			}
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);	
		// Drop down layout style - list view with radio button
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);	
		// attaching data adapter to spinner
		DTPWorkoutSpinner.setAdapter(dataAdapter);
		closeDatabases();
	}
	private void closeDatabases() {
		//Close any Open Connections
	}
	//bind activity mew widgets
	private void dataBinding() {
		// Must run after setContentView, since findViewById searches the layout set there.
		DTPWorkoutSpinner = (Spinner) findViewById(R.id.TrackerSelector_Spinner);
		totalCompletedDTP = (TextView) findViewById(R.id.totalcompleteddtp);
		totalDTPAttempts = (TextView) findViewById(R.id.totaldtpattempts);
		startWorkoutButton = (Button) findViewById(R.id.button);
	}
	//start timer activty btn
		public void btn_startTracker(View view)
		{
		
			Intent startTracker = new Intent(this, activityTracker.class);
			// With no routines stored the spinner is empty and there is nothing to start
			if (DTPWorkoutSpinner.getSelectedItem() == null)
				return;
			//get the value of workout_day selected
			String value = DTPWorkoutSpinner.getSelectedItem().toString();
			//Add information to a intent
			startTracker.putExtra("dayworkout", value);
			startActivity(startTracker);
		}

}
