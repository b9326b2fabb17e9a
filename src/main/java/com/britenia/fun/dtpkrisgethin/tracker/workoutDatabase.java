/*
 * Stores a workout tracker's reference data in a local SQLite database with five tables: body
 * parts, exercises, workout types, rep-and-rest routines, and named day workouts. One helper
 * instance, built lazily by getInstance, is shared by all callers. Each insert or query method
 * opens the database, runs one statement, and closes it before returning. Inserts copy fields from
 * Exercise or RoutineGenerator objects and stamp each row with the current local time. Reads map
 * cursor rows back onto new objects of those types, and the table helpers report whether a table
 * exists, whether it holds rows, and how many.
 */
package com.britenia.fun.dtpkrisgethin.tracker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Extends SQLiteOpenHelper, so the platform calls onCreate the first time the database file is
 * opened and onUpgrade when DATABASE_VERSION is higher than the version stored in the file.
 */
public class workoutDatabase extends SQLiteOpenHelper {

    /**
     * Built on the first getInstance call and then reused for the life of the process.
     */
    private static workoutDatabase sInstance;


    // database name & version
    private static final String DATABASE_NAME = "workoutDatabase";
    /**
     * Raising this number makes the platform run onUpgrade on existing installs, and onUpgrade
     * drops every table together with its rows.
     */
    private static final int DATABASE_VERSION = 2;


    // tables names
    public static final String TABLE_bodypart = "bodypart";
    /**
     * The table names are public, and they are the kind of string that CheckTableExists,
     * CheckTableHasValue and TableNumofRows take as input.
     */
    public static final String TABLE_exercisename = "exercisename";
    public static final String TABLE_workouttype = "workouttype";
    public static final String TABLE_workoutroutine = "workoutroutine";
    public static final String TABLE_dayworkout = "dayworkout";

    // common table fields
    private static final String KEY_datecreated = "datecreated";

    // bodypart fields
    private static final String KEY_bpid = "bpid";
    private static final String KEY_bdpart = "bdpart";

    // body part create string
    private static final String CREATE_TABLE_bodypart =
            "CREATE TABLE " + TABLE_bodypart + "("
                    + KEY_bpid + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                    + KEY_bdpart + " TEXT,"
                    + KEY_datecreated + " DATETIME)";

    //exercisename fields
    private static final String KEY_exid = "exid";
    private static final String KEY_exname = "exname";
    /**
     * A plain INTEGER column with no foreign key, so nothing in this class checks the stored value
     * against a bodypart bpid.
     */
    private static final String KEY_exbodypartid = "exbodypartid";
    private static final String KEY_eximage = "eximage";
    private static final String KEY_exdescription = "exdescription";
    private static final String KEY_exvideo = "exvideo";



    // exercisename table create string
    private static final String CREATE_TABLE_exercisename =
            "CREATE TABLE " + TABLE_exercisename + "("
                    + KEY_exid + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                    + KEY_exname + " TEXT,"
                    + KEY_exbodypartid + " INTEGER,"
                    + KEY_eximage + " INTEGER,"
                    + KEY_exdescription + " TEXT,"
                    + KEY_exvideo + " TEXT,"
                    + KEY_datecreated + " DATETIME)";

    // workouttype fields
    private static final String KEY_wktypeid = "wktypeid";
    private static final String KEY_wktypecodenum = "wktypecodenum";
    private static final String KEY_wktypecodename = "wktypecodename";
    private static final String KEY_wktypenumofexercises = "wktypenumofexercises";
    private static final String KEY_wktypename = "wktypename";
    private static final String KEY_wktypeabreviation = "wktypeabreviation";
    /**
     * A workout type has exactly three integer exercise slots, because the schema has no column
     * for a fourth.
     */
    private static final String KEY_wktypeexercise1 = "wktypeexercise1";
    private static final String KEY_wktypeexercise2 = "wktypeexercise2";
    private static final String KEY_wktypeexercise3 = "wktypeexercise3";

    // workouttype table create string
    private static final String CREATE_TABLE_workouttype =
            "CREATE TABLE " + TABLE_workouttype + "("
                    + KEY_wktypeid + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                    + KEY_wktypecodenum + " INTEGER,"
                    + KEY_wktypecodename + " TEXT,"
                    + KEY_wktypenumofexercises + " INTEGER,"
                    + KEY_wktypename + " TEXT,"
                    + KEY_wktypeabreviation + " TEXT,"
                    + KEY_wktypeexercise1 + " INTEGER,"
                    + KEY_wktypeexercise2 + " INTEGER,"
                    + KEY_wktypeexercise3 + " INTEGER,"
                    + KEY_datecreated + " DATETIME)";


    // workoutroutine fields
    private static final String KEY_routineid = "routineid";
    /**
     * Stored as a plain integer with no constraint tying it to a workouttype row.
     */
    private static final String KEY_routineworkouttypeid = "routineworkouttypeid";
    private static final String KEY_routinerep1 = "routinerep1";
    private static final String KEY_routinerep2 = "routinerep2";
    private static final String KEY_routinerep3 = "routinerep3";
    private static final String KEY_routinerest = "routinerest";

    // routine table create string
    private static final String CREATE_TABLE_workoutroutine =
            "CREATE TABLE " + TABLE_workoutroutine + "("
                    + KEY_routineid + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                    + KEY_routineworkouttypeid + " INTEGER,"
                    + KEY_routinerep1 + " INTEGER,"
                    + KEY_routinerep2 + " INTEGER,"
                    + KEY_routinerep3 + " INTEGER,"
                    + KEY_routinerest + " INTEGER,"
                    + KEY_datecreated + " DATETIME)";

    // dayworkout routines fields
    private static final String KEY_dayworkoutid = "dayworkoutid";
    private static final String KEY_dayworkoutname = "dayworkoutname";
    /**
     * The from and to routine ids are plain integers, and the schema does not check them against
     * workoutroutine rows.
     */
    private static final String KEY_dayworkoutroutinefromid = "dayworkoutroutinefromid";
    private static final String KEY_dayworkoutroutinetoid = "dayworkoutroutinetoid";
    private static final String KEY_dayworkoutnumofsets = "dayworkoutnumofsets";
    private static final String KEY_dayworkoutimage = "dayworkoutimage";

    // dayworkout table create string
    private static final String CREATE_TABLE_dayworkout =
            "CREATE TABLE " + TABLE_dayworkout + "("
                    + KEY_dayworkoutid + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                    + KEY_dayworkoutname + " TEXT,"
                    + KEY_dayworkoutroutinefromid + " INTEGER,"
                    + KEY_dayworkoutroutinetoid + " INTEGER,"
                    + KEY_dayworkoutnumofsets + " INTEGER,"
                    + KEY_dayworkoutimage + " INTEGER,"
                    + KEY_datecreated + " DATETIME)";



    /**
     * Private, so the only way to get an instance is through getInstance.
     */
    private workoutDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * The first call stores the application context, so the shared helper does not hold on to the
     * caller's Activity. Later calls return the same object and ignore their context argument.
     */
    public static workoutDatabase getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new workoutDatabase(context.getApplicationContext());
        }
        return sInstance;
    }



    /**
     * Runs only when the database file does not exist yet. No table has foreign keys, so the five
     * CREATE statements could run in any order.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // creating tables
        db.execSQL(CREATE_TABLE_bodypart);
        db.execSQL(CREATE_TABLE_exercisename);
        db.execSQL(CREATE_TABLE_workouttype);
        db.execSQL(CREATE_TABLE_workoutroutine);
        db.execSQL(CREATE_TABLE_dayworkout);

    }

    /**
     * Any version change drops all five tables and recreates them empty through onCreate. For
     * example, going from version 1 to 2 leaves five empty tables. onDowngrade is not overridden,
     * so a lower version falls back to the platform default.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // on upgrade drop older tables
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_bodypart);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_exercisename);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_workouttype);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_workoutroutine);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_dayworkout);

        // create new tables
        onCreate(db);
    }

    /**
     * Inserts one bodypart row holding the name and a timestamp, and AUTOINCREMENT assigns bpid.
     * db.insert returns the new row id or -1, and this method does not use that value.
     */
    public void CreateBodyPart(Exercise exerciseBodyPart) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_bdpart, exerciseBodyPart.getBdpart());
        values.put(KEY_datecreated, getDateTime());

        assert db != null;
        db.insert(TABLE_bodypart, null, values);
        // Closes the connection the helper holds; the next getWritableDatabase or
        // getReadableDatabase call opens it again.
        db.close();
    }

    /**
     * Inserts one exercisename row from the Exercise's exercise fields. The workout-type fields of
     * the same object are not read here.
     */
    public void CreateExerciseName(Exercise exerciseName) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_exname, exerciseName.getExname());
        values.put(KEY_exbodypartid, exerciseName.getExbodypartid());
        values.put(KEY_eximage, exerciseName.getEximage());
        values.put(KEY_exdescription, exerciseName.getExdescription());
        values.put(KEY_exvideo, exerciseName.getExvideo());
        values.put(KEY_datecreated, getDateTime());

        assert db != null;
        db.insert(TABLE_exercisename, null, values);
        db.close();
    }

    /**
     * Inserts one workouttype row from the Exercise's workout-type fields. wktypeid is not taken
     * from the object; AUTOINCREMENT assigns it.
     */
    public void CreateWorkoutType(Exercise exerciseWorkoutType) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_wktypecodenum, exerciseWorkoutType.getWktypecodenum());
        values.put(KEY_wktypecodename, exerciseWorkoutType.getWktypecodename());
        values.put(KEY_wktypenumofexercises, exerciseWorkoutType.getWktypenumofexercises());
        values.put(KEY_wktypename, exerciseWorkoutType.getWktypename());
        values.put(KEY_wktypeabreviation, exerciseWorkoutType.getWktypeabreviation());
        values.put(KEY_wktypeexercise1, exerciseWorkoutType.getWktypeexercise1());
        values.put(KEY_wktypeexercise2, exerciseWorkoutType.getWktypeexercise2());
        values.put(KEY_wktypeexercise3, exerciseWorkoutType.getWktypeexercise3());
        values.put(KEY_datecreated, getDateTime());

        assert db != null;
        db.insert(TABLE_workouttype, null, values);
        db.close();
    }

    /**
     * Inserts one workoutroutine row holding the type id, three rep counts and a rest value, and
     * AUTOINCREMENT assigns routineid.
     */
    public void CreateRoutineReps(RoutineGenerator Routine) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_routineworkouttypeid, Routine.getRoutineworkouttypeid());
        values.put(KEY_routinerep1, Routine.getRoutinerep1());
        values.put(KEY_routinerep2, Routine.getRoutinerep2());
        values.put(KEY_routinerep3, Routine.getRoutinerep3());
        values.put(KEY_routinerest, Routine.getRoutinerest());
        values.put(KEY_datecreated, getDateTime());

        assert db != null;
        db.insert(TABLE_workoutroutine, null, values);
        db.close();
    }

    /**
     * Inserts one dayworkout row holding the name, the from and to routine ids, the image value
     * and the set count.
     */
    public void CreateRoutineDayWorkout(RoutineGenerator Routine) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_dayworkoutname, Routine.getDayworkoutname());
        values.put(KEY_dayworkoutroutinefromid, Routine.getDayworkoutroutinefromid());
        values.put(KEY_dayworkoutroutinetoid, Routine.getDayworkoutroutinetoid());
        values.put(KEY_dayworkoutimage, Routine.getDayworkoutimage());
        values.put(KEY_dayworkoutnumofsets, Routine.getDayworkoutnumofsets());
        values.put(KEY_datecreated, getDateTime());

        assert db != null;
        db.insert(TABLE_dayworkout, null, values);
        db.close();
    }

    /**
     * Matches bdpart exactly through a bound parameter and returns the bpid of the first row the
     * cursor yields. It returns 0 when nothing matches, and AUTOINCREMENT ids start at 1, so 0 is
     * never a real id. With duplicate names there is no ORDER BY, so which duplicate wins is not
     * defined.
     */
    public int getIDinBodyPartfor(String bodypart){

        int bodypartid = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT " + KEY_bpid + " FROM " +
                TABLE_bodypart + " WHERE " + KEY_bdpart + " = ?";

        assert db != null;
        // String.valueOf on a null String gives the text "null", so a null argument searches for a
        // row literally named "null".
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(bodypart)});

        if (c != null) {
            if (c.moveToFirst()) {
                bodypartid = c.getInt(c.getColumnIndex((KEY_bpid)));
            }

            c.close();
        }
        db.close();
        return bodypartid;
    }

    /**
     * Works the same way as getIDinBodyPartfor, but on exercisename: it returns the first matching
     * exid, or 0 when no exercise has that exact name.
     */
    public int findExerciseId(String exName){

        int exerciseid = 0;

        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "SELECT " + KEY_exid + " FROM " +
                TABLE_exercisename + " WHERE " + KEY_exname + " = ?";

        assert db != null;
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(exName)});

        if (c != null) {
            if (c.moveToFirst()) {
                exerciseid = c.getInt(c.getColumnIndex((KEY_exid)));
            }

            c.close();
        }
        db.close();
        return exerciseid;
    }

    /**
     * Reads every exercisename row into a new list. The list is empty when the table is empty, and
     * the order is whatever SQLite returns, since there is no ORDER BY.
     */
    public List<Exercise> getAllExercises() {

        List<Exercise> ExercisesList = new ArrayList<>();

        String selectQuery = "SELECT  * FROM " + TABLE_exercisename;

        SQLiteDatabase db = this.getReadableDatabase();

        assert db != null;
        Cursor c = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (c.moveToFirst()){
            if (null != c) {
                // A do-while fits here because moveToFirst has already placed the cursor on the
                // first row. moveToNext returns false after the last row, which ends the loop.
                do {
                    Exercise ex = new Exercise();
                    // getColumnIndex looks each column up by name, so the mapping does not depend
                    // on the column order of SELECT *.
                    ex.setExid(c.getInt(c.getColumnIndex(KEY_exid)));
                    ex.setExname(c.getString(c.getColumnIndex(KEY_exname)));
                    ex.setExbodypartid(c.getInt(c.getColumnIndex(KEY_exbodypartid)));
                    ex.setEximage(c.getInt(c.getColumnIndex(KEY_eximage)));
                    ex.setExdescription(c.getString(c.getColumnIndex(KEY_exdescription)));
                    ex.setExvideo(c.getString(c.getColumnIndex(KEY_exvideo)));
                    ex.setDatecreated(c.getString(c.getColumnIndex(KEY_datecreated)));
                    ExercisesList.add(ex);
                } while (c.moveToNext());
            }
        }

        if (c != null) c.close();
        db.close();
        return ExercisesList;
    }

    /**
     * Reads the dayworkout table, not workoutroutine, and builds one RoutineGenerator per row with
     * the day-workout fields and the creation time. It returns an empty list when there are no
     * rows.
     */
    public List<RoutineGenerator> getAllRoutines() {

        List<RoutineGenerator> RoutineList = new ArrayList<>();

        String selectQuery = "SELECT  * FROM " + TABLE_dayworkout;

        SQLiteDatabase db = this.getReadableDatabase();

        assert db != null;
        Cursor c = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (c.moveToFirst()){
            if (null != c) {
                do {
                    RoutineGenerator rt = new RoutineGenerator();
                    rt.setDayworkoutid(c.getInt(c.getColumnIndex(KEY_dayworkoutid)));
                    rt.setDayworkoutimage(c.getInt(c.getColumnIndex(KEY_dayworkoutimage)));
                    rt.setDayworkoutname(c.getString(c.getColumnIndex(KEY_dayworkoutname)));
                    rt.setDayworkoutnumofsets(c.getInt(c.getColumnIndex(KEY_dayworkoutnumofsets)));
                    rt.setDayworkoutroutinefromid(c.getInt(c.getColumnIndex(KEY_dayworkoutroutinefromid)));
                    rt.setDayworkoutroutinetoid(c.getInt(c.getColumnIndex(KEY_dayworkoutroutinetoid)));
                    rt.setDatecreated(c.getString(c.getColumnIndex(KEY_datecreated)));
                    RoutineList.add(rt);
                } while (c.moveToNext());
            }
        }

        if (c != null) c.close();
        db.close();
        return RoutineList;
    }

    /**
     * Returns a freshly constructed RoutineGenerator every time. When a row with that exact name
     * exists, the method copies the first row's id, image, set count, from and to ids and creation
     * time into it. When no row matches, the object stays as its constructor left it.
     */
    public RoutineGenerator getDayWorkoutByName(String RName){

        RoutineGenerator routine = new RoutineGenerator();

        String selectQuery = "SELECT  * FROM " + TABLE_dayworkout + " where " + KEY_dayworkoutname + " = ?";

        SQLiteDatabase db = this.getReadableDatabase();

        assert db != null;
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(RName)});

        // read the first matching row
        if (c.moveToFirst()){
            if (null != c) {
                routine.setDayworkoutid(c.getInt(c.getColumnIndex(KEY_dayworkoutid)));
                routine.setDayworkoutimage(c.getInt(c.getColumnIndex(KEY_dayworkoutimage)));
                routine.setDayworkoutnumofsets(c.getInt(c.getColumnIndex(KEY_dayworkoutnumofsets)));
                routine.setDayworkoutroutinefromid(c.getInt(c.getColumnIndex(KEY_dayworkoutroutinefromid)));
                routine.setDayworkoutroutinetoid(c.getInt(c.getColumnIndex(KEY_dayworkoutroutinetoid)));
                routine.setDatecreated(c.getString(c.getColumnIndex(KEY_datecreated)));

            }
        }

        if (c != null) c.close();
        db.close();
        return routine;
    }

    /**
     * The id is joined into the SQL as a quoted literal. Because wktypeid has INTEGER affinity,
     * SQLite converts the text to a number before comparing, so an id of 5 becomes wktypeid = '5'
     * and matches row 5. When no row matches, the result is an empty Exercise.
     */
    public Exercise getExerciseTypeByTypeID(int id){
        Exercise ExerciseData = new Exercise();

        String selectQuery = "SELECT  * FROM " + TABLE_workouttype + " where " + KEY_wktypeid + " = '" + id + "'";

        SQLiteDatabase db = this.getReadableDatabase();

        assert db != null;
        Cursor c = db.rawQuery(selectQuery, null);

        // read the first matching row
        if (c.moveToFirst()){
            if (null != c) {
                // Only the workout-type fields and the creation time are copied onto the Exercise;
                // its exercise-name fields keep their defaults.
                ExerciseData.setWktypecodenum(c.getInt(c.getColumnIndex(KEY_wktypecodenum)));
                ExerciseData.setWktypecodename(c.getString(c.getColumnIndex(KEY_wktypecodename)));
                ExerciseData.setWktypenumofexercises(c.getInt(c.getColumnIndex(KEY_wktypenumofexercises)));
                ExerciseData.setWktypename(c.getString(c.getColumnIndex(KEY_wktypename)));
                ExerciseData.setWktypeabreviation(c.getString(c.getColumnIndex(KEY_wktypeabreviation)));
                ExerciseData.setWktypeexercise1(c.getInt(c.getColumnIndex(KEY_wktypeexercise1)));
                ExerciseData.setWktypeexercise2(c.getInt(c.getColumnIndex(KEY_wktypeexercise2)));
                ExerciseData.setWktypeexercise3(c.getInt(c.getColumnIndex(KEY_wktypeexercise3)));
                ExerciseData.setDatecreated(c.getString(c.getColumnIndex(KEY_datecreated)));

            }
        }

        if (c != null) c.close();
        db.close();
        return ExerciseData;
    }

    /**
     * Looks up one exercisename row by exid, using the same quoted-literal comparison as
     * getExerciseTypeByTypeID, and copies the name, body part id, image, description, video and
     * creation time. It returns a blank Exercise when the id is not found.
     */
    public Exercise getExerciseNameByID(int id){
        Exercise ExerciseData = new Exercise();

        String selectQuery = "SELECT  * FROM " + TABLE_exercisename + " where " + KEY_exid + " = '" + id + "'";

        SQLiteDatabase db = this.getReadableDatabase();

        assert db != null;
        Cursor c = db.rawQuery(selectQuery, null);

        // read the first matching row
        if (c.moveToFirst()){
            if (null != c) {
                ExerciseData.setExname(c.getString(c.getColumnIndex(KEY_exname)));
                ExerciseData.setExbodypartid(c.getInt(c.getColumnIndex(KEY_exbodypartid)));
                ExerciseData.setEximage(c.getInt(c.getColumnIndex(KEY_eximage)));
                ExerciseData.setExdescription(c.getString(c.getColumnIndex(KEY_exdescription)));
                ExerciseData.setExvideo(c.getString(c.getColumnIndex(KEY_exvideo)));
                ExerciseData.setDatecreated(c.getString(c.getColumnIndex(KEY_datecreated)));

            }
        }

        if (c != null) c.close();
        db.close();
        return ExerciseData;
    }

    /**
     * Reads one workoutroutine row by routineid and copies all its columns into a new
     * RoutineGenerator. When the id is not found, the object is returned as constructed.
     */
    public RoutineGenerator getRoutineByID(int id){
        RoutineGenerator routine = new RoutineGenerator();

        String selectQuery = "SELECT  * FROM " + TABLE_workoutroutine + " where " + KEY_routineid + " = '" + id + "'";

        SQLiteDatabase db = this.getReadableDatabase();

        assert db != null;
        Cursor c = db.rawQuery(selectQuery, null);

        // read the first matching row
        if (c.moveToFirst()){
            if (null != c) {
                routine.setRoutineid(c.getInt(c.getColumnIndex(KEY_routineid)));
                routine.setRoutinerep1(c.getInt(c.getColumnIndex(KEY_routinerep1)));
                routine.setRoutinerep2(c.getInt(c.getColumnIndex(KEY_routinerep2)));
                routine.setRoutinerep3(c.getInt(c.getColumnIndex(KEY_routinerep3)));
                routine.setRoutinerest(c.getInt(c.getColumnIndex(KEY_routinerest)));
                routine.setRoutineworkouttypeid(c.getInt(c.getColumnIndex(KEY_routineworkouttypeid)));
                routine.setDatecreated(c.getString(c.getColumnIndex(KEY_datecreated)));

            }
        }

        if (c != null) c.close();
        db.close();
        return routine;
    }

    /**
     * Produces the text stored in every datecreated column, in device local time with zero-padded
     * fields, so that values written in one time zone sort in time order as plain text. A new
     * formatter is made on each call because SimpleDateFormat is not thread-safe to share.
     */
    private String getDateTime() {

        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);

    }
    /**
     * Asks sqlite_master for the given tbl_name. An index row carries the name of its table in
     * tbl_name, so DISTINCT folds a table and its indexes into one row, and any row means true.
     * getReadableDatabase runs onCreate first on a new file, so the five tables above already
     * exist by the time this query runs.
     */
    public boolean CheckTableExists(String table_name) {

        SQLiteDatabase db = this.getReadableDatabase();
        assert db != null;

        Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?",
                new String[]{String.valueOf(table_name)});

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.close();
                db.close();
                return true;
            }
            cursor.close();
        }
        db.close();
        return false;
    }

    /**
     * Single quotes around the name are accepted by SQLite as a table identifier in a FROM clause.
     * Count(*) always returns exactly one row, so moveToFirst lands on it. A table with three rows
     * gives true, an empty one gives false, and a name that is not a table makes rawQuery throw
     * SQLiteException.
     */
    public boolean CheckTableHasValue(String table_name) {

        boolean hasvalue = false;

        SQLiteDatabase db = this.getReadableDatabase();
        assert db != null;

        Cursor cursor = db.rawQuery("SELECT Count(*) FROM '" + table_name + "'", null);

        if (cursor != null) {
            cursor.moveToFirst();
            int count = cursor.getInt(0);
            if (count > 0) {
                cursor.close();
                db.close();
                hasvalue = true;
            } else {
                cursor.close();
                db.close();
            }
        }

        return hasvalue;
    }

    /**
     * Returns the Count(*) value for the named table, for example 0 for an empty table. The name
     * is quoted the same way as in CheckTableHasValue.
     */
    public int TableNumofRows(String table_name) {

        int count = 0;

        SQLiteDatabase db = this.getReadableDatabase();
        assert db != null;

        Cursor cursor = db.rawQuery("SELECT Count(*) FROM '" + table_name + "'", null);

        if (cursor != null) {
            cursor.moveToFirst();
            count = cursor.getInt(0);
            cursor.close();
        }

        // The connection is closed after the count has been read, because reading from the cursor
        // needs the database to still be open.
        db.close();
        return count;
    }
}
