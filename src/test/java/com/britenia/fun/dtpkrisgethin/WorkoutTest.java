/*
 * Tests the muscle-group screens opened from main through button5 and button1: their lists of
 * exercise pairs, pictures, reps and rests read from the seeded tables, and the Timer stopwatch.
 * The timer tests mix Thread.sleep, which gives the timer's own thread real time to run, with
 * ShadowSystemClock advances, which move the clock it reads, and then idle the main looper so
 * posted text updates land.
 */
package com.britenia.fun.dtpkrisgethin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.britenia.fun.dtpkrisgethin.core.Timer;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** One muscle group's workout, from the seeded tables, with its stopwatch. */
public class WorkoutTest extends AppTest {

    /**
     * Each call starts the app afresh and returns the controller of the chosen group's screen.
     */
    private static ActivityController<Activity> muscleGroup(int buttonId) {
        Activity overview = click(click(start(), R.id.button5).get(), R.id.button1).get();
        return click(overview, buttonId);
    }

    @Test
    public void muscleGroupShowsItsExercisePairsAndSets() {
        ListView chest = muscleGroup(R.id.button2).get().findViewById(R.id.listView);
        // Chest has 12 rows. Row 0 holds the pair Incline Press and Lat Row, and row 6 starts the
        // Bench Press pair.
        assertEquals(12, chest.getAdapter().getCount());
        assertEquals("Incline Press", rowText(chest, 0, R.id.txt1));
        assertEquals("Lat Row", rowText(chest, 0, R.id.txt2));
        ImageView picture = chest.getAdapter().getView(0, null, chest).findViewById(R.id.img1);
        assertEquals(R.drawable.inclinepress, shadowOf(picture.getDrawable()).getCreatedFromResId());
        assertEquals("30 reps", rowText(chest, 1, R.id.rep_txt1));
        assertEquals("45 sec rest", rowText(chest, 1, R.id.rep_txt3));
        assertEquals("Bench Press", rowText(chest, 6, R.id.txt1));
        assertEquals("5 reps", rowText(chest, 7, R.id.rep_txt2));
        // The last row rests 0 seconds.
        assertEquals("0 sec rest", rowText(chest, 11, R.id.rep_txt3));

        ListView legs = muscleGroup(R.id.button1).get().findViewById(R.id.listView);
        // Legs has 17 rows, and row 12 uses the text "Set to failure" in place of a rep count.
        assertEquals(17, legs.getAdapter().getCount());
        assertEquals("Decline Crunch", rowText(legs, 11, R.id.txt1));
        assertEquals("Set to failure", rowText(legs, 12, R.id.rep_txt1));
    }

    @Test
    public void stopwatchRunsUntilPressedAgain() throws InterruptedException {
        ActivityController<Activity> controller = muscleGroup(R.id.button4);
        Activity shoulders = controller.get();
        TextView timer = shoulders.findViewById(R.id.timer_viewer);

        shoulders.findViewById(R.id.Button02).performClick();
        // Waits up to about 5000 one-millisecond sleeps for the started timer to post work to the
        // main looper.
        for (int i = 0; i < 5000 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(1);
        }
        // 65 seconds shows as 0:1:5: hours, minutes and seconds, without zero padding.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(65));
        Thread.sleep(20);
        shoulders.findViewById(R.id.Button02).performClick();
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0:1:5", timer.getText().toString());

        // Once stopped, a further 10 seconds leaves the display unchanged.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0:1:5", timer.getText().toString());

        shoulders.findViewById(R.id.Button02).performClick();
        // After a restart and the screen's pause and stop, the main looper is expected to stay
        // idle.
        controller.pause().stop();
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void timerCountsFromItsOwnStartOnADeviceLongUp() throws InterruptedException {
        TextView text = muscleGroup(R.id.button4).get().findViewById(R.id.timer_viewer);
        // The clock is moved 3 hours ahead before the Timer exists, so a display of 0:1:5 shows it
        // counts from its own start and not from the clock's zero.
        ShadowSystemClock.advanceBy(Duration.ofHours(3));
        Timer timer = new Timer(text);
        timer.start();
        Thread.sleep(50);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(65));
        Thread.sleep(50);
        timer.getText();
        assertEquals("0:1:5", text.getText().toString());
        ShadowSystemClock.advanceBy(Duration.ofHours(2));
        // Timer is a Thread, and join waits up to one second of real time for it to end.
        timer.join(1000);
    }
}
