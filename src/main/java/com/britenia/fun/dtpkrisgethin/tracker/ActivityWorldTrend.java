package com.britenia.fun.dtpkrisgethin.tracker;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.britenia.fun.dtpkrisgethin.R;
import com.britenia.fun.dtpkrisgethin.webservices.NetworkManager;

public class ActivityWorldTrend extends Activity{
	private TextView totalWorldWideDTP;
	private TextView totalDTPuserRecord;
	private TextView totalWorldWideDTPTries;
	SharedPreferences sharedPrefs;
	String DTPWorldwide;
	String DTPUserRecord;
	private String DTPWorldwideTries;
	
	@Override
	  protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trackertrends);
		//Start loading the rankings
		loadRankings();
		// loadRankings runs before sharedPrefs and the views are set. This is only harmless
		// because the receiver that reads them is registered later, in onStart.
		sharedPrefs=PreferenceManager.getDefaultSharedPreferences(this);
		totalWorldWideDTP=(TextView) findViewById(R.id.totalworldwidedtp);
		totalDTPuserRecord=(TextView) findViewById(R.id.totaldtpuserrecord);
		totalWorldWideDTPTries=(TextView) findViewById(R.id.totalworldwidedtptries);
	}
	
	// Our handler for received Intents. This will be called whenever the dtp data broadcast is received.
	private BroadcastReceiver mMessageReceiver=new BroadcastReceiver(){
		@Override
		public void onReceive(Context context, Intent intent){
			updateValues();
		}
	};
	
	/**
	 * Fills the views from the preferences: on every start, and on each broadcast.
	 */
	private void updateValues(){
		updateCriticalNumbers();
		updateTotalNumbers();
	}

	  /**
	   * The defaults 17, 27 and 7 show when a key has never been stored.
	   */
	  private void updateCriticalNumbers(){
		  //Read the latest numbers from the shared preferences
		  DTPWorldwide=sharedPrefs.getString("totalworldwidedtp", "17");
		  DTPWorldwideTries=sharedPrefs.getString("totalworldwidedtptries", "27");
		  DTPUserRecord=sharedPrefs.getString("totaldtpuserrecord", "7");
	}
	  
	  private void updateTotalNumbers(){
		  //Show the total scores on the page
		  totalWorldWideDTP.setText(DTPWorldwide);
		  totalDTPuserRecord.setText(DTPUserRecord);
		  totalWorldWideDTPTries.setText(DTPWorldwideTries);
		  
	}
	  
	  private void loadRankings(){
		  //This is where we load the Ranking
		  Object gtag = new Object();
		  NetworkManager.getInstance(this).getServerData(gtag);
	}

	@Override
	protected void onStart(){
		super.onStart();
		//Listen for dtp data updates and start tracking the users activity
		LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,new IntentFilter(getString(R.string.Broadcast_intent_dtpdata)));
		// Shows what was stored while the screen was stopped, when the broadcast was missed
		updateValues();
		EasyTracker.getInstance(this).activityStart(this);
	}

	/**
	 * Keep this removal paired with the registration in onStart. A broadcast sent while the
	 * activity is stopped is not received; onStart reads its values instead.
	 */
	@Override
	protected void onStop(){
		super.onStop();
		//This is for stoping the tracking of user activity
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
		EasyTracker.getInstance(this).activityStop(this);
	}

}
