/*
 * Builds the list for one day's workout and runs a stopwatch beside it. onCreate maps the
 * Workout_Data extra to a day name. populateWorkoutList walks that day's routine ids in
 * workoutDatabase and fills m_parts with picture rows and set rows, which CustomAdapterforWorkouts
 * then shows. The stopwatch button toggles a Counter task, and onStop cancels it.
 */
package com.britenia.fun.dtpkrisgethin.workout;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.britenia.fun.dtpkrisgethin.R;
import com.britenia.fun.dtpkrisgethin.core.Counter;
import com.britenia.fun.dtpkrisgethin.tracker.Exercise;
import com.britenia.fun.dtpkrisgethin.tracker.RoutineGenerator;
import com.britenia.fun.dtpkrisgethin.tracker.workoutDatabase;

import java.util.ArrayList;

/**
 * Shows one day workout, chosen by the "Workout_Data" extra (1 legs, 2 chest, 3 arms, 4
 * shoulders), with a stopwatch.
 */
public class leg extends Activity
{
	/**
	 * Indexes 0 to 3 hold the names for extras 1 to 4, in this order.
	 */
	private static final int[] DAY_WORKOUTS = {R.string.activity_tracker_workout_legs, R.string.activity_tracker_workout_chest,
			R.string.activity_tracker_workout_arm, R.string.activity_tracker_workout_shoulder};

	private ArrayList<workoutListClass> m_parts = new ArrayList<workoutListClass>();
	private TextView timer_viewer;
	private ProgressBar progress;
	private Counter counter;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.leg);

		ListView listview = (ListView) findViewById(R.id.listView);
		timer_viewer = (TextView) findViewById(R.id.timer_viewer);
		progress = (ProgressBar) findViewById(R.id.progress);

		// A missing extra defaults to 1, the legs day. A value outside 1 to 4 falls outside
		// DAY_WORKOUTS and throws.
		populateWorkoutList(getString(DAY_WORKOUTS[getIntent().getIntExtra("Workout_Data", 1) - 1]));

		CustomAdapterforWorkouts adapter = new CustomAdapterforWorkouts(this);
		adapter.updateList(m_parts);
		listview.setAdapter(adapter);
	}

	// A picture row wherever the workout type changes, then a row for each set
	private void populateWorkoutList(String dayWorkoutName)
	{
		workoutDatabase db = workoutDatabase.getInstance(this);
		RoutineGenerator dayWorkout = db.getDayWorkoutByName(dayWorkoutName);
		// lastType starts at 0, so the first routine with a nonzero type id counts as a change and
		// adds the picture row that also sets type.
		int lastType = 0;
		Exercise type = null;
		// Both ends are inclusive. For example, a day stored with ids 1 to 12 gives 12 set rows
		// plus one picture row for each change of type.
		for (int id = dayWorkout.getDayworkoutroutinefromid(); id <= dayWorkout.getDayworkoutroutinetoid(); id++)
		{
			RoutineGenerator routine = db.getRoutineByID(id);
			// Only neighbouring routines are compared, so a type that returns after a different
			// type gets a second picture row.
			if (routine.getRoutineworkouttypeid() != lastType)
			{
				lastType = routine.getRoutineworkouttypeid();
				type = db.getExerciseTypeByTypeID(lastType);
				Exercise exercise1 = db.getExerciseNameByID(type.getWktypeexercise1());
				Exercise exercise2 = db.getExerciseNameByID(type.getWktypeexercise2());
				m_parts.add(new workoutListClass(exercise1.getExname(), exercise2.getExname(), exercise1.getEximage(), exercise2.getEximage()));
			}
			// Type code 6 is a set to failure, with no reps
			if (type.getWktypecodenum() == 6)
				m_parts.add(new workoutListClass("Set to failure", "", routine.getRoutinerest() + " sec rest"));
			else
				m_parts.add(new workoutListClass(routine.getRoutinerep1() + " reps", routine.getRoutinerep2() + " reps", routine.getRoutinerest() + " sec rest"));
		}
	}

	// Starts the stopwatch, or stops it when it runs
	public void stopwatch(View v)
	{
		// counter also serves as the running flag: it is non-null only while a Counter task was
		// started and not yet cancelled.
		if (counter == null)
		{
			counter = new Counter(progress, timer_viewer);
			counter.execute(0);
		}
		else
			stopCounter();
	}

	private void stopCounter()
	{
		if (counter != null)
		{
			counter.cancel(true);
			counter = null;
		}
	}

	@Override
	protected void onStop()
	{
		// Cancelling here means leaving the screen stops the stopwatch, and a return later starts
		// from a null counter.
		stopCounter();
		super.onStop();
	}
}
