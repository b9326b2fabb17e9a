/*
 * Shows a fixed supplement timetable as a two-line list. values1 holds section headers and item
 * names, and values2 holds the matching doses. onCreate zips the two arrays by index into maps
 * that a SimpleAdapter binds to the rows, while onStart and onStop bracket the visible period with
 * EasyTracker calls.
 */
package com.britenia.fun.dtpkrisgethin.diet;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.google.analytics.tracking.android.EasyTracker;
import com.britenia.fun.dtpkrisgethin.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SupplementSchedule extends Activity
{
	
	// ArrayList for Listview
	ArrayList<Map<String, String>> list1;
	ListView listsupplement;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.supplementschedule);

		listsupplement = (ListView) findViewById(R.id.listsupplement);

		// Four sections, 25 entries in all; each header row is followed by its items and pairs
		// with an empty dose in values2.
		String[] values1 = new String[] {"-> Morning (After breakfast) <-", 
				"Grenade", 
				"Gaspari Nutrition Anavite", 
				"NOW Omega-3", 
				"Bodybuilding.com Glutamine", 
				"NOW Super Antioxidant", 
				"Himalaya LiverCare", 
				"Coconut Water",

				"--> Pre-Workout <--", 
				"Gaspari Nutrition Anavite",
				"Bodybuilding.com Glutamine", 
				"Con-CRET Creatine", 
				"Coconut Water",
				
				"--> Post-Workout <--", 
				"Myofusion Probiotic Series", 
				"Genr8 Vitargo", 
				"Con-CRET Creatine", 
				"Bodybuilding.com Glutamine", 
				"Coconut Water",

				"--> Before Bed <--", 
				"NOW Omega-3", 
				"Optimum Nutrition ZMA", 
				"Bodybuilding.com Glutamine",
				"Himalaya LiverCare", 
				"Now Melatonin", };

		// Must line up with values1 index for index: for example, index 7, "Coconut Water", maps
		// to "1L", and a missing entry would throw in the loop below.
		String[] values2 = new String[] { "", "2", "3", "2", "5g", "2", "1 serving", "1L", "", "3", "5g",
				"1 serving", "1L", "", "2 scoops", "2-3 scoops", "1 serving", "5g", "1L", "", "2",
				"1 serving", "5g", "1 serving", "3 mg" };

		list1 = new ArrayList<Map<String, String>>();
		for (int i = 0; i < values1.length; i++)
		{
			Map<String, String> datum1 = new HashMap<String, String>(2);
			datum1.put("foodtitle", values1[i]);
			datum1.put("fooddesc", values2[i]);
			list1.add(datum1);
		}

		// The keys "foodtitle" and "fooddesc" must match the puts above; they fill text1 and
		// text2.
		SimpleAdapter adapter1 = new SimpleAdapter(this, list1, android.R.layout.simple_list_item_2, new String[] {"foodtitle", "fooddesc" }, new int[] { android.R.id.text1, android.R.id.text2 });

		listsupplement.setAdapter(adapter1);
	
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop()
	{
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
	
}
