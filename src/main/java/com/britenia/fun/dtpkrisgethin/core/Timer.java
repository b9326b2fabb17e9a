package com.britenia.fun.dtpkrisgethin.core;

import android.os.SystemClock;
import android.widget.TextView;

/**
 * Thread that tracks elapsed seconds until they reach 7200 (two hours).
 */
public class Timer extends Thread {

    // Written by this thread and read by getText on the UI thread
    private volatile int SecondsRemaining = 0;
    private int Starttime;
    private int TimeNow;
    private TextView textview;

    public Timer(TextView textview) {
        this.textview = textview;
    }

    public Timer() {
    }

    public void run() {
        super.run();

        // Elapsed time counts from the start of the thread, not from boot
        Starttime = (int) (SystemClock.elapsedRealtime() / 1000);
        while (SecondsRemaining < 7200) {
            TimeNow = (int) (SystemClock.elapsedRealtime() / 1000);
            SecondsRemaining = TimeNow - Starttime;
        }
    }

    /**
     * Sets TextView text, so it must be called on the UI thread.
     */
    public void getText() {

        // take the reminder seconds
        int s = SecondsRemaining % 60;
        // take the reminder minutes
        int m = (SecondsRemaining / 60) % 60;
        // take the reminder hours
        int h = (SecondsRemaining / 3600) % 24;
        // set the text to Timer
        textview.setText(h + ":" + m + ":" + s);

    }
}
