package com.britenia.fun.dtpkrisgethin.core;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Input is the countdown length in seconds, where 0 counts up instead. Progress is elapsed or
 * remaining seconds. The result is the last value reached.
 */
public class Counter extends AsyncTask<Integer, Integer, Integer> {

    // asynctask的三个generic types:
    // The type of the parameters sent to the task upon execution.
    // The type of the progress units published during the background computation.
    // The type of the result of the background computation.

    private ProgressBar progress;
    private TextView textview;
    int SecondsRemaining;
    int Starttime;
    int TimeNow;

    // for timer Timer
    public Counter(ProgressBar progress, TextView textview) {

        this.progress = progress;
        this.textview = textview;
    }

    // Constructor for countDOWNtimer
    public Counter(TextView textview) {

        // The ProgressBar stays null with this constructor.
        this.textview = textview;
    }

    @Override
    protected void onPreExecute() {

        // elapsedRealtime keeps running through deep sleep and ignores wall-clock changes, so
        // elapsed seconds stay correct.
        Starttime = (int) (SystemClock.elapsedRealtime() / 1000);
        // Starting at 1 lets the countdown loop's "> 0" test pass on its first check.
        SecondsRemaining = 1;
    }

    @Override
    protected Integer doInBackground(Integer... counttime) {

        // counttime[0] == 0 counts up, otherwise counts down from counttime[0] seconds
        if (counttime[0] == 0) {

            // 如果过了2 个钟, 就breaking the loop.
            while (SecondsRemaining < 7200) {
                TimeNow = (int) (SystemClock.elapsedRealtime() / 1000);
                SecondsRemaining = TimeNow - Starttime;
                publishProgress(SecondsRemaining); //call onProgressupdate
                if(isCancelled())
                    break;
            }

        } else {

            while (SecondsRemaining > 0) {
                TimeNow = (int) (SystemClock.elapsedRealtime() / 1000);
                // For example, start 1000, length 60 and now 1015 give 45 seconds remaining.
                SecondsRemaining = Starttime + counttime[0] - TimeNow;
                // 叫呢一个method 去update UI, UI change里面有onProgressUpdate()method
                publishProgress(SecondsRemaining);

                // if the counterTask.cancel() called, stop the loop
                if (isCancelled())
                    break;
            }
        }

        // After a full countdown this is 0 or below. After cancelling it is the last value
        // computed.
        return SecondsRemaining;
        // loop完了之后返回countSeconds然后传进onpostexecute()
    }

    // update the progress on the UI thread
    @Override
    protected void onProgressUpdate(Integer... remainingtime) {

        // take the reminder seconds
        int s = remainingtime[0] % 60;
        // take the reminder minutes
        int m = (remainingtime[0] / 60) % 60;
        // take the reminder hours
        int h = (remainingtime[0] / 3600) % 24;
        // set the text to Timer
        textview.setText(h + ":" + m + ":" + s);
    }

    @Override
    protected void onPostExecute(Integer result) {

        super.onPostExecute(result);

    }

    @Override
    protected void onCancelled() {

    }
}
