/*
 * Shows the app's main menu. On each creation it seeds the workout database when
 * DatabaseInitializer reports it is not set up, then sends an add-user request through
 * NetworkManager. The btn_ methods take a View, as layout onClick handlers do, and each starts one
 * section's activity.
 */
package com.britenia.fun.dtpkrisgethin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.britenia.fun.dtpkrisgethin.diet.DietOverview;
import com.britenia.fun.dtpkrisgethin.diet.MealPlan;
import com.britenia.fun.dtpkrisgethin.diet.Supplement;
import com.britenia.fun.dtpkrisgethin.motivation.MotivationView;
import com.britenia.fun.dtpkrisgethin.tracker.DatabaseInitializer;
import com.britenia.fun.dtpkrisgethin.tracker.activityDTPoptions;
import com.britenia.fun.dtpkrisgethin.webservices.NetworkManager;

/**
 * Launcher: seeds the workout tables on the first start, registers the device with the server and
 * opens each section from its button.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		DatabaseInitializer initializer = new DatabaseInitializer(this);
		// This check limits seeding to the first start. MenuTest starts the app twice and still
		// expects the row counts of a single seeding.
		if (!initializer.isInitialized()) {
			initializer.DatabaseInitExecute();
		}
		// The array holds one empty string. The request goes out on every creation, so two starts
		// give two adduser requests.
		NetworkManager.getInstance(this).sendDatatoServerwithTag(getString(R.string.server_access_tag_adduser), new String[]{""});
	}

	public void btn_workout(View v) {
		startActivity(new Intent(this, activityDTPoptions.class));
	}

	public void btn_diet(View v) {
		startActivity(new Intent(this, DietOverview.class));
	}

	public void btn_mealplan(View v) {
		startActivity(new Intent(this, MealPlan.class));
	}

	public void btn_supplement(View v) {
		startActivity(new Intent(this, Supplement.class));
	}

	public void btn_motivation(View v) {
		startActivity(new Intent(this, MotivationView.class));
	}
}
