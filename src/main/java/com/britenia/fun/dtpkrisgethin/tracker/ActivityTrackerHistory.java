/*
 * Shows the gym log history as a list by handing TrackerHistoryAdapter the entries that CacheLog
 * returns from getmGymLogsNoCrashes.
 */
package com.britenia.fun.dtpkrisgethin.tracker;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.britenia.fun.dtpkrisgethin.R;
import com.britenia.fun.dtpkrisgethin.cache.CacheLog;

/**
 * Lists the gym logs that did not crash, newest first.
 */
public class ActivityTrackerHistory extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trackerhistory);

		ListView historyList = (ListView) findViewById(R.id.tracker_history_list);
		// The list is filled only in onCreate, so logs saved later appear when the screen is
		// opened again.
		historyList.setAdapter(new TrackerHistoryAdapter(CacheLog.getsInstance(this).getmGymLogsNoCrashes()));
	}
}
