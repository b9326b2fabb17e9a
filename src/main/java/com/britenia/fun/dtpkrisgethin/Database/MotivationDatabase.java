/*
 * Holds one row of the motivation table (id, name, title, text, respect count and show flag) as
 * plain fields with getters and setters, and carries it into and out of DatabaseHandler.
 */
package com.britenia.fun.dtpkrisgethin.Database;

public class MotivationDatabase {
    private int _id;
    private String _name;
    private String _title;
    private String _text;
    private int _respect;
    private int _show;

    /**
     * Leaves id at 0 and the strings null; those columns are declared not null, so inserting an
     * object built this way stores nothing.
     */
    public MotivationDatabase() {
    }

    public MotivationDatabase(int id, String name, String title, String text, int respect, int show) {
        _id = id;
        _name = name;
        _title = title;
        _text = text;
        _respect = respect;
        _show = show;
    }

    /**
     * For new rows: the id stays 0, so pass with_id false to addMotivation and let SQLite assign
     * one.
     */
    public MotivationDatabase(String name, String title, String text, int respect, int show) {
        _name = name;
        _title = title;
        _text = text;
        _respect = respect;
        _show = show;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int id) {
        this._id = id;
    }

    public String get_name() {
        return _name;
    }

    public void set_name(String name) {
        this._name = name;
    }

    public String get_title() {
        return _title;
    }

    public void set_title(String title) {
        this._title = title;
    }

    public String get_text() {
        return _text;
    }

    public void set_text(String text) {
        this._text = text;
    }

    public int get_respect() {
        return _respect;
    }

    public void set_respect(int respect) {
        this._respect = respect;
    }

    public int get_show() {
        return _show;
    }

    public void set_show(int show) {
        this._show = show;
    }
}
