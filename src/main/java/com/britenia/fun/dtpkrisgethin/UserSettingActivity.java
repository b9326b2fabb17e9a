package com.britenia.fun.dtpkrisgethin;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The tracker's settings: weight unit, screen on and timer vibration, read by activityTracker.
 */
public class UserSettingActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	}
}
