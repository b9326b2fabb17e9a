/*
 * Shows the exercise menu screen and its options menu. The four body-part handlers each pass a
 * number from 1 to 4 to showTheWorkout, which opens the leg activity with that number in the
 * Workout_Data extra. The cardio handler opens its own activity with no extra.
 */
package com.britenia.fun.dtpkrisgethin.workout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.britenia.fun.dtpkrisgethin.FeedbackActivity;
import com.britenia.fun.dtpkrisgethin.R;
import com.britenia.fun.dtpkrisgethin.UserSettingActivity;

public class WorkoutOverview extends Activity 
{   	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        setContentView(R.layout.excersise);  
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	  MenuInflater inflater = getMenuInflater();
	  inflater.inflate(R.menu.settings, menu);	 
	  return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Both menu entries start their screens with request code 3; any other item is ignored but
		// is still reported as handled by returning true.
		switch (item.getItemId()) 
		{
			case R.id.menu_settings:
			{				
				Intent i = new Intent(this, UserSettingActivity.class);
				startActivityForResult(i, 3); 						
				break;
			}
		  
			case R.id.menu_feedback:
			{				
				//Show the feedback screen
				Intent feedback = new Intent(this, FeedbackActivity.class);
				startActivityForResult(feedback, 3); 						
				break;
			}
		}				 	  
		return true;		
	}


	
	/**
	 * Takes a View so it can serve as a layout click handler, as do chest, arm, shoulder and
	 * btn_cardio.
	 */
	public void leg(View v)
	{			
		showTheWorkout(1);  
	}
	 
    private void showTheWorkout(int WorkoutToLoad)
    {    	 			
			// Every body part opens the same leg activity, and only the extra differs; for
			// example, chest sends Workout_Data 2.
			Intent intent = new Intent(getBaseContext(),leg.class);  
		    intent.putExtra("Workout_Data", WorkoutToLoad);
		    startActivity(intent);
    }
    
	public void chest(View v)
	{		
		showTheWorkout(2);
	}
	
	public void arm(View v)
	{
		showTheWorkout(3);
	}
	
	public void shoulder(View v)
	{
		showTheWorkout(4);
	}	
	
	public void btn_cardio(View v)
	{
		startActivity(new Intent(this, cardio.class));
	}
  	 
}
