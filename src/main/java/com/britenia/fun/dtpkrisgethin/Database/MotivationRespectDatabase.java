/*
 * Holds one row of the respect table as plain fields: the respect id, a text app id, the
 * motivation id it points to, and a sent flag.
 */
package com.britenia.fun.dtpkrisgethin.Database;

public class MotivationRespectDatabase {
    private int _respectID;
    private String _appID;
    private int _motivationID;
    private int _sent;

    public MotivationRespectDatabase() {}

    public MotivationRespectDatabase(int respectID, String appID, int motivationID, int sent) {
        _respectID = respectID;
        _appID = appID;
        _motivationID = motivationID;
        _sent = sent;
    }
    /**
     * The respect id stays 0 until it is assigned at insert, so updateRespect cannot match this
     * object until it is re-read.
     */
    public MotivationRespectDatabase(String appID, int motivationID, int sent) {
        _appID = appID;
        _motivationID = motivationID;
        _sent = sent;
    }
    /**
     * sent stays 0, the same as the column default, so addRespect stores 0 whether with_sent is
     * true or false.
     */
    public MotivationRespectDatabase(String appID, int motivationID) {
        _appID = appID;
        _motivationID = motivationID;
    }

    public int get_respectID() {
        return _respectID;
    }
    public void set_respectID(int respectID) {
        this._respectID = respectID;
    }

    public String get_appID() {
        return _appID;
    }
    public void set_appID(String appID) {
        this._appID = appID;
    }

    public int get_motivationID() {
        return _motivationID;
    }
    public void set_motivationID(int motivationID) {
        this._motivationID = motivationID;
    }

    public int get_sent() {
        return _sent;
    }
    public void set_sent(int sent) {
        this._sent = sent;
    }
}
