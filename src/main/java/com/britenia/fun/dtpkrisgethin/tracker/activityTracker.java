/*
 * Runs one day's workout as a guided sequence of sets, stepping a routine id from the day's first
 * routine to its last. onCreate reads preferences, looks up the day workout by the name passed in
 * the intent, and draws the first set. A first press on either main button opens a gym log and
 * starts the total-time clock. Each later submit stores the entered weights as a set log, runs a
 * rest countdown and then advances to the next set. Finishing or quitting writes the note and
 * elapsed time into the gym log and asks NetworkManager to send the set logs and gym logs.
 */
package com.britenia.fun.dtpkrisgethin.tracker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.britenia.fun.dtpkrisgethin.R;
import com.britenia.fun.dtpkrisgethin.cache.CacheLog;
import com.britenia.fun.dtpkrisgethin.core.TimeDiff;
import com.britenia.fun.dtpkrisgethin.webservices.CacheManager;
import com.britenia.fun.dtpkrisgethin.webservices.NetworkManager;

import java.util.List;

public class activityTracker extends Activity {

	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	private String WorkoutName;
	Intent intent;
	/**
	 * Video ids passed to the standalone player; btn_watchVideo picks one by matching the workout
	 * name.
	 */
	private static final String VIDEO_ID1 = "3F46NZt2WEg"; // LEGS
	private static final String VIDEO_ID2 = "u7HNde7znY0"; // CHEST
	private static final String VIDEO_ID3 = "0ntppTAOuzs"; // ARM
	private static final String VIDEO_ID4 = "gVSX3R7_Wqg"; // SHOULDER

	/**
	 * Request codes that tell onActivityResult which started activity is reporting back.
	 */
	private static final int REQ_START_STANDALONE_PLAYER = 1;
	private static final int REQ_RESOLVE_SERVICE_MISSING = 2;
	/**
	 * Rest countdown currently running, kept so goback and onDestroy can cancel it.
	 */
	CountDownTimer restCounter;
	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	static Vibrator mVibrator;
	/**
	 * With a repeat index of -1 this plays once: no initial delay, then three 300 ms pulses
	 * separated by 100 ms pauses.
	 */
	static long[] patternVibrate = { 0, 300, 100, 300, 100, 300 };
	/**
	 * Id of the gym log opened by registerGymLog; every set log and gym-log edit in this screen is
	 * tied to it.
	 */
	static int gymlogID = 0;
	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	RoutineGenerator thisRoutine;
	Exercise thisExerciseType;
	String exercise1Name;
	String exercise2Name;
	String nextExercise1Name;
	String nextExercise2Name;
	TextView topTitle;
	TextView img1txt;
	TextView img2txt;
	TextView prevSetMain;
	TextView prevSet1;
	TextView prevSet2;
	TextView currentSetMain;
	TextView currentSet1;
	TextView currentSet2;
	TextView nextSetMain;
	TextView nextSet1;
	TextView nextSet2;
	TextView TotalTime;
	TextView RestTime;

	TextView WeightHistoryTitle;
	TextView WeightHistorySetNum;
	TextView firstdaysagotitle;
	TextView firstdaysgo1;
	TextView firstdaysgo2;
	TextView seconddaysagotitle;
	TextView seconddaysgo1;
	TextView seconddaysgo2;
	TextView thirddaysagotitle;
	TextView thirddaysgo1;
	TextView thirddaysgo2;

	ProgressBar workoutProgress;
	ProgressBar Progress_timer;
	Button btn_img1;
	Button btn_img2;
	Button btn_submitandrest;
	Button btn_takenote;
	Button btn_video;
	Button btn_quitstart;
	/**
	 * Suffix added to rep counts, so 12 is shown as "12 reps".
	 */
	final String repText = "reps";

	/**
	 * Number of sets in the day workout; it is the progress bar maximum and the value at which the
	 * workout counts as done.
	 */
	int routineTotalSets;
	/**
	 * 1 shows weights in lbs and 2 in kg; any other value shows no unit suffix.
	 */
	int weightConversion = 1;

	/**
	 * Database id of the routine for the current set, starting at routineFromId and ending at
	 * routineToId.
	 */
	int currentRoutine = 0;
	int dayworkoutID;
	int routineFromId;
	int routineToId;
	/**
	 * One-based number of the current set, shown as "Set N" and compared with routineTotalSets.
	 */
	int progress = 1;
	Boolean isWorkoutDone = false;
	Boolean shouldRegisterWeights = true;
	Boolean debuggingMode = false;
	/**
	 * Exercise type code of the current set; code 6 is shown as a set to failure that uses only
	 * the first exercise.
	 */
	int wktypecodenum = 0;
	/**
	 * Counts presses shared by the submit and quit buttons, so a zero value means the workout has
	 * not started yet.
	 */
	int buttonCounter = 0;

	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	private String gymNote = "";
	/**
	 * Chooses what the note dialog button does: false means show history, true means save the
	 * text.
	 */
	private Boolean addNote = false;
	private Boolean isTotalTimeStarted = false;
	/**
	 * Wall-clock time when the total timer started; the timer shows the difference from it.
	 */
	private long startTime = 0;

	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	SharedPreferences sharedPrefs;
	Boolean screenOn;
	Boolean vibrateOn;

	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	Handler timerHandler = new Handler();
	/**
	 * Redraws the elapsed workout time while the workout runs and ends the workout once it goes
	 * past the time limit.
	 */
	Runnable timerRunnable = new Runnable() {

		@Override
		public void run() {
			long millis = System.currentTimeMillis() - startTime;
			// 9,000,000 ms is 150 minutes; below that the time is shown as h:mm:ss, so 3,725,000
			// ms is shown as 1:02:05.
			if (millis < 9000000) {
				long seconds = (millis / 1000) % 60;
				long minutes = (millis / (1000 * 60)) % 60;
				long hours = (millis / (1000 * 60 * 60)) % 24;
				TotalTime.setText(String.format("%d:%02d:%02d", hours, minutes, seconds));

			} else {
				TotalTime.setText("Over Time");
				makeToast("You went overtime");
				goback();
				// The workout has ended, so the timer is not posted again
				return;
			}
			// Reposts itself every half second so the seconds shown never lag the clock by more
			// than half a second.
			timerHandler.postDelayed(this, 500);
		}
	};

	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order below matters: preferences are read before the vibrator and screen flags are
		// checked, views are found before the title is set, and loadDayWorkout fills the routine
		// range that initialization and mainValueSetup read.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trackermain);
		sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		setSharedPrefs();
		// The tutorial dialog appears only on the first run, because isFirstTime stores the flag
		// when it returns true.
		if (this.isFirstTime()) {
			showTutorial();
		}

		if (vibrateOn) {
			// Initiate vibrator
			mVibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
		}
		if (screenOn) {
			// Keeps the display awake while this window shows, which suits the rest countdowns.
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}

		// Obtain parameters for the layout object
		assignLayoutParameters();
		// get data passed from dayworkout
		Bundle extras = this.getIntent().getExtras();
		if (extras != null) {
			WorkoutName = extras.getString("dayworkout");
		}
		// If the intent has no extras, WorkoutName stays null and the title is set to null.
		topTitle.setText(WorkoutName);

		loadDayWorkout();
		initialization();
		mainValueSetup();

	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	private void incrementCurrentRoutine() {
		// While sets remain, advances to the next routine id and derives the set number from the
		// distance to the last id. With from 10, to 19 and 10 sets, moving to id 11 gives 10 - (19
		// - 11) = 2, and id 19 gives 10. This assumes the day's routine ids run consecutively.
		// When the last set is already showing, the workout is marked done instead.
		if (progress != routineTotalSets) {
			currentRoutine++;
			progress = routineTotalSets - (routineToId - currentRoutine);
			// Stores the new set count in the open gym log, so a quit part way through still
			// records how far the workout got.
			LogCreator gymlog = new LogCreator();
			gymlog.setGymlogworkoutsetcount(progress);
			LogDatabase.getInstance(this).editGymLog(gymlogID, gymlog);

			workoutProgress.setProgress(progress);
			mainValueSetup();
		} else {
			workoutMarkAsDone();
		}
	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	private void mainValueSetup() {
		criticalValueInitialization();
		setReps();
		setImageData();
		setWeightHistory();
	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	// ................. PREFERENCES
	private boolean isFirstTime() {
		boolean ranBefore = sharedPrefs.getBoolean("trackerTutorial", false);
		if (!ranBefore) {
			// first time this code has been run, write pref
			SharedPreferences.Editor editor = sharedPrefs.edit();
			editor.putBoolean("trackerTutorial", true);
			editor.commit();
		}
		return !ranBefore;
	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	private void showTutorial() {
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.trackerpolicydialog);
		dialog.setTitle(getString(R.string.Tracker_main_tutorial_title));

		TextView text = (TextView) dialog.findViewById(R.id.dialogText);
		text.setText(getString(R.string.Tracker_main_tutorial_text));

		Button dialogButton = (Button) dialog.findViewById(R.id.dialogOk);
		dialogButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	private void setSharedPrefs() {

		// The unit preference is stored as a string, so it is parsed to the int that
		// weightConversion compares against 1 and 2.
		weightConversion = Integer.parseInt(sharedPrefs.getString("weightUnit", "1"));
		screenOn = sharedPrefs.getBoolean("prefScreenOn", false);
		vibrateOn = sharedPrefs.getBoolean("prefTimerVibrate", false);

	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	private void criticalValueInitialization() {
		thisRoutine = workoutDatabase.getInstance(this).getRoutineByID(currentRoutine);
		thisExerciseType = workoutDatabase.getInstance(this).getExerciseTypeByTypeID(thisRoutine.getRoutineworkouttypeid());
		wktypecodenum = thisExerciseType.getWktypecodenum();
	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	private void setWeightHistory() {
		List<LogCreator> setLogforThisSetList = LogDatabase.getInstance(this).getSetLogbyRoutineId(currentRoutine);

		String weightUnit = "";
		if (weightConversion == 1) {
			weightUnit = " " + getString(R.string.workout_weight_unit_lbs);
		} else if (weightConversion == 2) {
			weightUnit = " " + getString(R.string.workout_weight_unit_kg);
		}

		// With no logs, the first row reads "Nothing so far" and every other history view is
		// blanked.
		if (setLogforThisSetList.size() > 0) {
			int logCounter = 1;
			for (LogCreator setLog : setLogforThisSetList) {
				switch (logCounter) {
				case 1:
					firstdaysagotitle.setText(TimeDiff.getTimeDiffString(setLog.getDatecreated(), this));
					firstdaysgo1.setText(setLog.getSetlogweight1() + weightUnit);
					// Type 6 uses one exercise, so the second weight column is left empty.
					if (wktypecodenum != 6) {
						firstdaysgo2.setText(setLog.getSetlogweight2() + weightUnit);
					} else {
						firstdaysgo2.setText("");
					}
					break;
				case 2:
					seconddaysagotitle.setText(TimeDiff.getTimeDiffString(setLog.getDatecreated(), this));
					seconddaysgo1.setText(setLog.getSetlogweight1() + weightUnit);
					if (wktypecodenum != 6) {
						seconddaysgo2.setText(setLog.getSetlogweight2() + weightUnit);
					} else {
						seconddaysgo2.setText("");
					}
					break;
				case 3:
					thirddaysagotitle.setText(TimeDiff.getTimeDiffString(setLog.getDatecreated(), this));
					thirddaysgo1.setText(setLog.getSetlogweight1() + weightUnit);

					if (wktypecodenum != 6) {

						thirddaysgo2.setText(setLog.getSetlogweight2() + weightUnit);
					} else {
						thirddaysgo2.setText("");
					}
					break;

				}
				logCounter++;
			}
		} else {
			firstdaysagotitle.setText("Nothing so far");
			firstdaysgo1.setText("");
			firstdaysgo2.setText("");

			seconddaysagotitle.setText("");
			seconddaysgo1.setText("");
			seconddaysgo2.setText("");

			thirddaysagotitle.setText("");
			thirddaysgo1.setText("");
			thirddaysgo2.setText("");
		}

	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	// .............. Assign images to buttons
	private void setImageData() {
		Exercise ExerciseInfo1 = workoutDatabase.getInstance(this).getExerciseNameByID(thisExerciseType.getWktypeexercise1());
		Exercise ExerciseInfo2 = workoutDatabase.getInstance(this).getExerciseNameByID(thisExerciseType.getWktypeexercise2());
		workoutDatabase.getInstance(this).getExerciseNameByID(thisExerciseType.getWktypeexercise3());

		btn_img1.setBackgroundResource(ExerciseInfo1.getEximage());
		btn_img2.setBackgroundResource(ExerciseInfo2.getEximage());
		exercise1Name = ExerciseInfo1.getExname();
		exercise2Name = ExerciseInfo2.getExname();

		img1txt.setText(ExerciseInfo1.getExname());
		img2txt.setText(ExerciseInfo2.getExname());
	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	// .......... Set the values of the previous, current and next set
	private void setReps() {
		// Both neighbours are looked up on every call, including on the first and last set, before
		// the progress checks decide whether they are shown.
		RoutineGenerator lastRoutine = workoutDatabase.getInstance(this).getRoutineByID(currentRoutine - 1);
		RoutineGenerator nextRoutine = workoutDatabase.getInstance(this).getRoutineByID(currentRoutine + 1);
		Exercise lastExerciseType = workoutDatabase.getInstance(this).getExerciseTypeByTypeID(lastRoutine.getRoutineworkouttypeid());
		Exercise nextExerciseType = workoutDatabase.getInstance(this).getExerciseTypeByTypeID(nextRoutine.getRoutineworkouttypeid());

		Exercise NextExerciseInfo1 = workoutDatabase.getInstance(this).getExerciseNameByID(nextExerciseType.getWktypeexercise1());
		Exercise NextExerciseInfo2 = workoutDatabase.getInstance(this).getExerciseNameByID(nextExerciseType.getWktypeexercise2());

		nextExercise1Name = NextExerciseInfo1.getExname();
		nextExercise2Name = NextExerciseInfo2.getExname();

		// On the first set there is no earlier set to show, so the panel reads "Start".
		if (progress == 1) {
			prevSetMain.setText("Prev Set");
			prevSet1.setText("Start");
			prevSet2.setText("");
		} else if (lastRoutine.getRoutineworkouttypeid() != thisRoutine.getRoutineworkouttypeid()) { // previous workout and current one
																										// are different
			prevSetMain.setText("Prev Set");
			prevSet1.setText(" ");
			prevSet2.setText(" ");
		} else {
			if (lastExerciseType.getWktypecodenum() == 6) {
				prevSetMain.setText("Prev Set");
				prevSet1.setText("Set       to");
				prevSet2.setText("Failure");
			} else {
				prevSetMain.setText("Prev Set");
				prevSet1.setText(appendRepString(lastRoutine.getRoutinerep1()));
				prevSet2.setText(appendRepString(lastRoutine.getRoutinerep2()));

			}
		}

		if (thisExerciseType.getWktypecodenum() == 6) {
			currentSetMain.setText("Set " + progress);
			currentSet1.setText("Set       to");
			currentSet2.setText("Failure");

		} else {
			currentSetMain.setText("Set " + progress);
			currentSet1.setText(appendRepString(thisRoutine.getRoutinerep1()));
			currentSet2.setText(appendRepString(thisRoutine.getRoutinerep2()));
		}

		// On the last set the next panel shows a finish message instead of the following routine.
		if (progress == routineTotalSets) {
			nextSetMain.setText("Next Set");
			nextSet1.setText("Good Job");
			nextSet2.setText("All Done");
		} else if (nextRoutine.getRoutineworkouttypeid() != thisRoutine.getRoutineworkouttypeid()) { // next workout and current
																										// one
																										// are different
			nextSetMain.setText("Next Set");
			nextSet1.setText(nextExercise1Name);
			nextSet2.setText(nextExercise2Name);

		} else {
			if (nextExerciseType.getWktypecodenum() == 6) {
				nextSetMain.setText("Next Set");
				nextSet1.setText("Set       to");
				nextSet2.setText("Failure");
			} else {
				nextSetMain.setText("Next Set");
				nextSet1.setText(appendRepString(nextRoutine.getRoutinerep1()));
				nextSet2.setText(appendRepString(nextRoutine.getRoutinerep2()));
			}
		}

		// Copies the "Set N" label into the weight history header so the history matches the set
		// shown.
		WeightHistorySetNum.setText(currentSetMain.getText());

	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	private String appendRepString(int numReps) {
		return numReps + " " + repText;
	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	private void initialization() {
		setCurrentRoutine(routineFromId);
		workoutProgress.setMax(routineTotalSets);
		// Overrides the progress set by setCurrentRoutine, so the bar starts at set 1 out of
		// routineTotalSets.
		workoutProgress.setProgress(1);

		btn_submitandrest.setText("Start the Workout");
		btn_takenote.setEnabled(false);

		buttonCounter = 0;
	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	private void setCurrentRoutine(int currentRoutine) {
		this.currentRoutine = currentRoutine;
		workoutProgress.setProgress(currentRoutine);
	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	private void loadDayWorkout() {
		RoutineGenerator thisRoutine = workoutDatabase.getInstance(this).getDayWorkoutByName(WorkoutName);
		dayworkoutID = thisRoutine.getDayworkoutid();
		routineFromId = thisRoutine.getDayworkoutroutinefromid();
		routineToId = thisRoutine.getDayworkoutroutinetoid();
		routineTotalSets = thisRoutine.getDayworkoutnumofsets();

	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	public void btn_weightandrest(View view) {
		if (buttonCounter == 0) { // first press
			startWorkoutSetup();

		} else {// second press
			if (shouldRegisterWeights) {
				// -- Bring up a dialog for entering ex1 and ex2 weights
				final Dialog dialog = new Dialog(this);
				dialog.setContentView(R.layout.tracker_addweights);
				dialog.setTitle("Add Weights");
				TextView txt_ex1 = (TextView) dialog.findViewById(R.id.txt_ex1);
				TextView txt_ex2 = (TextView) dialog.findViewById(R.id.txt_ex2);
				TextView weightUnit_ex1 = (TextView) dialog.findViewById(R.id.weightunit1);
				TextView weightUnit_ex2 = (TextView) dialog.findViewById(R.id.weightunit2);
				if (weightConversion == 1) {
					weightUnit_ex1.setText(getString(R.string.workout_weight_unit_lbs));
					weightUnit_ex2.setText(getString(R.string.workout_weight_unit_lbs));
				} else if (weightConversion == 2) {
					weightUnit_ex1.setText(getString(R.string.workout_weight_unit_kg));
					weightUnit_ex2.setText(getString(R.string.workout_weight_unit_kg));
				}

				final EditText input_ex1 = (EditText) dialog.findViewById(R.id.input_ex1);
				final EditText input_ex2 = (EditText) dialog.findViewById(R.id.input_ex2);
				txt_ex1.setText(exercise1Name);
				// For type 6 only the first exercise's weight is asked for; the second row is
				// hidden but keeps its space.
				if (wktypecodenum != 6) {
					txt_ex2.setText(exercise2Name);
				} else {
					txt_ex2.setVisibility(View.INVISIBLE);
					input_ex2.setVisibility(View.INVISIBLE);
					weightUnit_ex2.setVisibility(View.INVISIBLE);
				}
				Button dialogButton = (Button) dialog.findViewById(R.id.button);
				dialogButton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {

						String inputex1Text = input_ex1.getText().toString();
						String inputex2Text = input_ex2.getText().toString();

						// The first weight is always required; the second is required unless the
						// type is 6. Either missing value leaves the dialog open with a toast.
						if (TextUtils.isEmpty(inputex1Text)) {
							makeToast("You did not enter a weight");
						} else if (!TextUtils.isEmpty(inputex2Text) || wktypecodenum == 6) {
							int routineid = thisRoutine.getRoutineid();
							int setlogweight1 = Integer.parseInt(inputex1Text);
							LogCreator logs = new LogCreator();

							if (wktypecodenum != 6) {
								int setlogweight2 = Integer.parseInt(inputex2Text);

								// The set log records the routine, the unit code, both weights, a
								// zero in the fifth argument and the open gym log id.
								logs.setLogWeight(routineid, weightConversion, setlogweight1, setlogweight2, 0, gymlogID);
							} else {
								logs.setLogWeight(routineid, weightConversion, setlogweight1, 0, 0, gymlogID);
							}

							LogDatabase.getInstance(activityTracker.this).createSetLog(logs);

							dialog.dismiss();
							// The history is redrawn before the rest starts, so the new entry
							// shows during the countdown.
							setWeightHistory();
							startRestTimer();

						} else {
							makeToast("You did not enter a weight");
						}

					}
				});

				dialog.show();

			} else {
				// Without weight tracking the set advances at once, with no dialog and no rest
				// timer.
				incrementCurrentRoutine();// in case the user does not want to track the weights
			}

		}
		// Counts every press, including the one that started the workout, so later presses take
		// the else branch.
		buttonCounter++;
	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------------

	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	// TOAST
	private void makeToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	private void registerGymLog() {
		gymlogID = LogDatabase.getInstance(this).startGymLog();

		LogCreator gymlog = new LogCreator();
		gymlog.setGymlogdayworkoutid(dayworkoutID);
		LogDatabase.getInstance(this).editGymLog(gymlogID, gymlog);

	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	private void startWorkoutSetup() {
		btn_submitandrest.setText("Submit Weight & Rest");
		btn_quitstart.setText("Quit :(");
		btn_takenote.setEnabled(true);
		registerGymLog();
		startTotalTimer();
		CacheManager.getInstance(this).setmGymLogChanged(true);

	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	public void TakeNote(View view) {
		addNote = false;
		List<String> noteswithTime = CacheLog.getsInstance(this).getLogNotes(dayworkoutID);
		if (noteswithTime.size() == 0) {
			noteswithTime.add("No previous notes for this workout.");
		}

		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.tracker_gymnote);
		dialog.setTitle("Notes");

		final EditText input_textNote = (EditText) dialog.findViewById(R.id.txt_note);

		final Button dialogButton = (Button) dialog.findViewById(R.id.btn_saveNote);
		dialogButton.setText("Add Note");

		final ListView myList = (ListView) dialog.findViewById(R.id.notes_listview);
		// Here, you set the data in your ListView
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, noteswithTime);
		myList.setAdapter(adapter);

		dialogButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (addNote) {
					String inputNoteText = input_textNote.getText().toString();
					// An empty editor clears the note rather than keeping the old text.
					if (TextUtils.isEmpty(inputNoteText)) {
						gymNote = "";
						dialog.dismiss();
					} else {
						gymNote = inputNoteText;
						dialog.dismiss();
					}
				} else {
					addNote = true;
					myList.setVisibility(View.GONE);
					input_textNote.setVisibility(View.VISIBLE);
					input_textNote.setText(gymNote);
					dialogButton.setText("Save Note");
				}

			}
		});

		dialog.show();

	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	private void startRestTimer() {
		btn_submitandrest.setEnabled(false);
		RestTime.setVisibility(View.VISIBLE);
		Progress_timer.setVisibility(View.VISIBLE);
		Progress_timer.setMax(thisRoutine.getRoutinerest());

		int millisTime = thisRoutine.getRoutinerest() * 1000;
		// This value is in milliseconds while the maximum is in seconds; ProgressBar caps progress
		// at its maximum, so the bar starts full.
		Progress_timer.setProgress(millisTime);
		restCounter = (new CountDownTimer(millisTime, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
				RestTime.setText("Rest for " + millisUntilFinished / 1000 + " seconds");
				RestTime.setTextColor(Color.RED);
				Progress_timer.setProgress((int) (millisUntilFinished / 1000));

			}

			@Override
			public void onFinish() {
				if (vibrateOn) {
					mVibrator.vibrate(patternVibrate, -1);
				}
				btn_submitandrest.setEnabled(true);
				RestTime.setVisibility(View.INVISIBLE);
				Progress_timer.setVisibility(View.INVISIBLE);
				incrementCurrentRoutine();
			}

		}).start();
	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	public void WorkoutController(View view) {

		if (buttonCounter == 0) { // first press
			startWorkoutSetup();

		} else {// second press
			if (!isWorkoutDone) {
				quitProcessDialog();
			} else {
				goback();
			}

		}
		buttonCounter++;
	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------------

	@Override
	protected void onStart() {
		// Reports the screen start to the analytics tracker before the base class call.
		EasyTracker.getInstance(this).activityStart(this);
		super.onStart();
	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	@Override
	protected void onStop() {
		EasyTracker.getInstance(this).activityStop(this);
		// Marks the cached gym logs as changed whenever the screen stops, so other screens read
		// them again.
		CacheManager.getInstance(this).setmGymLogChanged(true);
		closeDatabases();
		super.onStop();
	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	@Override
	protected void onDestroy() {
		// Stops the elapsed-time reposting so the runnable does not keep touching this screen's
		// views.
		endTotalTimer();
		// A rest still counting down would otherwise advance a set of this destroyed screen
		if (restCounter != null) {
			restCounter.cancel();
		}
		closeDatabases();
		this.finish();
		super.onDestroy();
	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	private void closeDatabases() {
	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	@Override
	public void onBackPressed() {
		if (buttonCounter == 0) {
			super.onBackPressed();
		} else if (!isWorkoutDone) {
			quitProcessDialog();
		} else {
			goback();
		}

	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	private void quitProcessDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.tracker_backverify);
		dialog.setTitle("Really ..!");

		Button dialogButtonBack = (Button) dialog.findViewById(R.id.button_back);
		Button dialogButtonStay = (Button) dialog.findViewById(R.id.button_stay);

		dialogButtonBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				goback();
				dialog.dismiss();
			}

		});

		dialogButtonStay.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				dialog.dismiss();
			}
		});

		dialog.show();

	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	private void goback() {
		if (restCounter != null) {
			restCounter.cancel();
		}
		if (!isWorkoutDone) {
			finilizeGymLogDatabase();
		}
		closeDatabases();
		this.finish();
		super.onBackPressed();
	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	private void workoutMarkAsDone() {
		endTotalTimer();
		isWorkoutDone = true;
		btn_submitandrest.setText("ALL DONE");
		btn_submitandrest.setEnabled(false);
		btn_quitstart.setText("Done");
		LogDatabase.getInstance(this).editGymLogFinished(gymlogID, true);
		finilizeGymLogDatabase();

	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	private void finilizeGymLogDatabase() {
		endTotalTimer();
		LogCreator gymlog = new LogCreator();
		gymlog.setGymlognote(gymNote);
		gymlog.setGymlogtotaltimeatgym((String) TotalTime.getText());
		LogDatabase.getInstance(this).editGymLog(gymlogID, gymlog);

		sendDataToServer();

	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	private void sendDataToServer() {

		NetworkManager.getInstance(this).sendDatatoServerwithTag("addsetlog", new String[] { "" });
		NetworkManager.getInstance(this).sendDatatoServerwithTag("addgymlog", new String[] { "" });
	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	private void startTotalTimer() {
		isTotalTimeStarted = true;
		startTime = System.currentTimeMillis();
		timerHandler.postDelayed(timerRunnable, 0);

	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	private void endTotalTimer() {
		if (isTotalTimeStarted) {

			timerHandler.removeCallbacks(timerRunnable);

		}
	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	public void btn_watchVideo(View v) {
		intent = null;
		if (!TextUtils.isEmpty(WorkoutName)) {
			if (WorkoutName.equals(getString(R.string.activity_tracker_workout_legs))) {
				intent = YouTubeStandalonePlayer.createVideoIntent(this, "YOUR_YOUTUBE_API_KEY", VIDEO_ID1, 0, true, true);
			} else if (WorkoutName.equals(getString(R.string.activity_tracker_workout_chest))) {
				intent = YouTubeStandalonePlayer.createVideoIntent(this, "YOUR_YOUTUBE_API_KEY", VIDEO_ID2, 0, true, true);
			} else if (WorkoutName.equals(getString(R.string.activity_tracker_workout_arm))) {
				intent = YouTubeStandalonePlayer.createVideoIntent(this, "YOUR_YOUTUBE_API_KEY", VIDEO_ID3, 0, true, true);
			} else if (WorkoutName.equals(getString(R.string.activity_tracker_workout_shoulder))) {
				intent = YouTubeStandalonePlayer.createVideoIntent(this, "YOUR_YOUTUBE_API_KEY", VIDEO_ID4, 0, true, true);
			} else {
				intent = YouTubeStandalonePlayer.createVideoIntent(this, "YOUR_YOUTUBE_API_KEY", VIDEO_ID1, 0, true, true);
			}

		}

		if (intent != null) {
			if (this.canResolveIntent(intent)) {
				startActivityForResult(intent, REQ_START_STANDALONE_PLAYER);
			} else {
				YouTubeInitializationResult.SERVICE_MISSING.getErrorDialog(this, REQ_RESOLVE_SERVICE_MISSING).show();
			}

		}
	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == REQ_START_STANDALONE_PLAYER && resultCode != RESULT_OK) {
			YouTubeInitializationResult errorReason = YouTubeStandalonePlayer.getReturnedInitializationResult(data);
			if (errorReason.isUserRecoverableError()) {
				errorReason.getErrorDialog(this, 0).show();
			} else {
				String errorMessage = String.format(getString(R.string.error_player), errorReason.toString());
				makeToast(errorMessage);
			}
		}
	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	private boolean canResolveIntent(Intent intent) {
		// True when at least one installed activity can handle the intent, so
		// startActivityForResult has a target.
		List<ResolveInfo> resolveInfo = this.getPackageManager().queryIntentActivities(intent, 0);
		return resolveInfo != null && !resolveInfo.isEmpty();
	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------------
	// Obtain parameters for the layout object
	private void assignLayoutParameters() {
		this.topTitle = (TextView) findViewById(R.id.textView5);
		this.img1txt = (TextView) findViewById(R.id.textView8);
		this.img2txt = (TextView) findViewById(R.id.textimg2);
		this.prevSetMain = (TextView) findViewById(R.id.settxt1);
		this.prevSet1 = (TextView) findViewById(R.id.textView);
		this.prevSet2 = (TextView) findViewById(R.id.textView2);
		this.currentSetMain = (TextView) findViewById(R.id.settxt2);
		this.currentSet1 = (TextView) findViewById(R.id.textView3);
		this.currentSet2 = (TextView) findViewById(R.id.textView4);
		this.nextSetMain = (TextView) findViewById(R.id.settxt3);
		this.nextSet1 = (TextView) findViewById(R.id.textView6);
		this.nextSet2 = (TextView) findViewById(R.id.nextset2);

		this.WeightHistoryTitle = (TextView) findViewById(R.id.textView11);
		this.WeightHistorySetNum = (TextView) findViewById(R.id.textView10);

		this.firstdaysagotitle = (TextView) findViewById(R.id.txtdaysago1);
		this.firstdaysgo1 = (TextView) findViewById(R.id.historyweight11);
		this.firstdaysgo2 = (TextView) findViewById(R.id.historyweight12);

		this.seconddaysagotitle = (TextView) findViewById(R.id.txtdaysago2);
		this.seconddaysgo1 = (TextView) findViewById(R.id.historyweight21);
		this.seconddaysgo2 = (TextView) findViewById(R.id.historyweight22);

		this.thirddaysagotitle = (TextView) findViewById(R.id.txtdaysago3);
		this.thirddaysgo1 = (TextView) findViewById(R.id.historyweight31);
		this.thirddaysgo2 = (TextView) findViewById(R.id.historyweight32);

		this.TotalTime = (TextView) findViewById(R.id.totaltime);
		this.RestTime = (TextView) findViewById(R.id.txt_rest);

		this.Progress_timer = (ProgressBar) findViewById(R.id.progressBar_Rest);
		this.workoutProgress = (ProgressBar) findViewById(R.id.progressBar);
		this.btn_img1 = (Button) findViewById(R.id.image1);
		this.btn_img2 = (Button) findViewById(R.id.image2);
		this.btn_submitandrest = (Button) findViewById(R.id.nextandrest);
		this.btn_takenote = (Button) findViewById(R.id.takenote);
		this.btn_video = (Button) findViewById(R.id.watchvideo);
		this.btn_quitstart = (Button) findViewById(R.id.button);

	}

}
