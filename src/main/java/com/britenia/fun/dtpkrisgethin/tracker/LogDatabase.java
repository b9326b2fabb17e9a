/*
 * Stores workout history in a local SQLite database with two tables: one row per exercise set and
 * one row per gym visit. Callers get one shared helper from getInstance. The query and write
 * methods each open the database, run one statement and close it before returning. A set row
 * points at its visit through setloggymlogid. Both tables stamp datecreated with getDateTime text,
 * which drives newest-first ordering and the exact-time lookup in getGymLogIDfromTime. Finished
 * and synced flags are stored as 1 or 0 and turned back into booleans when read.
 */
package com.britenia.fun.dtpkrisgethin.tracker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LogDatabase extends SQLiteOpenHelper {

    /**
     * Built on the first getInstance call and returned by every later one.
     */
    private static LogDatabase sInstance;
    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "LogDatabase";
    // Tables
    private static final String TABLE_setlog = "setlog";
    private static final String TABLE_gymlog = "gymlog";
    // setlog Table - column names
    private static final String KEY_setlogid = "setlogid";
    /**
     * Filter column for getSetLogbyRoutineId.
     */
    private static final String KEY_setlogworkoutroutineid = "setlogworkoutroutineid";
    private static final String KEY_setlogweight1 = "setlogweight1";
    private static final String KEY_setlogweight2 = "setlogweight2";
    private static final String KEY_setlogweight3 = "setlogweight3";
    /**
     * The schema default of 1 applies only when an insert leaves the column out; createSetLog
     * always includes it.
     */
    private static final String KEY_setlogweightconversion = "setlogweightconversion";
    /**
     * Shared by both tables. It always holds getDateTime() text, which datetime() can parse for
     * ordering and getGymLogIDfromTime matches exactly.
     */
    private static final String KEY_datecreated = "datecreated";
    /**
     * Holds the gymlogid of the visit this set belongs to, and 0 when an insert leaves it out.
     */
    private static final String KEY_SETLOGGYMLOGID = "setloggymlogid";
    /**
     * Set to 1 or 0 by editSetLogSynced; getAllSetLog reads any positive value as true.
     */
    private static final String KEY_SETLOGSYNCED = "setlogsynced";
    // gymlog Table - column names
    private static final String KEY_gymlogid = "gymlogid";
    private static final String KEY_gymlogworkoutsetcount = "gymlogworkoutsetcount";
    private static final String KEY_gymlogworkoutexercisecount = "gymlogworkoutexercisecount";
    private static final String KEY_gymlogdayworkoutid = "gymlogdayworkoutid";
    /**
     * Written by createGymLog and editGymLogFinished; readers treat any nonzero value as finished.
     */
    private static final String KEY_gymlogfinished = "gymlogfinished";
    private static final String KEY_gymlognote = "gymlognote";
    /**
     * Free text, shown as stored by TrackerHistoryAdapter.
     */
    private static final String KEY_gymlogtotaltimeatgym = "gymlogtotaltimeatgym";
    private static final String KEY_GYMLOGSYNCED = "gymlogsynced";
    // Table Create Statements
    // Set log table create statement
    private static final String CREATE_TABLE_setlog = "CREATE TABLE " + TABLE_setlog + "("
            + KEY_setlogid + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," + KEY_setlogworkoutroutineid + " INTEGER," + KEY_setlogweight1
            + " INTEGER," + KEY_setlogweight2 + " INTEGER," + KEY_setlogweight3 + " INTEGER," + KEY_setlogweightconversion + " INTEGER DEFAULT 1," + KEY_datecreated
            + " DATETIME," + KEY_SETLOGGYMLOGID + " INTEGER DEFAULT 0," + KEY_SETLOGSYNCED + " BOOLEAN DEFAULT FALSE" + ")";
    // Gym log table create statement
    private static final String CREATE_TABLE_gymlog = "CREATE TABLE " + TABLE_gymlog + "("
            + KEY_gymlogid + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," + KEY_gymlogworkoutsetcount + " INTEGER," + KEY_gymlogworkoutexercisecount
            + " INTEGER," + KEY_gymlogdayworkoutid + " INTEGER," + KEY_gymlogfinished + " BOOLEAN DEFAULT FALSE," + KEY_gymlognote + " TEXT," + KEY_gymlogtotaltimeatgym + " TEXT," + KEY_datecreated
            + " DATETIME," + KEY_GYMLOGSYNCED + " BOOLEAN DEFAULT FALSE" + ")";

    /**
     * Private so that instances come only from getInstance.
     */
    private LogDatabase(Context context) {
        // The framework calls onCreate when the database file does not exist yet, and onUpgrade
        // when the stored version is lower than this one.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * After the first call the context argument is ignored and the existing helper is returned.
     */
    public static LogDatabase getInstance(Context context) {
        // Use the application context, which will ensure that you
        // don't accidentally leak an Activity's context.
        if (sInstance == null) {
            sInstance = new LogDatabase(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Runs once, when the database file is first created, so both tables start out together.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // creating required tables
        db.execSQL(CREATE_TABLE_setlog);
        db.execSQL(CREATE_TABLE_gymlog);
    }

    /**
     * Raising DATABASE_VERSION reaches this method, which drops both tables and so discards every
     * stored set and gym log before recreating them empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // on upgrade drop older tables
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_setlog);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_gymlog);

        // create new tables
        onCreate(db);
    }

    /**
     * The table name is spliced into the SQL text, so it must name an existing table; otherwise
     * rawQuery throws SQLiteException.
     */
    public int TableNumofRows(String table_name) {
        int countprevious = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        assert db != null;
        // COUNT(*) always yields exactly one row, so moveToFirst succeeds and an empty table gives
        // 0.
        Cursor cursor = db.rawQuery("SELECT Count(*) FROM '" + table_name + "'", null);
        if (cursor != null) {
            cursor.moveToFirst();
            countprevious = cursor.getInt(0);
            cursor.close();
        }
        // Closes the connection after each call; the next get...Database call reopens it.
        db.close();
        return countprevious;
    }

    /**
     * Counts rows equal to '1' for true and '0' for false, the values stored for a Boolean.
     */
    public int GymLogNumofRowsWithCompleteCheck(Boolean TrueorFalse) {
        int countcurrent = 0;
        String strTrueorFalse = "0";
        // Unboxing a null Boolean here throws NullPointerException.
        if (TrueorFalse) {
            strTrueorFalse = "1";
        } else {
            strTrueorFalse = "0";
        }
        SQLiteDatabase db = this.getReadableDatabase();
        assert db != null;
        // The BOOLEAN column has numeric affinity, so the quoted '1' or '0' is converted to a
        // number before comparison and matches the stored 1 or 0.
        Cursor cursor = db.rawQuery("SELECT Count(*) FROM "+TABLE_gymlog+" WHERE "+KEY_gymlogfinished+" = '" + strTrueorFalse + "'", null);
        if (cursor != null) {
            cursor.moveToFirst();
            countcurrent = cursor.getInt(0);
            cursor.close();
        }
        db.close();
        return countcurrent;
    }

    // ------------------------ "Set Log" table methods ----------------//

    /**
     * Creating a Log Entry
     */
    public void createSetLog(LogCreator Log) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_setlogworkoutroutineid, Log.getSetlogworkoutroutineid());
        values.put(KEY_setlogweight1, Log.getSetlogweight1());
        values.put(KEY_setlogweight2, Log.getSetlogweight2());
        values.put(KEY_setlogweight3, Log.getSetlogweight3());
        values.put(KEY_setlogweightconversion, Log.getSetlogweightconversion());
        values.put(KEY_datecreated, getDateTime());
        values.put(KEY_SETLOGGYMLOGID, Log.getGymlogid());

        // insert row
        if (db != null) {
            db.insert(TABLE_setlog, null, values);
            db.close();
        }

    }

    /**
     * Creating a Gym Log Entry
     */
    public void createGymLog(LogCreator Log) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_gymlogworkoutsetcount, Log.getGymlogworkoutsetcount());
        values.put(KEY_gymlogworkoutexercisecount, Log.getGymlogworkoutexercisecount());
        values.put(KEY_gymlogdayworkoutid, Log.getGymlogdayworkoutid());
        // A Boolean in ContentValues is bound as 1 or 0, which is what the readers of this column
        // expect.
        values.put(KEY_gymlogfinished, Log.isGymlogfinished());
        values.put(KEY_gymlognote, Log.getGymlognote());
        values.put(KEY_gymlogtotaltimeatgym, Log.getGymlogtotaltimeatgym());
        values.put(KEY_datecreated, getDateTime());

        // insert row
        if (db != null) {
            db.insert(TABLE_gymlog, null, values);
            db.close();
        }
    }

    /**
     * Update an entry
     */
    public void editGymLogFinished(int gymLogID, Boolean gymStatus) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_gymlogfinished, gymStatus);

        // update row
        if (db != null) {
            // The id is quoted as text, but the integer primary key's affinity turns '5' into 5
            // before comparing.
            db.update(TABLE_gymlog , values, KEY_gymlogid + " = '" + gymLogID + "'", null);
            db.close();
        }

    }

    /**
     * Update an entry
     */
    public void editGymLogSynced(int gymLogID, Boolean gymStatus) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_GYMLOGSYNCED, gymStatus);

        // update row
        if (db != null) {
            db.update(TABLE_gymlog , values, KEY_gymlogid + " = '" + gymLogID + "'", null);
            db.close();
        }

    }

    /**
     * Update an entry
     */
    public void editSetLogSynced(int setLogID, Boolean gymStatus) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_SETLOGSYNCED, gymStatus);

        // update row
        if (db != null) {
            db.update(TABLE_setlog , values, KEY_setlogid + " = '" + setLogID + "'", null);
            db.close();
        }

    }

    /**
     * Get an entry
     */
    public Boolean getGymLogFinished(int gymLogId) {
        Boolean gymlogfinished = false;
        int finishedint = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        assert db != null;
        Cursor cursor = db.rawQuery("SELECT " + KEY_gymlogfinished + " FROM " + TABLE_gymlog + " where " + KEY_gymlogid + "  = '" + gymLogId + "'", null);
        if (cursor != null) {
            cursor.moveToFirst();
            finishedint = cursor.getInt(0);
            cursor.close();
        }
        // Any nonzero stored value counts as finished, not only 1.
        if (finishedint != 0) {
            gymlogfinished = true;
        }
        db.close();
        return gymlogfinished;
    }

    /**
     * Get an entry
     */
    public String getGymLogNote(int gymLogId) {
        String gymlognote = "";
        SQLiteDatabase db = this.getReadableDatabase();
        assert db != null;
        Cursor cursor = db.rawQuery("SELECT " + KEY_gymlognote + " FROM " + TABLE_gymlog + " where " + KEY_gymlogid + "  = '" + gymLogId + "'", null);
        if (cursor != null) {
            cursor.moveToFirst();
            gymlognote = cursor.getString(0);
            cursor.close();
        }
        db.close();
        return gymlognote;
    }

    /**
     * Update an entry
     */
    public void editGymLog(int gymLogID, LogCreator Log) {
        // Only non-zero numbers and non-empty strings are written, so this method cannot reset a
        // field to 0, clear the note or change the finished or synced flags. Callers pass at least
        // one field, since SQLiteDatabase.update rejects empty values.
        SQLiteDatabase db = this.getWritableDatabase();

        int gymlogworkoutsetcount = Log.getGymlogworkoutsetcount();
        int gymlogworkoutexercisecount = Log.getGymlogworkoutexercisecount();
        int gymlogdayworkoutid = Log.getGymlogdayworkoutid();
        String gymlognote = Log.getGymlognote();
        String gymlogtotaltimeatgym = Log.getGymlogtotaltimeatgym();

        ContentValues values = new ContentValues();
        // Example: a LogCreator with set count 5, other numbers 0 and note null updates only
        // gymlogworkoutsetcount; TextUtils.isEmpty treats null and "" alike.
        if(gymlogworkoutsetcount!=0){
            values.put(KEY_gymlogworkoutsetcount, gymlogworkoutsetcount);
        }
        if(gymlogworkoutexercisecount!=0){
            values.put(KEY_gymlogworkoutexercisecount, gymlogworkoutexercisecount);
        }
        if(gymlogdayworkoutid!=0){
            values.put(KEY_gymlogdayworkoutid, gymlogdayworkoutid);
        }
        if(!TextUtils.isEmpty(gymlognote)){
            values.put(KEY_gymlognote, gymlognote);
        }
        if(!TextUtils.isEmpty(gymlogtotaltimeatgym)){
            values.put(KEY_gymlogtotaltimeatgym, gymlogtotaltimeatgym);
        }

        // update row
        if (db != null) {
            db.update(TABLE_gymlog, values, KEY_gymlogid + " = '" + gymLogID + "'", null);
            db.close();
        }

    }

    /**
     * Creating a Gym Log Entry with only its creation time, returning its id
     */
    public int startGymLog() {
        // Inserts a row holding only its creation time and returns the id that the insert gave it.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        String timeStamp = getDateTime();
        values.put(KEY_datecreated, timeStamp);
        int gymlogid = 0;

        // insert row
        if (db != null) {
            // insert returns the new row id as a long, or -1 on failure, which this cast keeps as
            // -1; 0 is returned only when db is null.
            gymlogid = (int) db.insert(TABLE_gymlog, null, values);
            db.close();
        }

        return gymlogid;
    }

    /**
     * Get the id of the gym log created at the given time
     */
    public int getGymLogIDfromTime(String time) {
        int gymlogidfromtime = 0;

        SQLiteDatabase db = this.getReadableDatabase();
        assert db != null;
        Cursor cursor = db.rawQuery("SELECT " + KEY_gymlogid + " FROM " + TABLE_gymlog + " where " + KEY_datecreated + " = ?", new String[]{time});
        if (cursor != null) {
            cursor.moveToFirst();
            gymlogidfromtime = cursor.getInt(0);
            cursor.close();
        }

        db.close();
        return gymlogidfromtime;
    }

    /**
     * Get logs of a routine
     */
    public List<LogCreator> getSetLogbyRoutineId(int routineId) {
        List<LogCreator> LogList = new ArrayList<>();
        // datetime() parses the stored text for sorting. Limit 3 gives fewer rows when fewer
        // exist, and rows from the same second have no set order.
        String selectQuery = "SELECT  * FROM " + TABLE_setlog + " where " + KEY_setlogworkoutroutineid + " = '" + routineId + "' order  by datetime(" + KEY_datecreated + ") DESC Limit 3";

        SQLiteDatabase db = this.getReadableDatabase();
        assert db != null;
        Cursor c = db.rawQuery(selectQuery, null);
        // looping through all rows and adding them to the list
        if (c.moveToFirst()) {
            do {
                LogCreator setlog = new LogCreator();
                setlog.setSetlogid(c.getInt(c.getColumnIndex(KEY_setlogid)));
                setlog.setSetlogweight1(c.getInt((c.getColumnIndex(KEY_setlogweight1))));
                setlog.setSetlogweight2(c.getInt((c.getColumnIndex(KEY_setlogweight2))));
                setlog.setSetlogweight3(c.getInt((c.getColumnIndex(KEY_setlogweight3))));
                setlog.setSetlogweightconversion(c.getInt((c.getColumnIndex(KEY_setlogweightconversion))));
                setlog.setDatecreated(c.getString(c.getColumnIndex(KEY_datecreated)));

                // adding to the List list
                LogList.add(setlog);
            } while (c.moveToNext());
        }

        if (c != null) {
            c.close();
        }

        db.close();

        return LogList;
    }

    /**
     * Get all logs
     */
    public List<LogCreator> getAllSetLog() {
        List<LogCreator> LogList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_setlog + " order  by datetime(" + KEY_datecreated + ") DESC";

        SQLiteDatabase db = this.getReadableDatabase();
        assert db != null;
        Cursor c = db.rawQuery(selectQuery, null);
        // looping through all rows and adding them to the list
        if (c.moveToFirst()) {
            if (c != null) {
                do {
                    LogCreator setlog = new LogCreator();
                    setlog.setSetlogid(c.getInt(c.getColumnIndex(KEY_setlogid)));
                    setlog.setSetlogworkoutroutineid(c.getInt((c.getColumnIndex(KEY_setlogworkoutroutineid))));
                    setlog.setSetlogweight1(c.getInt((c.getColumnIndex(KEY_setlogweight1))));
                    setlog.setSetlogweight2(c.getInt((c.getColumnIndex(KEY_setlogweight2))));
                    setlog.setSetlogweight3(c.getInt((c.getColumnIndex(KEY_setlogweight3))));
                    setlog.setSetlogweightconversion(c.getInt((c.getColumnIndex(KEY_setlogweightconversion))));
                    setlog.setDatecreated(c.getString(c.getColumnIndex(KEY_datecreated)));
                    setlog.setGymlogid(c.getInt((c.getColumnIndex(KEY_SETLOGGYMLOGID))));
                    // Folds the stored flag to true for any positive value and false otherwise.
                    int setloggymlogsynced = 0;
                    int columnIndex = c.getColumnIndex(KEY_SETLOGSYNCED);
                    int storedSynced = c.getInt(columnIndex);
                    if (storedSynced > 0) {
                        setloggymlogsynced = 1;
                    }
                    if (setloggymlogsynced > 0) {
                        setlog.setSetlogsynced(true);
                    } else {
                        setlog.setSetlogsynced(false);
                    }

                    // adding to the List list
                    LogList.add(setlog);
                } while (c.moveToNext());
            }
        }

        if (c != null) {
            c.close();
        }

        db.close();

        return LogList;
    }

    /**
     * Get all logs
     */
    public List<LogCreator> getAllGymLog() {
        List<LogCreator> LogList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_gymlog + " order  by datetime(" + KEY_datecreated + ") DESC";

        SQLiteDatabase db = this.getReadableDatabase();
        assert db != null;
        Cursor c = db.rawQuery(selectQuery, null);
        // looping through all rows and adding them to the list
        if (c.moveToFirst()) {
            if (c != null) {
                do {
                    LogCreator gymlog = new LogCreator();
                    gymlog.setGymlogid(c.getInt(c.getColumnIndex(KEY_gymlogid)));
                    gymlog.setGymlogworkoutsetcount(c.getInt((c.getColumnIndex(KEY_gymlogworkoutsetcount))));
                    gymlog.setGymlogworkoutexercisecount(c.getInt((c.getColumnIndex(KEY_gymlogworkoutexercisecount))));
                    gymlog.setGymlogdayworkoutid(c.getInt((c.getColumnIndex(KEY_gymlogdayworkoutid))));
                    // Finished and synced are read as integers and mapped to booleans by the same
                    // positive-means-true rule as in getAllSetLog.
                    int storedFinished = c.getInt(c.getColumnIndex(KEY_gymlogfinished));
                    boolean gymlogfinished = false;
                    if (storedFinished > 0) {
                        gymlogfinished = true;
                    }
                    gymlog.setGymlogfinished(gymlogfinished);
                    gymlog.setGymlognote(c.getString(c.getColumnIndex(KEY_gymlognote)));
                    gymlog.setGymlogtotaltimeatgym(c.getString(c.getColumnIndex(KEY_gymlogtotaltimeatgym)));
                    gymlog.setDatecreated(c.getString(c.getColumnIndex(KEY_datecreated)));
                    int gymlogsynced = 0;
                    int columnIndex = c.getColumnIndex(KEY_GYMLOGSYNCED);
                    int storedSynced = c.getInt(columnIndex);
                    if (storedSynced > 0) {
                        gymlogsynced = 1;
                    }
                    if (gymlogsynced > 0) {
                        gymlog.setGymlogsynced(true);
                    } else {
                        gymlog.setGymlogsynced(false);
                    }

                    // adding to the List list
                    LogList.add(gymlog);
                } while (c.moveToNext());
            }
        }

        if (c != null) {
            c.close();
        }

        db.close();

        return LogList;
    }

    // ------------------------ Other methods ----------------//
    private String getDateTime() {
        // Local time to the second, in ASCII digits whatever the device's locale, so that
        // datetime() parses it and text order is time order.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.US);
        // Formats the current instant in the default time zone. A new SimpleDateFormat is built on
        // each call because that class is not thread-safe to share.
        Date date = new Date();
        return dateFormat.format(date);
    }

}
