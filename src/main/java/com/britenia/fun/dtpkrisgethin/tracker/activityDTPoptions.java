/*
 * Shows the start-workout screen and reports its visible lifetime to EasyTracker analytics between
 * onStart and onStop. Its public methods each take a View and launch another activity through an
 * explicit Intent built from the base context, one of them leading to the tracker selection
 * screen.
 */
package com.britenia.fun.dtpkrisgethin.tracker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.analytics.tracking.android.EasyTracker;
import com.britenia.fun.dtpkrisgethin.R;
import com.britenia.fun.dtpkrisgethin.workout.WorkoutOverview;

public class activityDTPoptions extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.startworkout);
	}
	@Override
	protected void onStart() {
		super.onStart();
		// Paired with activityStop in onStop, so analytics counts only the time this screen is
		// visible.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
	public void tracker_overview(View v)
	{
		// The View argument is not read; it only gives the method the public void name(View) form
		// that Android needs for a click handler named in a layout.
		Intent intent = new Intent(getBaseContext(), WorkoutOverview.class);
		startActivity(intent);
	}
	public void tracker_tracker(View v)
	{
		Intent intent = new Intent(getBaseContext(), activityTrackerSelect.class);
		startActivity(intent);
	}
	public void tracker_calendar(View v)
	{
		Intent intent = new Intent(getBaseContext(), WorkoutOverview.class);
		startActivity(intent);
	}
	public void tracker_leaderboard(View v)
	{
		Intent intent = new Intent(getBaseContext(), WorkoutOverview.class);
		startActivity(intent);
	}
}
