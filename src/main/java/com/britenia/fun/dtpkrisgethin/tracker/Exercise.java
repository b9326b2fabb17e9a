/*
 * Holds, in one mutable object, the fields of three kinds of record: a workout type, an exercise
 * and a body part. Each Create method fills only its own group of fields plus the shared
 * datecreated, so the other groups keep their defaults (0 for ints, null for strings) unless they
 * are set through the getters and setters. Calling two Create methods on one object leaves both
 * groups filled, with datecreated taken from the later call.
 */
package com.britenia.fun.dtpkrisgethin.tracker;

/**
 * Standard class used to initialize the entities
 * Exercise, BodyPart, and WorkoutType
 */
public class Exercise {
    /**
     * Shared by all three record kinds, so whichever Create method or setter runs last decides its
     * value.
     */
    String datecreated;
    /**
     * Body part fields; bpid is not a parameter of CreateBodyPart, so only setBpid changes it.
     */
    int bpid;
    String bdpart;
    /**
     * Exercise fields; exid is not a parameter of CreateExercise, so only setExid changes it.
     */
    int exid;
    String exname;
    int exbodypartid;
    int eximage;
    String exdescription;
    String exvideo;
    /**
     * Workout type fields; as with the other ids, wktypeid changes only through setWktypeid.
     */
    int wktypeid;
    int wktypecodenum;
    String wktypecodename;
    int wktypenumofexercises;
    String wktypename;
    String wktypeabreviation;
    /**
     * Three fixed slots for the exercises of a workout type; there is no list, so
     * wktypenumofexercises is stored as given and is never checked against how many slots are
     * non-zero.
     */
    int wktypeexercise1;
    int wktypeexercise2;
    int wktypeexercise3;


    /**
     * Fills the workout type group and datecreated from its nine arguments without validation, so
     * nulls and any int values are stored as passed, and the exercise and body part fields are
     * left as they were.
     */
    public void CreateWorkoutType(String datecreated, int wktypecodenum,String wktypecodename,
                                  int wktypenumofexercises, String wktypename,String wktypeabreviation,
                                  int wktypeexercise1, int wktypeexercise2, int wktypeexercise3 )
    {

        this.datecreated=datecreated;
        this.wktypeid=wktypeid;
        this.wktypecodenum=wktypecodenum;
        this.wktypecodename=wktypecodename;
        this.wktypenumofexercises=wktypenumofexercises;
        this.wktypename=wktypename;
        this.wktypeexercise1=wktypeexercise1;
        this.wktypeabreviation=wktypeabreviation;
        this.wktypeexercise2=wktypeexercise2;
        this.wktypeexercise3=wktypeexercise3;
    }





    /**
     * Fills the exercise group and datecreated; arguments are stored as given, with no check that
     * exbodypartid matches any stored bpid.
     */
    public void CreateExercise(String datecreated, String exname, int exbodypartid,
                               String exdescription, int eximage, String exvideo)
    {
        this.datecreated=datecreated;
        this.exid=exid;
        this.exname=exname;
        this.exbodypartid=exbodypartid;
        this.exdescription=exdescription;
        this.eximage=eximage;
        this.exvideo=exvideo;
    }
    /**
     * Fills bdpart and datecreated only; calling it after CreateExercise or CreateWorkoutType on
     * the same object replaces the date they stored.
     */
    public void CreateBodyPart(String datecreated, String bdpart){

        this.datecreated=datecreated;
        this.bpid=bpid;
        this.bdpart=bdpart;
    }




    /**
     * Returns null until a Create method or setDatecreated has stored a value.
     */
    public String getDatecreated() {
        return datecreated;
    }

    public void setDatecreated(String datecreated) {
        this.datecreated = datecreated;
    }

    public int getBpid() {
        return bpid;
    }

    public void setBpid(int bpid) {
        this.bpid = bpid;
    }

    public String getBdpart() {
        return bdpart;
    }

    public void setBdpart(String bdpart) {
        this.bdpart = bdpart;
    }

    public int getExid() {
        return exid;
    }

    public void setExid(int exid) {
        this.exid = exid;
    }

    public String getExname() {
        return exname;
    }

    public void setExname(String exname) {
        this.exname = exname;
    }

    public int getExbodypartid() {
        return exbodypartid;
    }

    public void setExbodypartid(int exbodypartid) {
        this.exbodypartid = exbodypartid;
    }

    public int getEximage() {
        return eximage;
    }

    public void setEximage(int eximage) {
        this.eximage = eximage;
    }

    public String getExdescription() {
        return exdescription;
    }

    public void setExdescription(String exdescription) {
        this.exdescription = exdescription;
    }

    public String getExvideo() {
        return exvideo;
    }

    public void setExvideo(String exvideo) {
        this.exvideo = exvideo;
    }

    public int getWktypeid() {
        return wktypeid;
    }

    public void setWktypeid(int wktypeid) {
        this.wktypeid = wktypeid;
    }

    public int getWktypecodenum() {
        return wktypecodenum;
    }

    public void setWktypecodenum(int wktypecodenum) {
        this.wktypecodenum = wktypecodenum;
    }

    public String getWktypecodename() {
        return wktypecodename;
    }

    public void setWktypecodename(String wktypecodename) {
        this.wktypecodename = wktypecodename;
    }

    public int getWktypenumofexercises() {
        return wktypenumofexercises;
    }

    public void setWktypenumofexercises(int wktypenumofexercises) {
        this.wktypenumofexercises = wktypenumofexercises;
    }

    public String getWktypename() {
        return wktypename;
    }

    public void setWktypename(String wktypename) {
        this.wktypename = wktypename;
    }

    public String getWktypeabreviation() {
        return wktypeabreviation;
    }

    public void setWktypeabreviation(String wktypeabreviation) {
        this.wktypeabreviation = wktypeabreviation;
    }

    /**
     * Each of the three slot getters returns 0 for a slot never set, whether by CreateWorkoutType
     * or by its own setter.
     */
    public int getWktypeexercise1() {
        return wktypeexercise1;
    }

    public void setWktypeexercise1(int wktypeexercise1) {
        this.wktypeexercise1 = wktypeexercise1;
    }

    public int getWktypeexercise2() {
        return wktypeexercise2;
    }

    public void setWktypeexercise2(int wktypeexercise2) {
        this.wktypeexercise2 = wktypeexercise2;
    }

    public int getWktypeexercise3() {
        return wktypeexercise3;
    }

    public void setWktypeexercise3(int wktypeexercise3) {
        this.wktypeexercise3 = wktypeexercise3;
    }


}
