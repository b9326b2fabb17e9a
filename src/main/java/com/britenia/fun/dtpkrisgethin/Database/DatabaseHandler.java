/*
 * Stores motivations, and the respects recorded against them, in a local SQLite database, and
 * moves each row between Java and the database as a plain value object. The helper builds both
 * tables when the database file is first created and drops and rebuilds them when the version
 * changes. Each public method opens the database itself, runs its statements, maps cursor columns
 * by position into a MotivationDatabase or MotivationRespectDatabase, and closes the database
 * before returning. Motivation lookups fall back to a -1 placeholder object when the id is absent.
 */
package com.britenia.fun.dtpkrisgethin.Database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {
    /**
     * Raising this number makes onUpgrade drop both tables, so every stored row is lost.
     */
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "FeedbackSystem";

    //Table Names
    private static final String TABLE_MOTIVATIONS = "motivation";
    private static final String TABLE_MOTIVATIONRESPECT = "motivationrespect";

    //motivation table coloumns
    private static final String Motivation_ID = "id";
    private static final String Motivation_NAME ="name";
    private static final String Motivation_TITLE = "title";
    private static final String Motivation_TEXT = "text";
    private static final String Motivation_RESPECT = "respect";
    private static final String Motivation_SHOW = "show";

    //motivationrespect table coloumns
    private static final String RESPECT_ID = "respectid";
    /**
     * Stored as TEXT, unlike the integer ids; together with motivationid it must be unique across
     * the respect table.
     */
    private static final String RESPECT_APPID = "appid";
    private static final String RESPECT_MOTIVATIONID = "motivationid";
    /**
     * Integer flag that takes the column default of 0 when an insert leaves it out.
     */
    private static final String RESPECT_SENT = "sent";


    //motivation create string
    private static final String CREATE_MOTIVATION_TABLE = "CREATE TABLE " + TABLE_MOTIVATIONS + " (" +
            Motivation_ID + " INTEGER PRIMARY KEY autoincrement, " +
            Motivation_NAME + " TEXT not null, " +
            Motivation_TITLE + " TEXT not null, " +
            Motivation_TEXT + " TEXT not null, " +
            Motivation_RESPECT + " INTEGER not null," +
            Motivation_SHOW + " INTEGER not null)";

    //motivationrespect create string
    private static final String CREATE_MOTIVATIONRESPECT_TABLE = "CREATE TABLE " + TABLE_MOTIVATIONRESPECT + " (" +
            RESPECT_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            RESPECT_APPID + " TEXT not null, " +
            RESPECT_MOTIVATIONID +" INTEGER not null, " +
            RESPECT_SENT +" INTEGER not null DEFAULT '0', " +
            "UNIQUE("+ RESPECT_APPID +"," + RESPECT_MOTIVATIONID +") ON CONFLICT IGNORE)";


    /**
     * Public, so callers may also build a separate helper instead of sharing the one from
     * getInstance.
     */
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    //shared instance returned by getInstance
    private static DatabaseHandler mInstance = null;

    /**
     * Creates one helper on the first call and returns that same one afterwards; it is built from
     * the application context, so it does not keep the caller's own context alive.
     */
    public static DatabaseHandler getInstance(Context ctx) {
        if (mInstance == null) {
            mInstance = new DatabaseHandler(ctx.getApplicationContext());
        }
        return mInstance;
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created; the column order here fixes the
        // cursor indexes that the reading methods below rely on.
        db.execSQL(CREATE_MOTIVATION_TABLE);
        db.execSQL(CREATE_MOTIVATIONRESPECT_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MOTIVATIONS);
        // Both tables are dropped before being recreated, so an upgrade discards all motivations
        // and respects rather than migrating them.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MOTIVATIONRESPECT);


        // Create tables again
        onCreate(db);
    }


    //**************************************************
    //*******************RESPECT************************
    //**************************************************

    /*
    * insert respect into motivationrespect table
    * id is autoincrement so usually false
    * sent is default 0 so usually false
    * */
    public void addRespect(MotivationRespectDatabase respect,boolean with_id,boolean with_sent) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // With with_id false the id column is left out, so SQLite assigns the next autoincrement
        // value.
        if (with_id){
            values.put(RESPECT_ID,respect.get_respectID());
        }
        values.put(RESPECT_APPID,respect.get_appID());
        values.put(RESPECT_MOTIVATIONID,respect.get_motivationID());
        // Leaving sent out lets the column default of 0 apply.
        if(with_sent){
            values.put(RESPECT_SENT,respect.get_sent());
        }

        assert db != null;
        // Because of UNIQUE(appid, motivationid) ON CONFLICT IGNORE, inserting a pair that already
        // exists stores nothing and raises no error; the return value of insert is dropped, so the
        // caller cannot tell whether a row was added.
        db.insert(TABLE_MOTIVATIONRESPECT, null, values);
        db.close();
    }

    /*
    * read all those motivationrespects and return them in a list
    * note that this method will return all of them
    * you can check who has sent or not by check 'sent' attr in all members
    * */
    public List<MotivationRespectDatabase> getAllMotivationRespects() {
        List<MotivationRespectDatabase> motivationRespectList = new ArrayList<MotivationRespectDatabase>();
        String selectQuery = "SELECT  * FROM " + TABLE_MOTIVATIONRESPECT;

        SQLiteDatabase db = this.getReadableDatabase(); // getwritable also can be used...
        assert db != null;
        // SELECT * returns columns in table order: respectid, appid, motivationid, sent, which is
        // the index order used below.
        @SuppressLint("Recycle") Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Integer columns are read as strings and then parsed; parseInt throws if a value
                // is null or not numeric.
                MotivationRespectDatabase motivationRespect = new MotivationRespectDatabase(
                        Integer.parseInt(cursor.getString(0)),
                        cursor.getString(1),
                        Integer.parseInt(cursor.getString(2)),
                        Integer.parseInt(cursor.getString(3)));

                // Adding motivationRespect to list
                motivationRespectList.add(motivationRespect);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        // The list is empty, not null, when the table has no rows.
        return motivationRespectList;
    }
    /**
     * Returns true when at least one respect row refers to the given motivation id.
     */
    public boolean CheckMotivationIDExistsforRespect(int MotivationID){
        SQLiteDatabase db = this.getReadableDatabase();
        // Kept only if the cursor has no row; EXISTS yields a single row holding 0 or 1.
        String MotivationIDStatement = "-7";
        String CHECKID = "SELECT EXISTS(SELECT "+ RESPECT_ID +" FROM "+ TABLE_MOTIVATIONRESPECT +" WHERE "+ RESPECT_MOTIVATIONID +"="+ MotivationID +" LIMIT 1)";

        assert db != null;
        @SuppressLint("Recycle") Cursor pointer = db.rawQuery(CHECKID, null);
        if (pointer.moveToFirst()) {

            do {
                MotivationIDStatement = pointer.getString(0);

            } while (pointer.moveToNext());
        }
        pointer.close();
        db.close();

        // Example: with a respect row for motivation 5, an argument of 5 reads "1" and returns
        // true; an id with no rows reads "0" and returns false.
        if (Integer.parseInt(MotivationIDStatement) == 1) {
            return true;
        }
        else{
            return false;
        }
    }
    /*
    * update respect values
    * note that default values for insert values were the database ones
    * but values you put into parameter should change that MotivationRespectDatabase and not create new ones
    * */
    public int updateRespect(MotivationRespectDatabase respect) { //values obj like insert
        // Matches the row by respectid, so the object must carry the id assigned at insert, for
        // example one read through getAllMotivationRespects; an object whose id was never set
        // holds 0.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(RESPECT_ID,respect.get_respectID());
        values.put(RESPECT_APPID,respect.get_appID());
        values.put(RESPECT_MOTIVATIONID,respect.get_motivationID());
        // All four columns are written, so sent takes the object's value rather than keeping the
        // row's.
        values.put(RESPECT_SENT,respect.get_sent());

        assert db != null;
        // If the new appid and motivationid pair already belongs to another row, the constraint's
        // IGNORE rule skips the change and 0 rows are reported.
        int state = db.update(TABLE_MOTIVATIONRESPECT, values, RESPECT_ID + " = ?",
                new String[]{String.valueOf(respect.get_respectID())});

        db.close();

        return state;   //number of rows affected
    }

    //**************************************************
    //******************MOTIVATION**********************
    //**************************************************

    /*
    * insert Motivation into motivation table
    * id is autoincrement so usually false
    * */
    public void addMotivation(MotivationDatabase motivation,boolean with_id ) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // Without with_id, the row gets the next autoincrement id.
        if (with_id){
            values.put(Motivation_ID,motivation.get_id());
        }
        values.put(Motivation_NAME,motivation.get_name());
        values.put(Motivation_TITLE,motivation.get_title());
        values.put(Motivation_TEXT,motivation.get_text());
        values.put(Motivation_RESPECT,motivation.get_respect());
        values.put(Motivation_SHOW,motivation.get_show());
        assert db != null;
        // Only the id is unique, so the same text can be stored twice; an id that is already in
        // use makes insert fail, and nothing is stored.
        db.insert(TABLE_MOTIVATIONS, null, values);
        db.close();
    }

    /*
    * read all those Motivations and return them in a list
    * */
    public List<MotivationDatabase> getAllMotivations(String ColumnNametoOrder, String ascORdesc) {
        List<MotivationDatabase> motivationList = new ArrayList<>();
        //select query string for all the Motivations
        String selectQuery = "SELECT  * FROM " + TABLE_MOTIVATIONS + " order by " + ColumnNametoOrder + " " + ascORdesc;

        // ColumnNametoOrder and ascORdesc are placed into the ORDER BY clause exactly as given, so
        // they must be a column of this table and ASC or DESC; for example, ("respect", "DESC")
        // lists the most respected motivation first.
        SQLiteDatabase db = this.getReadableDatabase(); // getwritable also can be used...
        assert db != null;
        @SuppressLint("Recycle") Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Indexes follow the table order: id, name, title, text, respect, show.
                MotivationDatabase motivation = new MotivationDatabase(
                        Integer.parseInt(cursor.getString(0)),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        Integer.parseInt(cursor.getString(4)),
                        Integer.parseInt(cursor.getString(5)));

                // Adding motivation to list
                motivationList.add(motivation);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        // return motivation list
        return motivationList;
    }

    /*
    * update Motivation values by motivation id
    * */
    public int updateMotivation(MotivationDatabase motivation) { //values obj like insert
        // Rewrites every column of the row whose id equals the object's id; returns 0 when no row
        // has that id.
        SQLiteDatabase db = this.getWritableDatabase();

        //motivation data ro update mikone
        ContentValues values = new ContentValues();
        values.put(Motivation_ID,motivation.get_id());
        values.put(Motivation_NAME,motivation.get_name());
        values.put(Motivation_TITLE,motivation.get_title());
        values.put(Motivation_TEXT,motivation.get_text());
        values.put(Motivation_RESPECT,motivation.get_respect());
        values.put(Motivation_SHOW,motivation.get_show());



        //update row
        assert db != null;
        int state = db.update(TABLE_MOTIVATIONS, values, Motivation_ID + " = ?",
                new String[]{String.valueOf(motivation.get_id())});

        db.close();

        return state; //number of rows affected
    }

    public void deleteMotivation(MotivationDatabase motivation) {
        SQLiteDatabase db = this.getWritableDatabase();
        assert db != null;
        // Only the id is used; the object's other fields are ignored, and an id with no matching
        // row deletes nothing.
        db.delete(TABLE_MOTIVATIONS, Motivation_ID + " = ?",
                new String[]{String.valueOf(motivation.get_id())});
        db.close();
    }


    //check id for motivations
    public Boolean CheckMotivationid(int id){
        // Uses the same EXISTS pattern as CheckMotivationIDExistsforRespect, applied to the
        // motivation table's own id.
        SQLiteDatabase db = this.getReadableDatabase();
        String MotivationIDStatement = "-7";
        String CHECKID = "SELECT EXISTS(SELECT " + Motivation_ID + " FROM " + TABLE_MOTIVATIONS + " WHERE " + Motivation_ID + "=" + id + " LIMIT 1)";

        assert db != null;
        @SuppressLint("Recycle") Cursor pointer = db.rawQuery(CHECKID, null);
        if (pointer.moveToFirst()) {

            do {
                MotivationIDStatement = pointer.getString(0);

            } while (pointer.moveToNext());
        }
        pointer.close();
        db.close();

        if (Integer.parseInt(MotivationIDStatement) == 1) {

            return true;
        }
        else{

            return false;
        }
    }

    /*
    * get a motivation with its id column
    * */
    public MotivationDatabase getMotivation(int id) {
        MotivationDatabase motivation;
        // The existence check runs first, so an absent id never reaches the cursor reads below,
        // which would fail on an empty cursor.
        if (CheckMotivationid(id)) {
            SQLiteDatabase db = this.getReadableDatabase();
            assert db != null;
            @SuppressLint("Recycle")
            Cursor cursor = db.query(TABLE_MOTIVATIONS, new String[]{Motivation_ID,
                            Motivation_NAME, Motivation_TITLE, Motivation_TEXT, Motivation_RESPECT, Motivation_SHOW}, Motivation_ID + "=?",
                    new String[]{String.valueOf(id)}, null, null, Motivation_RESPECT + " DESC");
            // The id is the primary key, so the query yields at most one row and the ordering by
            // respect has no effect.
            if (cursor != null) {
                cursor.moveToFirst();
            }

            assert cursor != null;
            motivation = new MotivationDatabase(
                    Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    Integer.parseInt(cursor.getString(4)),
                    Integer.parseInt(cursor.getString(5)));

            cursor.close();
            db.close();
        } else {
            // Placeholder for an absent id: id, respect and show are -1 and the strings are empty,
            // so callers can test get_id() == -1.
            motivation = new MotivationDatabase(-1, "", "", "", -1, -1);
        }

        return motivation;
    }

    //get motivations count
    public int getMotivationsCount() {
        // Counts by fetching every row and reading the cursor's size, so the work grows with the
        // table.
        String countQuery = "SELECT  * FROM " + TABLE_MOTIVATIONS;
        int count = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        assert db != null;
        Cursor cursor = db.rawQuery(countQuery, null);

        if (cursor != null && !cursor.isClosed()) {
            count = cursor.getCount();
            cursor.close();
        }

        db.close();


        // return count
        return count;
    }

    // returns the id of the last row read, or -7 when the table is empty
    public int getMotivationsMaxidNum() {
        SQLiteDatabase db = this.getReadableDatabase();
        String MaxIDStatement = "-7";
        assert db != null;
        @SuppressLint("Recycle") Cursor pointer = db.rawQuery("SELECT " + Motivation_ID + " FROM " + TABLE_MOTIVATIONS , null);
        if (pointer.moveToFirst()) {

            do {
                MaxIDStatement = pointer.getString(0);

            } while (pointer.moveToNext());
        }
        pointer.close();
        db.close();

        // Example: ids read in the order 1, 2, 5 give 5; an empty table leaves the sentinel in
        // place and gives -7.
        return Integer.parseInt(MaxIDStatement);
    }


    /**
     * Looks up the motivation table by name in sqlite_master; the respect table is not checked.
     */
    public boolean CheckTableExists() {
        SQLiteDatabase db = this.getReadableDatabase();

        assert db != null;
        @SuppressLint("Recycle") Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = '" + TABLE_MOTIVATIONS + "'", null);

        if(cursor!=null) {
            // Any matching row means the table exists.
            if(cursor.getCount()>0) {
                cursor.close();
                return true;
            }
            cursor.close();
        }
        return false;
    }


}
