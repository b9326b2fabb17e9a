/*
 * Plain data holder with two groups of fields: routine entries (workout type, three rep counts,
 * rest) and day workouts (name, a from/to routine id pair, set count, image). Each bulk method
 * fills one group. Both write the single shared datecreated field, and neither sets an id.
 */
package com.britenia.fun.dtpkrisgethin.tracker;

public class RoutineGenerator {

    //TABLE - TRACKER DAY WORKOUT ROUTINE
    int routineid;
    /**
     * Package-private, so classes in this package can read and write them directly as well as
     * through the accessors.
     */
    int routineworkouttypeid;
    int routinerep1;
    int routinerep2;
    int routinerep3;
    int routinerest;
    /**
     * Shared by both groups; calling either bulk method overwrites it.
     */
    String datecreated;
    //TABLE - TRACKER TOTAL DAY WORKOUT
    int dayworkoutid;
    String dayworkoutname;
    /**
     * Stored exactly as given; nothing checks that the from id is not above the to id.
     */
    int dayworkoutroutinefromid;
    int dayworkoutroutinetoid;
    int dayworkoutnumofsets;
    int dayworkoutimage;

    //TABLE - TRACKER DAY WORKOUT ROUTINE
    public void CreateReps(String datecreated, int routineworkouttypeid, int routinerep1, int routinerep2, int routinerep3, int routinerest) {
        this.setDatecreated(datecreated);
        this.setRoutineworkouttypeid(routineworkouttypeid);
        this.setRoutinerep1(routinerep1);
        this.setRoutinerep2(routinerep2);
        this.setRoutinerep3(routinerep3);
        this.setRoutinerest(routinerest);
    }

    //TABLE - TRACKER TOTAL DAY WORKOUT
    public void createTotalDayWorkout(String datecreated, String dayworkoutname, int dayworkoutroutinefromid, int dayworkoutroutinetoid, int dayworkoutnumofsets, int dayworkoutimage) {
        this.setDatecreated(datecreated);
        this.setDayworkoutname(dayworkoutname);
        this.setDayworkoutroutinefromid(dayworkoutroutinefromid);
        this.setDayworkoutroutinetoid(dayworkoutroutinetoid);
        this.setDayworkoutnumofsets(dayworkoutnumofsets);
        this.setDayworkoutimage(dayworkoutimage);
    }

    public String getDatecreated() {
        return datecreated;
    }

    public void setDatecreated(String datecreated) {
        this.datecreated = datecreated;
    }

    public int getRoutineid() {
        return routineid;
    }

    public void setRoutineid(int routineid) {
        this.routineid = routineid;
    }

    public int getRoutineworkouttypeid() {
        return routineworkouttypeid;
    }

    public void setRoutineworkouttypeid(int routineworkouttypeid) {
        this.routineworkouttypeid = routineworkouttypeid;
    }

    public int getRoutinerep1() {
        return routinerep1;
    }

    public void setRoutinerep1(int routinerep1) {
        this.routinerep1 = routinerep1;
    }

    public int getRoutinerep2() {
        return routinerep2;
    }

    public void setRoutinerep2(int routinerep2) {
        this.routinerep2 = routinerep2;
    }

    public int getRoutinerep3() {
        return routinerep3;
    }

    public void setRoutinerep3(int routinerep3) {
        this.routinerep3 = routinerep3;
    }

    public int getRoutinerest() {
        return routinerest;
    }

    public void setRoutinerest(int routinerest) {
        this.routinerest = routinerest;
    }

    public int getDayworkoutid() {
        return dayworkoutid;
    }

    public void setDayworkoutid(int dayworkoutid) {
        this.dayworkoutid = dayworkoutid;
    }

    public String getDayworkoutname() {
        return dayworkoutname;
    }

    public void setDayworkoutname(String dayworkoutname) {
        this.dayworkoutname = dayworkoutname;
    }

    public int getDayworkoutroutinefromid() {
        return dayworkoutroutinefromid;
    }

    public void setDayworkoutroutinefromid(int dayworkoutroutinefromid) {
        this.dayworkoutroutinefromid = dayworkoutroutinefromid;
    }

    public int getDayworkoutroutinetoid() {
        return dayworkoutroutinetoid;
    }

    public void setDayworkoutroutinetoid(int dayworkoutroutinetoid) {
        this.dayworkoutroutinetoid = dayworkoutroutinetoid;
    }

    public int getDayworkoutnumofsets() {
        return dayworkoutnumofsets;
    }

    public void setDayworkoutnumofsets(int dayworkoutnumofsets) {
        this.dayworkoutnumofsets = dayworkoutnumofsets;
    }

    public int getDayworkoutimage() {
        return dayworkoutimage;
    }

    public void setDayworkoutimage(int dayworkoutimage) {
        this.dayworkoutimage = dayworkoutimage;
    }
}
