/*
 * Seeds the workout database with a fixed catalogue of body parts, exercises, workout types, rep
 * and rest rows, and day workouts, naming them from string resources. DatabaseInitExecute first
 * copies the resource strings into the fields. It then adds each table in an order that lets later
 * rows find earlier ones by name: exercises look up body part ids by name, and workout types look
 * up exercise ids by name. Rep rows and day workouts refer to earlier rows by fixed numbers
 * instead, so they depend on the order in which rows are added here. Every row carries the same
 * TodayDate, taken when the object was built, and every write goes through the workoutDatabase
 * instance for the stored context.
 */
package com.britenia.fun.dtpkrisgethin.tracker;

import android.content.Context;
import android.util.Log;

import com.britenia.fun.dtpkrisgethin.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds one name field per body part, exercise and routine; each starts as an empty string and
 * only loadValues fills it, so the add methods must not run before loadValues.
 */
public class DatabaseInitializer {
	
	//Body Parts
	private String Ex_bdpartchest="";
	private String Ex_bdpartLegs="";
	private String Ex_bdpartBack="";
	private String Ex_bdpartUpperAbs="";
	private String Ex_bdpartLowerAbs="";
	private String Ex_bdpartArms="";
	private String Ex_bdpartShoulder="";
	private String Ex_bdpartTraps="";
	
	//Exercise Name
	//Legs
	private String Ex_exerciseLegPress="";
	private String Ex_exerciseCalfPress="";
	
	//Upper Abs
	private String Ex_exerciseDeclineCrunch="";
	
	//chest
	private String Ex_exerciseInclinePress="";
	private String Ex_exerciseBenchPress="";
	
	//Back
	private String Ex_exerciseLatRow="";
	private String Ex_exerciseTrapRow="";
	
	//Arms
	private String Ex_exerciseCableCurl="";
	private String Ex_exerciseBarbellCurl="";
	private String Ex_exerciseTricepsExtension="";
	private String Ex_exerciseSkullCrusher="";
	
	//Lower Abs
	private String Ex_exerciseHangingLegRaise="";
	
	//Shoulder
	private String Ex_exerciseMilitaryPress="";
	private String Ex_exerciseArnoldPress="";
	
	//Traps
	private String Ex_exerciseUprightRow="";
	private String Ex_exerciseShrug="";
	
	//Workout - Routine
	private String Rt_LegPressCalvePress="";
	private String Rt_DeclineCrunch="";
	private String Rt_InclinePressLatRow="";
	private String Rt_BenchPressandTrapRow="";
	private String Rt_CableCurlandTricepsExtention="";
	private String Rt_BarbellCurlandSkullCrusher="";
	private String Rt_HangingLegRaise="";
	private String Rt_MilitaryPressandUprightRow="";
	private String Rt_ArnoldPressandShrug="";
	
	/**
	 * Set once by the constructor; it is used both to read string resources and to reach the
	 * workoutDatabase instance.
	 */
	Context cntx;
	
	/**
	 * A field initializer runs when the object is built, before the constructor body, so every row
	 * created by one instance gets this same timestamp, even if DatabaseInitExecute runs much
	 * later.
	 */
	String TodayDate=getDateTime();
	
	public DatabaseInitializer(Context cntxin){
		cntx=cntxin;
	}
	
	  /**
	   * The formatter uses the device's default locale with a fixed pattern of year, month, day
	   * and 24-hour time.
	   */
	  private String getDateTime(){
	  // get date time in custom format
	  SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
	  Date date=new Date();
	  return sdf.format(date);
	}
	
	/**
	 * Order matters here. loadValues fills the names first. Body parts must exist before
	 * addExerciseNames looks up their ids by name, and exercises must exist before addWorkoutTypes
	 * looks up theirs. Workout types come before the rep rows that point at them by number.
	 * Nothing here calls isInitialized, so a second call adds every row again.
	 */
	public void DatabaseInitExecute(){
		Log.w("Mohammad","Database is initializing ...");
		
		loadValues();
		
		addBodyParts();
		addExerciseNames();
		addWorkoutTypes();
		addRoutinereps();
		addRoutineDayWorkout();
	}
	
	/**
	 * Asks the database whether the "bodypart" table has a value; body parts are the first rows
	 * that DatabaseInitExecute adds.
	 */
	public Boolean isInitialized(){
		return workoutDatabase.getInstance(cntx).CheckTableHasValue("bodypart");
	}
	
	/**
	 * Every label comes from string resources, so the stored names follow the device language at
	 * seeding time. These same strings are also used as lookup keys below.
	 */
	private void loadValues(){
		//Body Parts
		Ex_bdpartchest=cntx.getString(R.string.bdpartchest);
		Ex_bdpartLegs=cntx.getString(R.string.bdpartLegs);
		Ex_bdpartBack=cntx.getString(R.string.bdpartBack);
		Ex_bdpartUpperAbs=cntx.getString(R.string.bdpartUpperAbs);
		Ex_bdpartLowerAbs=cntx.getString(R.string.bdpartLowerAbs);
		Ex_bdpartArms=cntx.getString(R.string.bdpartArms);
		Ex_bdpartShoulder=cntx.getString(R.string.bdpartShoulder);
		Ex_bdpartTraps=cntx.getString(R.string.bdpartTraps);
		
		//exercise name
		
		//legs
		Ex_exerciseLegPress=cntx.getString(R.string.LegPress);
		Ex_exerciseCalfPress=cntx.getString(R.string.CalfPress);
		
		//Upper Abs		
		Ex_exerciseDeclineCrunch=cntx.getString(R.string.DeclineCrunch);
		
		//chest
		Ex_exerciseInclinePress=cntx.getString(R.string.InclinePress);
		Ex_exerciseBenchPress=cntx.getString(R.string.BenchPress);
		
		//Back
		Ex_exerciseLatRow=cntx.getString(R.string.LatRow);
		Ex_exerciseTrapRow=cntx.getString(R.string.TrapRow);
		
		//Arms
		Ex_exerciseCableCurl=cntx.getString(R.string.CableCurl);
		Ex_exerciseBarbellCurl=cntx.getString(R.string.BarbellCurl);
		Ex_exerciseTricepsExtension=cntx.getString(R.string.TricepsExtension);
		Ex_exerciseSkullCrusher=cntx.getString(R.string.SkullCrusher);
		
		//Lower abs
		Ex_exerciseHangingLegRaise=cntx.getString(R.string.HangingLegRaise);
		
		//Shoulders
		Ex_exerciseMilitaryPress=cntx.getString(R.string.MilitaryPress);
		Ex_exerciseArnoldPress=cntx.getString(R.string.ArnoldPress);
		
		//Traps
		Ex_exerciseUprightRow=cntx.getString(R.string.UprightRow);
		Ex_exerciseShrug=cntx.getString(R.string.Shrug);
		
		//Workout/Routines
		Rt_LegPressCalvePress=cntx.getString(R.string.LegPressCalvePress);
		Rt_DeclineCrunch=cntx.getString(R.string.DeclineCrunchType);
		Rt_InclinePressLatRow=cntx.getString(R.string.InclinePressLatRow);
		Rt_BenchPressandTrapRow=cntx.getString(R.string.BenchPressandTrapRow);
		Rt_CableCurlandTricepsExtention=cntx.getString(R.string.CableCurlandTricepsExtention);
		Rt_BarbellCurlandSkullCrusher=cntx.getString(R.string.BarbellCurlandSkullCrusher);
		Rt_HangingLegRaise=cntx.getString(R.string.HangingLegRaiseType);
		Rt_MilitaryPressandUprightRow=cntx.getString(R.string.MilitaryPressandUprightRow);
		Rt_ArnoldPressandShrug=cntx.getString(R.string.ArnoldPressandShrug);
	}
	
	private void testDatabase(){
		//Testing our database
		List<Exercise> allexercise = new ArrayList<Exercise>();
		allexercise=workoutDatabase.getInstance(cntx).getAllExercises();
		for (Exercise tag : allexercise) {
        	Log.e("Mohammad Database", tag.getExname());
         }
		
		List<RoutineGenerator> allroutines = new ArrayList<RoutineGenerator>();
		allroutines=workoutDatabase.getInstance(cntx).getAllRoutines();
		for (RoutineGenerator tag : allroutines) {
        	Log.e("Mohammad Database", tag.getDayworkoutname());
         }
	}
	
	/**
	 * Adds eight rows; their names are later the keys that getIDinBodyPartfor uses in
	 * addExerciseNames.
	 */
	private void addBodyParts(){
		//Every body part name adds a new row in the body part table
	
		CreateRowBodyPart(Ex_bdpartchest);
		CreateRowBodyPart(Ex_bdpartLegs);
		CreateRowBodyPart(Ex_bdpartBack); 
		CreateRowBodyPart(Ex_bdpartUpperAbs);
		CreateRowBodyPart(Ex_bdpartLowerAbs);
		CreateRowBodyPart(Ex_bdpartArms);
		CreateRowBodyPart(Ex_bdpartShoulder);
		CreateRowBodyPart(Ex_bdpartTraps);
	}
	
	/**
	 * Adds sixteen exercises, each tied to the body part id found by that part's name, so the body
	 * part rows must already exist. The arguments are name, body part id, drawable, description
	 * and video; fourteen descriptions are the literal "Description", and every video is "N/A".
	 */
	private void addExerciseNames(){	
		CreateRowExercideName(Ex_exerciseLegPress,workoutDatabase.getInstance(cntx).getIDinBodyPartfor(Ex_bdpartLegs),R.drawable.legpress,"Description","N/A");
		CreateRowExercideName(Ex_exerciseCalfPress,workoutDatabase.getInstance(cntx).getIDinBodyPartfor(Ex_bdpartLegs),R.drawable.calfpress,"Description","N/A");
		CreateRowExercideName(Ex_exerciseDeclineCrunch,workoutDatabase.getInstance(cntx).getIDinBodyPartfor(Ex_bdpartUpperAbs),R.drawable.declinecrunch,"Description","N/A");
		CreateRowExercideName(Ex_exerciseInclinePress,workoutDatabase.getInstance(cntx).getIDinBodyPartfor(Ex_bdpartchest),R.drawable.inclinepress,"Description","N/A");
		CreateRowExercideName(Ex_exerciseBenchPress,workoutDatabase.getInstance(cntx).getIDinBodyPartfor(Ex_bdpartchest),R.drawable.benchpress,"Description","N/A");
		CreateRowExercideName(Ex_exerciseLatRow,workoutDatabase.getInstance(cntx).getIDinBodyPartfor(Ex_bdpartBack),R.drawable.bentlatrow,"Bent-Over Dumbbell Lat Row (pull back towards your hips to hit your lats)","N/A");
		CreateRowExercideName(Ex_exerciseTrapRow,workoutDatabase.getInstance(cntx).getIDinBodyPartfor(Ex_bdpartBack),R.drawable.bentlatrow2,"Bent-Over Dumbbell Trap Row (flare your elbows to hit your traps) ","N/A");
		CreateRowExercideName(Ex_exerciseCableCurl,workoutDatabase.getInstance(cntx).getIDinBodyPartfor(Ex_bdpartArms),R.drawable.cablecurl2,"Description","N/A");
		CreateRowExercideName(Ex_exerciseBarbellCurl,workoutDatabase.getInstance(cntx).getIDinBodyPartfor(Ex_bdpartArms),R.drawable.barbellcurl,"Description","N/A");
		CreateRowExercideName(Ex_exerciseTricepsExtension,workoutDatabase.getInstance(cntx).getIDinBodyPartfor(Ex_bdpartArms),R.drawable.tricepextention,"Description","N/A");
		CreateRowExercideName(Ex_exerciseSkullCrusher,workoutDatabase.getInstance(cntx).getIDinBodyPartfor(Ex_bdpartArms),R.drawable.skullcrushers,"Description","N/A");
		CreateRowExercideName(Ex_exerciseHangingLegRaise,workoutDatabase.getInstance(cntx).getIDinBodyPartfor(Ex_bdpartLowerAbs),R.drawable.legraises,"Description","N/A");
		CreateRowExercideName(Ex_exerciseMilitaryPress,workoutDatabase.getInstance(cntx).getIDinBodyPartfor(Ex_bdpartShoulder),R.drawable.militarypress,"Description","N/A");
		CreateRowExercideName(Ex_exerciseArnoldPress,workoutDatabase.getInstance(cntx).getIDinBodyPartfor(Ex_bdpartShoulder),R.drawable.arnoldpress,"Description","N/A");
		CreateRowExercideName(Ex_exerciseUprightRow,workoutDatabase.getInstance(cntx).getIDinBodyPartfor(Ex_bdpartTraps),R.drawable.uprightrow,"Description","N/A");
		CreateRowExercideName(Ex_exerciseShrug,workoutDatabase.getInstance(cntx).getIDinBodyPartfor(Ex_bdpartTraps),R.drawable.shrugs,"Description","N/A");	
	}
	
	/**
	 * Adds nine workout types. Super Set rows use code 2 and two exercises. Set to Failure rows
	 * use code 6 and one exercise, with 0 passed for each empty exercise slot. The third slot is 0
	 * in every row. Exercise ids are found by name, so exercises must be added first.
	 */
	private void addWorkoutTypes(){
		CreateRowWorkoutType(2,"Super Set",2,Rt_LegPressCalvePress,"Legs",workoutDatabase.getInstance(cntx).findExerciseId(Ex_exerciseLegPress),workoutDatabase.getInstance(cntx).findExerciseId(Ex_exerciseCalfPress),0);
		CreateRowWorkoutType(6,"Set to Failure",1,Rt_DeclineCrunch,"Upper Abs",workoutDatabase.getInstance(cntx).findExerciseId(Ex_exerciseDeclineCrunch),0,0);
		CreateRowWorkoutType(2,"Super Set",2,Rt_InclinePressLatRow,"Chest and Back",workoutDatabase.getInstance(cntx).findExerciseId(Ex_exerciseInclinePress),workoutDatabase.getInstance(cntx).findExerciseId(Ex_exerciseLatRow),0);
		CreateRowWorkoutType(2,"Super Set",2,Rt_BenchPressandTrapRow,"Chest and Back",workoutDatabase.getInstance(cntx).findExerciseId(Ex_exerciseBenchPress),workoutDatabase.getInstance(cntx).findExerciseId(Ex_exerciseTrapRow),0);
		CreateRowWorkoutType(2,"Super Set",2,Rt_CableCurlandTricepsExtention,"Arms",workoutDatabase.getInstance(cntx).findExerciseId(Ex_exerciseCableCurl),workoutDatabase.getInstance(cntx).findExerciseId(Ex_exerciseTricepsExtension),0);
		CreateRowWorkoutType(2,"Super Set",2,Rt_BarbellCurlandSkullCrusher,"Arms",workoutDatabase.getInstance(cntx).findExerciseId(Ex_exerciseBarbellCurl),workoutDatabase.getInstance(cntx).findExerciseId(Ex_exerciseSkullCrusher),0);
		CreateRowWorkoutType(6,"Set to Failure",1,Rt_HangingLegRaise,"Lower Abs",workoutDatabase.getInstance(cntx).findExerciseId(Ex_exerciseHangingLegRaise),0,0);
		CreateRowWorkoutType(2,"Super Set",2,Rt_MilitaryPressandUprightRow,"Shoulder and Traps",workoutDatabase.getInstance(cntx).findExerciseId(Ex_exerciseMilitaryPress),workoutDatabase.getInstance(cntx).findExerciseId(Ex_exerciseUprightRow),0);
		CreateRowWorkoutType(2,"Super Set",2,Rt_ArnoldPressandShrug,"Shoulder and Traps",workoutDatabase.getInstance(cntx).findExerciseId(Ex_exerciseArnoldPress),workoutDatabase.getInstance(cntx).findExerciseId(Ex_exerciseShrug),0);
	}
	
	/**
	 * The first argument picks the workout type by number, 1 to 9, following the order in which
	 * addWorkoutTypes adds them, if the database numbers types from 1 in insertion order. Next
	 * come two rep counts, a third count that is 0 everywhere, and the rest value. The Set to
	 * Failure types, 2 and 7, have 0 reps in every row.
	 */
	private void addRoutinereps(){
		//leg press and calf press
		 CreateRoutineRepsInDatabase(1,50,40,0,45);
		 CreateRoutineRepsInDatabase(1,40,30,0,60);
		 CreateRoutineRepsInDatabase(1,30,20,0,90);
		 CreateRoutineRepsInDatabase(1,20,10,0,90);
		 // Type 1 has ten rows, stepping down from 50/40 reps and then mirroring back up, while
		 // every other type has five; this brings the rep rows to 50 in all.
		 CreateRoutineRepsInDatabase(1,10,10,0,120);
		 CreateRoutineRepsInDatabase(1,10,10,0,120);
		 CreateRoutineRepsInDatabase(1,20,10,0,90);
		 CreateRoutineRepsInDatabase(1,30,20,0,90);
		 CreateRoutineRepsInDatabase(1,40,30,0,60);
		 CreateRoutineRepsInDatabase(1,50,40,0,120);

		 //decline crunch
		 CreateRoutineRepsInDatabase(2,0,0,0,60);
		 CreateRoutineRepsInDatabase(2,0,0,0,60);
		 CreateRoutineRepsInDatabase(2,0,0,0,60);
		 CreateRoutineRepsInDatabase(2,0,0,0,60);
		 CreateRoutineRepsInDatabase(2,0,0,0,0);

		 //incline press and lat row
		 CreateRoutineRepsInDatabase(3,30,30,0,45);
		 CreateRoutineRepsInDatabase(3,20,20,0,45);
		 CreateRoutineRepsInDatabase(3,10,10,0,60);
		 CreateRoutineRepsInDatabase(3,5,5,0,90);
		 CreateRoutineRepsInDatabase(3,5,5,0,120);
		 
		 //bench press and trap row
		 CreateRoutineRepsInDatabase(4,5,5,0,120);
		 CreateRoutineRepsInDatabase(4,5,5,0,90);
		 CreateRoutineRepsInDatabase(4,10,10,0,60);
		 CreateRoutineRepsInDatabase(4,20,20,0,45);
		 CreateRoutineRepsInDatabase(4,30,30,0,0);

		 //cable curl and triceps extension
		 CreateRoutineRepsInDatabase(5,40,40,0,45);
		 CreateRoutineRepsInDatabase(5,30,30,0,45);
		 CreateRoutineRepsInDatabase(5,20,20,0,60);
		 CreateRoutineRepsInDatabase(5,10,10,0,90);
		 CreateRoutineRepsInDatabase(5,10,10,0,120);

		 //barbell curl and skull crusher
		 CreateRoutineRepsInDatabase(6,10,10,0,120);
		 CreateRoutineRepsInDatabase(6,10,10,0,90);
		 CreateRoutineRepsInDatabase(6,20,20,0,60);
		 CreateRoutineRepsInDatabase(6,30,30,0,45);
		 CreateRoutineRepsInDatabase(6,40,40,0,45);

		 //hanging leg raise
		 CreateRoutineRepsInDatabase(7,0,0,0,60);
		 CreateRoutineRepsInDatabase(7,0,0,0,60);
		 CreateRoutineRepsInDatabase(7,0,0,0,60);
		 CreateRoutineRepsInDatabase(7,0,0,0,60);
		 CreateRoutineRepsInDatabase(7,0,0,0,0);

		 //military press and upright row
		 CreateRoutineRepsInDatabase(8,40,40,0,45);
		 CreateRoutineRepsInDatabase(8,30,30,0,45);
		 CreateRoutineRepsInDatabase(8,20,20,0,60);
		 CreateRoutineRepsInDatabase(8,15,15,0,90);
		 CreateRoutineRepsInDatabase(8,10,10,0,120);

		 //arnold press and shrug
		 CreateRoutineRepsInDatabase(9,10,10,0,120);
		 CreateRoutineRepsInDatabase(9,15,15,0,90);
		 CreateRoutineRepsInDatabase(9,20,20,0,60);
		 CreateRoutineRepsInDatabase(9,30,30,0,45);
		 CreateRoutineRepsInDatabase(9,40,40,0,0);		 
	}
		
	/**
	 * Each day covers a range of rep-row positions, counted in the order addRoutinereps adds them,
	 * if rows are numbered from 1. Type 1 fills 1-10 and type 2 fills 11-15, so legs is 1-15.
	 * Types 3 and 4 fill 16-25, types 5 to 7 fill 26-40, and types 8 and 9 fill 41-50. The fourth
	 * number equals the count of rows in each range, for example 40 - 26 + 1 = 15 for arms. Every
	 * day uses the same drawable.
	 */
	private void addRoutineDayWorkout(){
		CreateRoutineDayWorkoutInDatabase(cntx.getString(R.string.activity_tracker_workout_legs),1,15,15,R.drawable.arnoldpress);
		CreateRoutineDayWorkoutInDatabase(cntx.getString(R.string.activity_tracker_workout_chest),16,25,10,R.drawable.arnoldpress);
		CreateRoutineDayWorkoutInDatabase(cntx.getString(R.string.activity_tracker_workout_arm),26,40,15,R.drawable.arnoldpress);
		CreateRoutineDayWorkoutInDatabase(cntx.getString(R.string.activity_tracker_workout_shoulder),41,50,10,R.drawable.arnoldpress);
	}
		
	/**
	 * An Exercise object carries the body part row to CreateBodyPart; the same Exercise type also
	 * carries the exercise and workout type rows below.
	 */
	public void CreateRowBodyPart(String bppart){
		//Create a Body Part gen
		Exercise newbodypart = new Exercise();
   		//Record the body part into the class then database
		newbodypart.CreateBodyPart(TodayDate,bppart);
		//Send to database
		workoutDatabase.getInstance(cntx).CreateBodyPart(newbodypart);
   }
	
	/**
	 * exbodypartid comes from getIDinBodyPartfor. The argument order here differs from
	 * CreateExercise, which takes the description before the image.
	 */
	public void CreateRowExercideName(String exname, int exbodypartid, int eximage,String exdescription,String exvideo){
		//Create a Workout Exercise gen
		Exercise newExerciseName = new Exercise();
		//Record the exercise into the class then database
		newExerciseName.CreateExercise(TodayDate, exname, exbodypartid, exdescription, eximage, exvideo);
		//Send to database
		workoutDatabase.getInstance(cntx).CreateExerciseName(newExerciseName);
	}
	
	/**
	 * wktypecodenum and wktypecodename travel together, 2 with Super Set and 6 with Set to Failure
	 * in the calls above. wktypenumofexercises matches how many of the three exercise ids are
	 * non-zero.
	 */
	public void CreateRowWorkoutType(int wktypecodenum,String wktypecodename, int wktypenumofexercises,String wktypename,String wktypeabreviation,int wktypeexercise1,int wktypeexercise2,int wktypeexercise3){
		Exercise newWorkoutType = new Exercise();
		//Record the workout type into the class then database
		newWorkoutType.CreateWorkoutType(TodayDate, wktypecodenum, wktypecodename,wktypenumofexercises, wktypename, wktypeabreviation, wktypeexercise1, wktypeexercise2, wktypeexercise3);
		//Send to database
		workoutDatabase.getInstance(cntx).CreateWorkoutType(newWorkoutType);
	}
	
    /**
     * Kept private, so rep rows are added only from addRoutinereps; a RoutineGenerator carries
     * each row to CreateRoutineReps.
     */
    private void CreateRoutineRepsInDatabase(int routineworkouttypeid,int routinerep1,int routinerep2,int routinerep3, int routinerest){
    	//Create a reps gen
    	RoutineGenerator reps = new RoutineGenerator();
    	//Record the reps into a class then send it to database
    	reps.CreateReps(TodayDate,routineworkouttypeid,routinerep1,routinerep2,routinerep3,routinerest);
    	//Send to database
    	workoutDatabase.getInstance(cntx).CreateRoutineReps(reps);
    	
    }
    
    /**
     * The from and to ids bound the rep rows for the day. The ranges in addRoutineDayWorkout meet
     * end to end (15 then 16), so both ends are counted.
     */
    private void CreateRoutineDayWorkoutInDatabase(String dayworkoutname,int dayworkoutroutinefromid,int dayworkoutroutinetoid,int dayworkoutnumofsets,int dayworkoutimage){
    	//Create a day workout gen
    	RoutineGenerator dayworkout = new RoutineGenerator();
    	//Record the day workout into a class then send it to database
    	dayworkout.createTotalDayWorkout(TodayDate, dayworkoutname, dayworkoutroutinefromid, dayworkoutroutinetoid, dayworkoutnumofsets,dayworkoutimage);
    	//Send to database
    	workoutDatabase.getInstance(cntx).CreateRoutineDayWorkout(dayworkout);
    }
}
