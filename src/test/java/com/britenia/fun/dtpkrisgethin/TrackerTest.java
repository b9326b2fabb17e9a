/*
 * Covers the day-workout tracker: the select screen's counts, day list and one-time policy dialog,
 * the crash apology, a full ten-set workout stored in LogDatabase and posted to the server,
 * refused weights, notes and quitting, backing out before starting, TimeDiff's relative dates, the
 * history list and the kilogram setting. Helpers build gym logs, start a tracker at a spinner
 * position and fill the weights dialog; each test starts from `start()` and the `server` field of
 * AppTest.
 */
package com.britenia.fun.dtpkrisgethin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.britenia.fun.dtpkrisgethin.cache.CacheLog;
import com.britenia.fun.dtpkrisgethin.core.TimeDiff;
import com.britenia.fun.dtpkrisgethin.tracker.LogCreator;
import com.britenia.fun.dtpkrisgethin.tracker.LogDatabase;
import com.britenia.fun.dtpkrisgethin.webservices.CacheManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Choosing, tracking and reviewing a day workout. */
public class TrackerTest extends AppTest {

    /**
     * The activity reached from main's button5. Its button2 leads to the select screen.
     */
    private static Activity options(MainActivity main) {
        return click(main, R.id.button5).get();
    }

    /** The tracker for the day workout at the spinner's position, started from the select screen. */
    private static Activity track(Activity select, int dayWorkout) {
        ((Spinner) select.findViewById(R.id.TrackerSelector_Spinner)).setSelection(dayWorkout);
        // The stored day-workout id is the spinner position plus one: position 1 is stored as 2
        // and position 0 as 1, as the checks below expect.
        return click(select, R.id.button).get();
    }

    /**
     * Only the day workout, finished flag and total time vary here. The note is always empty,
     * which the back test relies on.
     */
    private static LogCreator gymLog(int dayWorkout, boolean finished, String totalTime) {
        LogCreator log = new LogCreator();
        log.setLogDay(10, 2, dayWorkout, "", finished, totalTime);
        return log;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Works on the most recent dialog, so the weights dialog must be the last one opened.
     */
    private static void submitWeights(String weight1, String weight2) {
        Dialog weights = ShadowDialog.getLatestDialog();
        ((EditText) weights.findViewById(R.id.input_ex1)).setText(weight1);
        ((EditText) weights.findViewById(R.id.input_ex2)).setText(weight2);
        weights.findViewById(R.id.button).performClick();
    }

    /**
     * Logs for day 2 finished, day 2 unfinished and day 3 finished give 2 completed, 3 attempts
     * and 1 unfinished row.
     */
    @Test
    public void selectShowsThePolicyOnceTheDayWorkoutsAndTheCounts() {
        MainActivity main = start();
        LogDatabase.getInstance(main).createGymLog(gymLog(2, true, "0:40:00"));
        LogDatabase.getInstance(main).createGymLog(gymLog(2, false, "0:10:00"));
        LogDatabase.getInstance(main).createGymLog(gymLog(3, true, "0:50:00"));
        Activity options = options(main);
        Activity select = click(options, R.id.button2).get();

        Dialog policy = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.Tracker_Policy_dialog_text), ((TextView) policy.findViewById(R.id.dialogText)).getText().toString());
        Spinner spinner = select.findViewById(R.id.TrackerSelector_Spinner);
        assertEquals(4, spinner.getCount());
        assertEquals("Legs and Upper Abs", spinner.getItemAtPosition(0));
        assertEquals("Shoulder and Traps", spinner.getItemAtPosition(3));
        assertEquals("2", text(select, R.id.totalcompleteddtp));
        assertEquals("3", text(select, R.id.totaldtpattempts));
        assertEquals(1, LogDatabase.getInstance(main).GymLogNumofRowsWithCompleteCheck(false));

        // After the dialog record is cleared, opening the select screen a second time shows no
        // policy dialog, so the policy appears only once.
        ShadowDialog.reset();
        click(options, R.id.button2);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void crashApologyShowsOnlyWhenTheNewestLogCrashed() throws InterruptedException {
        // The newest log is found by its stored date, whatever digits the device's locale writes
        Locale.setDefault(new Locale("ar", "EG"));
        MainActivity main = start();
        LogDatabase.getInstance(main).createGymLog(gymLog(1, false, null));
        // Sleeping just over a second keeps each log's stored date different from the one before,
        // so exactly one log is the newest.
        Thread.sleep(1100);
        LogDatabase.getInstance(main).createGymLog(gymLog(1, true, "0:45:00"));
        Activity options = options(main);
        click(options, R.id.button2);
        // The newest log is finished, so no apology appears even though an older log crashed.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        Thread.sleep(1100);
        LogDatabase.getInstance(main).createGymLog(gymLog(1, false, null));
        // The gym-log-changed flag is raised after the new crashed log is written and before the
        // select screen is opened again.
        CacheManager.getInstance(main).setmGymLogChanged(true);
        click(options, R.id.button2);
        assertEquals(main.getString(R.string.dtp_crash_appology), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(1, CacheLog.getsInstance(main).getLogNoteswithTime().get(0).size());
    }

    @Test
    public void trackingAWorkoutToTheEndLogsAndSyncsEverySet() {
        MainActivity main = start();
        Activity tracker = track(click(options(main), R.id.button2).get(), 1);
        assertEquals(main.getString(R.string.Tracker_main_tutorial_text),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogText)).getText().toString());
        assertEquals("Chest and Back", text(tracker, R.id.textView5));
        assertEquals("Incline Press", text(tracker, R.id.textView8));

        // The first press starts the workout and relabels the button. Each later press opens the
        // weights dialog.
        tracker.findViewById(R.id.nextandrest).performClick();
        assertEquals("Submit Weight & Rest", text(tracker, R.id.nextandrest));
        for (int set = 1; set <= 10; set++) {
            assertEquals("Set " + set, text(tracker, R.id.settxt2));
            tracker.findViewById(R.id.nextandrest).performClick();
            // Set n submits n*10 and n*10+5, for example 30 and 35 for set 3.
            submitWeights(String.valueOf(set * 10), String.valueOf(set * 10 + 5));
            if (set == 1) {
                assertEquals(View.VISIBLE, tracker.findViewById(R.id.txt_rest).getVisibility());
                assertFalse(tracker.findViewById(R.id.nextandrest).isEnabled());
                assertEquals("10 lbs", text(tracker, R.id.historyweight11));
            }
            // 121 seconds of main-looper time is taken as long enough for the rest after a set to
            // end before the next press.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        }
        assertEquals("ALL DONE", text(tracker, R.id.nextandrest));
        assertEquals("Done", text(tracker, R.id.button));
        LogCreator gymLog = LogDatabase.getInstance(main).getAllGymLog().get(0);
        assertTrue(gymLog.isGymlogfinished());
        assertEquals(2, gymLog.getGymlogdayworkoutid());
        // The stored total time must match the time shown on screen.
        assertEquals(text(tracker, R.id.totaltime), gymLog.getGymlogtotaltimeatgym());

        idleUntil(() -> server.received("addsetlog").size() == 10 && server.received("addgymlog").size() == 1);
        for (Map<String, String> setLog : server.received("addsetlog")) {
            // Forms may arrive out of order, so the set number comes from the routine id minus 15:
            // id 18 is set 3, which must carry 30 and 35.
            int set = Integer.parseInt(setLog.get("setlogworkoutroutineid")) - 15;
            assertEquals(String.valueOf(set * 10), setLog.get("setlogweight1"));
            assertEquals(String.valueOf(set * 10 + 5), setLog.get("setlogweight2"));
            // Every set log points at the id of the local gym log, not at a server id.
            assertEquals(String.valueOf(gymLog.getGymlogid()), setLog.get("setloggymlogid"));
        }
        Map<String, String> sentGymLog = server.received("addgymlog").get(0);
        assertEquals("1", sentGymLog.get("gymlogfinished"));
        assertEquals("2", sentGymLog.get("gymlogdayworkoutid"));
        assertEquals(CacheManager.getInstance(main).getUniqueID(), sentGymLog.get("userdeviceid"));
        // Marked synced once the server's replies arrive
        idleUntil(() -> LogDatabase.getInstance(main).getAllSetLog().stream().allMatch(LogCreator::isSetlogsynced)
                && LogDatabase.getInstance(main).getAllGymLog().get(0).isGymlogsynced());
    }

    @Test
    public void trackerRefusesMissingWeightsKeepsTheNoteAndQuitsUnfinished() {
        MainActivity main = start();
        Activity tracker = track(click(options(main), R.id.button2).get(), 0);
        tracker.findViewById(R.id.nextandrest).performClick();
        // The main looper is run until idle after the start, before the first weights are entered.
        shadowOf(Looper.getMainLooper()).idle();

        tracker.findViewById(R.id.nextandrest).performClick();
        submitWeights("", "");
        assertEquals("You did not enter a weight", ShadowToast.getTextOfLatestToast());
        // The toast record is cleared, so the next check needs a toast raised by the second
        // submit.
        ShadowToast.reset();
        // A single weight is refused like two empty ones, and no set log is stored.
        submitWeights("100", "");
        assertEquals("You did not enter a weight", ShadowToast.getTextOfLatestToast());
        assertTrue(LogDatabase.getInstance(main).getAllSetLog().isEmpty());

        tracker.findViewById(R.id.takenote).performClick();
        Dialog notes = ShadowDialog.getLatestDialog();
        ListView previous = notes.findViewById(R.id.notes_listview);
        // With no notes stored for this workout, the list holds one placeholder line.
        assertEquals("No previous notes for this workout.", previous.getAdapter().getItem(0));
        // Saving with an empty note comes first, then the real note is saved.
        notes.findViewById(R.id.btn_saveNote).performClick();
        ((EditText) notes.findViewById(R.id.txt_note)).setText("Felt strong");
        notes.findViewById(R.id.btn_saveNote).performClick();

        tracker.findViewById(R.id.watchvideo).performClick();
        // The YouTube stub's intent names a package that nothing resolves under Robolectric, and
        // its SERVICE_MISSING dialog carries this message.
        assertEquals("The YouTube app is not installed.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        tracker.findViewById(R.id.button).performClick();
        // Quitting through the dialog stores the log unfinished, with the note, day id 1 for
        // position 0 and a non-empty total time.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_back).performClick();
        assertTrue(tracker.isFinishing());
        LogCreator gymLog = LogDatabase.getInstance(main).getAllGymLog().get(0);
        assertFalse(gymLog.isGymlogfinished());
        assertEquals("Felt strong", gymLog.getGymlognote());
        assertEquals(1, gymLog.getGymlogdayworkoutid());
        assertFalse(gymLog.getGymlogtotaltimeatgym().isEmpty());
    }

    @Test
    public void backBeforeStartLeavesAndChangesNoGymLog() {
        MainActivity main = start();
        LogDatabase.getInstance(main).createGymLog(gymLog(2, true, "0:40:00"));
        Activity tracker = track(click(options(main), R.id.button2).get(), 0);

        // Backing out before the first press must leave the one existing log exactly as gymLog
        // built it.
        tracker.onBackPressed();
        assertTrue(tracker.isFinishing());
        List<LogCreator> logs = LogDatabase.getInstance(main).getAllGymLog();
        assertEquals(1, logs.size());
        assertEquals(2, logs.get(0).getGymlogdayworkoutid());
        assertEquals("0:40:00", logs.get(0).getGymlogtotaltimeatgym());
        assertEquals("", logs.get(0).getGymlognote());
    }

    @Test
    public void weightHistoryDatesReadAsTimeAgo() {
        MainActivity main = start();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        // Thirty seconds ago reads as "Just now". Five and a half minutes reads as 5 minutes, so
        // part-minutes are dropped.
        assertEquals("Just now", TimeDiff.getTimeDiffString(format.format(new Date(now - 30_000)), main));
        assertEquals("5 minutes ago", TimeDiff.getTimeDiffString(format.format(new Date(now - 5 * 60_000 - 30_000)), main));
        // Seventy minutes reads as 1 hour, and three hours and one minute as 3 hours.
        assertEquals("1 hour ago", TimeDiff.getTimeDiffString(format.format(new Date(now - 70 * 60_000)), main));
        assertEquals("3 hours ago", TimeDiff.getTimeDiffString(format.format(new Date(now - 3 * 3_600_000 - 60_000)), main));
        // A string not in the yyyy-MM-dd HH:mm:ss pattern comes back unchanged.
        assertEquals("2015/06/01", TimeDiff.getTimeDiffString("2015/06/01", main));
    }

    @Test
    public void historyListsTheLogsWithoutCrashes() {
        MainActivity main = start();
        LogDatabase.getInstance(main).createGymLog(gymLog(2, true, "0:40:00"));
        LogDatabase.getInstance(main).createGymLog(gymLog(1, false, null));
        LogDatabase.getInstance(main).createGymLog(gymLog(4, false, "0:10:00"));
        ListView history = click(click(options(main), R.id.button2).get(), R.id.button1).get().findViewById(R.id.tracker_history_list);

        // Three logs were written but only two rows are listed. The unfinished log with a null
        // total time is left out.
        assertEquals(2, history.getAdapter().getCount());
        List<String> rows = List.of(
                rowText(history, 0, R.id.txt_type) + "|" + rowText(history, 0, R.id.txt_time) + "|" + rowText(history, 0, R.id.txt_status),
                rowText(history, 1, R.id.txt_type) + "|" + rowText(history, 1, R.id.txt_time) + "|" + rowText(history, 1, R.id.txt_status));
        // Row order is not fixed by this test, so the rows are checked as a set: day 2 is Chest
        // and Back, and day 4 is Shoulder and Traps.
        assertTrue(rows.contains("Chest and Back|0:40:00|Completed"));
        assertTrue(rows.contains("Shoulder and Traps|0:10:00|Incomplete"));
        // The logs were written moments before, so their date reads as "Just now".
        assertEquals("Just now", rowText(history, 0, R.id.txt_date));
    }

    @Test
    public void kilogramsChosenInSettingsShowInTheWeightsDialog() {
        MainActivity main = start();
        Activity select = click(options(main), R.id.button2).get();
        shadowOf(select).clickMenuItem(R.id.menu_settings);
        PreferenceActivity settings = (PreferenceActivity) next(select).get();
        ((ListPreference) settings.findPreference("weightUnit")).setValue("2");

        Activity tracker = track(select, 2);
        tracker.findViewById(R.id.nextandrest).performClick();
        // The first press starts the workout and the second opens the weights dialog, where the
        // unit appears.
        tracker.findViewById(R.id.nextandrest).performClick();
        assertEquals("kg", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.weightunit1)).getText().toString());
    }
}
