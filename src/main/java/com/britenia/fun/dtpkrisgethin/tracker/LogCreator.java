/*
 * Holds the fields for two linked kinds of log: one weight entry for a set and one gym day entry.
 * setLogWeight fills the set fields and the gymlogid that links the set to a day, while setLogDay
 * fills the day's counts, note, finished flag and time. Neither method touches datecreated,
 * setlogid or the two synced flags, which change only through their own setters. Strings start as
 * empty strings and numbers as 0, so an object read before either method is called reports empty
 * values, not null.
 */
package com.britenia.fun.dtpkrisgethin.tracker;

public class LogCreator {

    /**
     * Starts as an empty string rather than null, so readers before setDatecreated get an empty
     * string.
     */
    String datecreated = "";

    /**
     * Set log fields: an id, a routine id, three weight slots and a conversion value, all ints, so
     * no fractional part is kept.
     */
    int setlogid = 0;
    int setlogworkoutroutineid = 0;
    int setlogweight1 = 0;
    int setlogweight2 = 0;
    int setlogweight3 = 0;
    int setlogweightconversion = 0;
    /**
     * Has no initializer, so, like gymlogsynced, it starts false under Java field defaults.
     */
    boolean setlogsynced;
    
    /**
     * Day log fields; gymlogid is also written by setLogWeight, where it serves as the set entry's
     * link to a day.
     */
    int gymlogid = 0;
    int gymlogworkoutsetcount = 0;
    int gymlogworkoutexercisecount = 0;
    int gymlogdayworkoutid = 0;
    boolean gymlogfinished = false;
    String gymlognote = "";
    String gymlogtotaltimeatgym = "";
    boolean gymlogsynced;
    

    /**
     * Stores a set's routine id, conversion value, three weights and its day id as given, with no
     * range checks; setlogid, setlogsynced and datecreated keep their current values.
     */
    public void setLogWeight(int setlogworkoutroutineid, int setlogweightconversion, int setlogweight1, int setlogweight2, int setlogweight3, int gymlogid) {

        this.setlogworkoutroutineid = setlogworkoutroutineid;
        this.setlogweightconversion = setlogweightconversion;
        this.setlogweight1 = setlogweight1;
        this.setlogweight2 = setlogweight2;
        this.setlogweight3 = setlogweight3;
        this.gymlogid = gymlogid;
    }

    /**
     * Stores the day's summary as given; gymlogid is not among the arguments, so the object keeps
     * whatever id setLogWeight or setGymlogid last stored.
     */
    public void setLogDay(int gymlogworkoutsetcount, int gymlogworkoutexercisecount, int gymlogdayworkoutid, String gymlognote, boolean gymlogfinished, String gymlogtotaltimeatgym) {

        this.gymlogworkoutsetcount = gymlogworkoutsetcount;
        this.gymlogworkoutexercisecount = gymlogworkoutexercisecount;
        this.gymlogdayworkoutid = gymlogdayworkoutid;
        this.gymlognote = gymlognote;
        this.gymlogfinished = gymlogfinished;
        this.gymlogtotaltimeatgym = gymlogtotaltimeatgym;
    }



    public String getDatecreated() {
        return datecreated;
    }

    public void setDatecreated(String datecreated) {
        this.datecreated = datecreated;
    }

    public int getSetlogid() {
        return setlogid;
    }

    public void setSetlogid(int setlogid) {
        this.setlogid = setlogid;
    }

    public int getSetlogworkoutroutineid() {
        return setlogworkoutroutineid;
    }

    public void setSetlogworkoutroutineid(int setlogworkoutroutineid) {
        this.setlogworkoutroutineid = setlogworkoutroutineid;
    }

    public int getSetlogweight1() {
        return setlogweight1;
    }

    public void setSetlogweight1(int setlogweight1) {
        this.setlogweight1 = setlogweight1;
    }

    public int getSetlogweight2() {
        return setlogweight2;
    }

    public void setSetlogweight2(int setlogweight2) {
        this.setlogweight2 = setlogweight2;
    }

    public int getSetlogweight3() {
        return setlogweight3;
    }

    public void setSetlogweight3(int setlogweight3) {
        this.setlogweight3 = setlogweight3;
    }

    public int getSetlogweightconversion() {
        return setlogweightconversion;
    }

    public void setSetlogweightconversion(int setlogweightconversion) {
        this.setlogweightconversion = setlogweightconversion;
    }

    public int getGymlogid() {
        return gymlogid;
    }

    public void setGymlogid(int gymlogid) {
        this.gymlogid = gymlogid;
    }

    public int getGymlogworkoutsetcount() {
        return gymlogworkoutsetcount;
    }

    public void setGymlogworkoutsetcount(int gymlogworkoutsetcount) {
        this.gymlogworkoutsetcount = gymlogworkoutsetcount;
    }

    public int getGymlogworkoutexercisecount() {
        return gymlogworkoutexercisecount;
    }

    public void setGymlogworkoutexercisecount(int gymlogworkoutexercisecount) {
        this.gymlogworkoutexercisecount = gymlogworkoutexercisecount;
    }

    public int getGymlogdayworkoutid() {
        return gymlogdayworkoutid;
    }

    public void setGymlogdayworkoutid(int gymlogdayworkoutid) {
        this.gymlogdayworkoutid = gymlogdayworkoutid;
    }

    /**
     * Reports false until setLogDay or setGymlogfinished stores true.
     */
    public boolean isGymlogfinished() {
        return gymlogfinished;
    }

    public void setGymlogfinished(boolean gymlogfinished) {
        this.gymlogfinished = gymlogfinished;
    }

    public String getGymlognote() {
        return gymlognote;
    }

    public void setGymlognote(String gymlognote) {
        this.gymlognote = gymlognote;
    }

    /**
     * Returns the time exactly as the text it was stored as, since no format is enforced on it.
     */
    public String getGymlogtotaltimeatgym() {
        return gymlogtotaltimeatgym;
    }

    public void setGymlogtotaltimeatgym(String gymlogtotaltimeatgym) {
        this.gymlogtotaltimeatgym = gymlogtotaltimeatgym;
    }

    /**
     * Returns false on a new object, because neither log method sets the synced flags.
     */
    public boolean isSetlogsynced() {
        return setlogsynced;
    }

    public void setSetlogsynced(boolean setlogsynced) {
        this.setlogsynced = setlogsynced;
    }

    public boolean isGymlogsynced() {
        return gymlogsynced;
    }

    public void setGymlogsynced(boolean gymlogsynced) {
        this.gymlogsynced = gymlogsynced;
    }
}
