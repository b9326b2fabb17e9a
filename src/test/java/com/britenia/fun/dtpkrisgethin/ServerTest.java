/*
 * Checks the app's round trips with the `server` field, a FeedbackServer from AppTest: gym logs
 * posted through NetworkManager come back as world-trend counts, trends fetched while the trends
 * screen is stopped are kept in the default shared preferences, the feedback form blocks an empty
 * submit and posts three values plus the device id, and logout replaces CacheManager's unique ID.
 * Every test drives screens from `start()` through `click`, whose ActivityController gives the
 * activity reached.
 */
package com.britenia.fun.dtpkrisgethin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.britenia.fun.dtpkrisgethin.tracker.LogCreator;
import com.britenia.fun.dtpkrisgethin.tracker.LogDatabase;
import com.britenia.fun.dtpkrisgethin.webservices.CacheManager;
import com.britenia.fun.dtpkrisgethin.webservices.NetworkManager;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** World trends, feedback and logging out. */
public class ServerTest extends AppTest {

    /**
     * Reached from main through button5 and then button2; three tests start from this screen.
     */
    private static Activity trackerSelect(MainActivity main) {
        return click(click(main, R.id.button5).get(), R.id.button2).get();
    }

    @Test
    public void worldTrendsShowTheNumbersTheServerCounted() {
        MainActivity main = start();
        // Two of the three logs are finished, so FeedbackServer.ranking gives 3 tries and 2
        // completed. All three carry this device's id, so the single-device record is also 2.
        for (boolean finished : new boolean[]{true, false, true}) {
            LogCreator log = new LogCreator();
            log.setLogDay(10, 2, 2, "", finished, "0:30:00");
            LogDatabase.getInstance(main).createGymLog(log);
        }
        // One call is expected to post every stored gym log, so the next line waits for three
        // forms, not one.
        NetworkManager.getInstance(main).sendDatatoServerwithTag(main.getString(R.string.server_access_tag_addgymlog), new String[]{""});
        // The trends screen is only opened after the server holds all three forms, so the ranking
        // it fetches counts them.
        idleUntil(() -> server.received("addgymlog").size() == 3);

        Activity trends = click(trackerSelect(main), R.id.button2).get();
        TextView tries = trends.findViewById(R.id.totalworldwidedtptries);
        // The count arrives after the screen opens, so it is polled rather than read once.
        idleUntil(() -> tries.getText().toString().equals("3"));
        assertEquals("2", ((TextView) trends.findViewById(R.id.totalworldwidedtp)).getText().toString());
        assertEquals("2", ((TextView) trends.findViewById(R.id.totaldtpuserrecord)).getText().toString());
    }

    @Test
    public void worldTrendsShowNumbersThatArrivedWhileTheScreenWasStopped() {
        MainActivity main = start();
        ActivityController<Activity> trends;
        // FeedbackServer.handle picks its answer while holding the lock on the same object, so
        // holding it here keeps any request waiting until pause and stop have run.
        synchronized (server) { // the server answers only after the screen has stopped
            trends = click(trackerSelect(main), R.id.button2).pause().stop();
        }
        // The test waits until the reply the stopped screen received has been stored under this
        // key.
        idleUntil(() -> PreferenceManager.getDefaultSharedPreferences(trends.get()).contains("totalworldwidedtptries"));
        trends.restart();
        // No gym logs were posted in this test, so ranking's `logs.size()` is 0.
        assertEquals("0", ((TextView) trends.get().findViewById(R.id.totalworldwidedtptries)).getText().toString());
    }

    @Test
    public void feedbackSendsItsThreeValuesAndRefusesAnEmptyText() {
        MainActivity main = start();
        Activity select = trackerSelect(main);
        shadowOf(select).clickMenuItem(R.id.menu_feedback);
        Activity feedback = next(select).get();

        feedback.findViewById(R.id.btnCreateProduct).performClick();
        assertEquals("Please don't leave any blank fields.", ShadowToast.getTextOfLatestToast());
        // The empty submit only shows a toast and keeps the form open.
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.inputEmail)).setText("me@example.org");
        ((Spinner) feedback.findViewById(R.id.spinner)).setSelection(2);
        ((EditText) feedback.findViewById(R.id.inputDesc)).setText("Add a rowing day");
        feedback.findViewById(R.id.btnCreateProduct).performClick();
        assertTrue(feedback.isFinishing());
        // FeedbackServer stores no form that lacks `userdeviceid`, so this single form also proves
        // the id was sent.
        idleUntil(() -> server.received("addfeedback").size() == 1);
        Map<String, String> sent = server.received("addfeedback").get(0);
        assertEquals("Add a rowing day", sent.get("feedback"));
        assertEquals("me@example.org", sent.get("feedbackemail"));
        // Spinner position 2 is expected to be sent as the title "Tracker".
        assertEquals("Tracker", sent.get("feedbacktitle"));
        assertEquals(CacheManager.getInstance(main).getUniqueID(), sent.get("userdeviceid"));
    }

    @Test
    public void logoutForgetsTheDeviceId() {
        MainActivity main = start();
        String before = CacheManager.getInstance(main).getUniqueID();
        // The second read proves the ID stays the same between calls and is not made fresh on
        // every read.
        assertEquals(before, CacheManager.getInstance(main).getUniqueID());
        NetworkManager.getInstance(main).logout();
        String after = CacheManager.getInstance(main).getUniqueID();
        assertNotEquals(before, after);
        // After logout the new ID stays the same on later reads.
        assertEquals(after, CacheManager.getInstance(main).getUniqueID());
    }
}
