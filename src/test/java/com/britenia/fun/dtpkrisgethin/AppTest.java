/*
 * Base class for Robolectric tests that drive the app through its screens. A static block starts
 * one FeedbackServer on a free port for every test class and points the dtp.server system property
 * at it. Before each test the server's records are cleared and the static self-typed fields of the
 * app's singletons are set to null. Helpers start the launcher, build the screen a click started,
 * wait for replies that arrive on other threads, and read list rows.
 */
package com.britenia.fun.dtpkrisgethin;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.britenia.fun.dtpkrisgethin.Database.DatabaseHandler;
import com.britenia.fun.dtpkrisgethin.cache.CacheLog;
import com.britenia.fun.dtpkrisgethin.tracker.LogDatabase;
import com.britenia.fun.dtpkrisgethin.tracker.workoutDatabase;
import com.britenia.fun.dtpkrisgethin.webservices.CacheManager;
import com.britenia.fun.dtpkrisgethin.webservices.NetworkManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import feedbackserver.FeedbackServer;

/**
 * Starts the app the way a user does, against the server stand-in on loopback. The app's
 * singletons outlive a test in Robolectric's sandbox, so each test starts with new ones.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final FeedbackServer server;

    static {
        try {
            // Port 0 lets the system pick a free port. A failure to bind aborts class loading
            // through the IllegalStateException.
            server = new FeedbackServer(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Tests that point this property elsewhere must set it back to server.url() afterwards.
        System.setProperty("dtp.server", server.url());
    }

    @Before
    public void newProcess() throws Exception {
        server.clear();
        for (Class<?> singleton : new Class<?>[]{NetworkManager.class, CacheManager.class, workoutDatabase.class,
                LogDatabase.class, CacheLog.class, DatabaseHandler.class}) {
            for (java.lang.reflect.Field field : singleton.getDeclaredFields()) {
                // Only static fields whose type is the class itself are cleared, as with
                // CacheManager's sInstance. Any other static state survives between tests.
                if (field.getType() == singleton && java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    /** Launches the app from its launcher activity. */
    protected static MainActivity start() {
        // setup() runs create, start and resume, so MainActivity has already called its database
        // seeding and its adduser send when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Presses a view and returns the screen it opened. */
    protected static <T extends Activity> ActivityController<T> click(Activity from, int viewId) {
        assertNotNull(from.findViewById(viewId));
        from.findViewById(viewId).performClick();
        return next(from);
    }

    /** The screen that the activity started last, started as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> ActivityController<T> next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        try {
            // The class is loaded from the intent's component name, so the next screen is built
            // with the very intent the app started, extras included.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds; the network answers on other threads. */
    protected static void idleUntil(BooleanSupplier condition) {
        // At most 1000 rounds with a 10 ms sleep each give a condition roughly ten seconds, plus
        // idle time, before the test fails.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    protected static String rowText(ListView list, int position, int textId) {
        // Builds a fresh row view with no recycled view, then reads the TextView with the given
        // id.
        return ((android.widget.TextView) list.getAdapter().getView(position, null, list).findViewById(textId)).getText().toString();
    }
}
