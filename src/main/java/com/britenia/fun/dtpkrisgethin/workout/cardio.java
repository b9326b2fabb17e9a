/*
 * Builds a fixed list of cardio guidance rows and shows it in a ListView through
 * MainArrayListAdaptor. onCreate fills m_parts, hands that same list to the adapter and attaches
 * the adapter to the view. onStart and onStop report the activity's visible span to Google
 * Analytics through EasyTracker. Going back clears the list shared with the adapter and notifies
 * it.
 */
package com.britenia.fun.dtpkrisgethin.workout;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.google.analytics.tracking.android.EasyTracker;
import com.britenia.fun.dtpkrisgethin.R;

import java.util.ArrayList;

public class cardio extends Activity
{
    /**
     * After updateList this list is shared with m_adapter by reference, so changes here change
     * what the screen shows once the adapter is notified.
     */
    private ArrayList<MainListClass> m_parts = new ArrayList<MainListClass>();

    private MainArrayListAdaptor m_adapter;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cardio);
		
		ListView listview = (ListView) findViewById(R.id.listview_cardio);
				
		// The list is filled before updateList and setAdapter, so the first layout pass already
		// sees all 26 rows.
		populateMainList();		

        m_adapter = new MainArrayListAdaptor(this);
        m_adapter.updateList(m_parts);
        listview.setAdapter(m_adapter);
	}
	
	// Row types: 0/1/2 = small/medium/large header, 3/4 = small/large image with text, 5 = image with two texts
	private void populateMainList()
	{		
		// Text rows use the two-argument constructor, rows with one text and one image use the
		// three-argument one, and type 5 rows use the four-argument one.
		m_parts.add(new MainListClass(0,getString(R.string.overview_cardiotxt)));

		//Cardio Day Options
		m_parts.add(new MainListClass(2,"Cardio Day Options"));
		m_parts.add(new MainListClass(1,"OPTION 1 /// Cross Training Plyometrics"));		
		m_parts.add(new MainListClass(0,"Perform each station for 1 minute; complete 2 circuits. Rest 30-60 seconds between circuits."));
		
		// Each type 4 row pairs an exercise name with its drawable in the list_imgtxt_l layout.
		m_parts.add(new MainListClass(4,"Kettlebell Swings", R.drawable.kettlebell));
		m_parts.add(new MainListClass(4,"Tire Flip", R.drawable.tireflip));
		m_parts.add(new MainListClass(4,"Bear Crawls", R.drawable.bearclawls));
		m_parts.add(new MainListClass(4,"Punching Bag", R.drawable.punchingbag));
		m_parts.add(new MainListClass(4,"Squat Thrusts", R.drawable.squatthrusts));
		m_parts.add(new MainListClass(4,"Burpees", R.drawable.burpees));
		m_parts.add(new MainListClass(4,"Staggered Lunges", R.drawable.staglung));
		m_parts.add(new MainListClass(4,"Staggered Pushups", R.drawable.stagpushup));
		m_parts.add(new MainListClass(4,"Clean and Jerk", R.drawable.cleanjerk));
		m_parts.add(new MainListClass(4,"Platform Jump", R.drawable.platformjump));
		
		m_parts.add(new MainListClass(1,"OPTION 2 /// Elliptical"));
		// Type 3 puts a whole paragraph next to the image through the list_imgtxt_s layout.
		m_parts.add(new MainListClass(3,"Do 3 minutes on level 9 and then 1 minute on level 16. Push as hard as possible on level 16. Repeat intervals for total of 20 minutes.", R.drawable.elliptical));
		
		m_parts.add(new MainListClass(1,"OPTION 3 /// Treadmill"));
		m_parts.add(new MainListClass(3,"Power walk for 3 minutes and then jog for 1 minute. Repeat for a total of 20 minutes.",R.drawable.treadmill));
		
		m_parts.add(new MainListClass(1,"OPTION 4 /// Swimming"));
		// Two texts, the stroke name and its instruction, share one image.
		m_parts.add(new MainListClass(5,"Breast Stroke","Swim 4 minutes using breast stroke.",R.drawable.breaststroke));
		m_parts.add(new MainListClass(5,"Freestyle Stroke","Do 1 minute of slow freestyle.",R.drawable.freesylestroke));
		m_parts.add(new MainListClass(0,"If necessary, rest for 30-60 seconds after each minute of freestyle. Complete for a total of 20 minutes."));
		
		// The closing sections take their header and body text from string resources.
		m_parts.add(new MainListClass(1,getString(R.string.overview_cardioendhead1)));
		m_parts.add(new MainListClass(0,getString(R.string.overview_cardiotxtend)));
		
		m_parts.add(new MainListClass(1,getString(R.string.overview_cardioendhead2)));
		m_parts.add(new MainListClass(0,getString(R.string.overview_cardiotxtend2)));		
	}
	
	 /**
     * Notify Google Analytics about the start of the activity
     */
    @Override
    public void onStart()
    {
    	super.onStart();
    	// Paired with activityStop in onStop, so each visible period is reported.
    	EasyTracker.getInstance(this).activityStart(this);
    }
    
    @Override
    public void onStop()
    {
    	super.onStop();
    	EasyTracker.getInstance(this).activityStop(this); 
    }
    
   @Override
   public void onBackPressed()
   {
          super.onBackPressed();     
          // Runs after super has started finishing the activity. It empties the list the adapter
          // also reads, and tells the adapter.
          m_parts.clear();
          m_adapter.notifyDataSetChanged();
   }
}
