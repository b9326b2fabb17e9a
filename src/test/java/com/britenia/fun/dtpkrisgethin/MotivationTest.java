/*
 * Tests the motivation board against FeedbackServer: loading motivations, respecting each one
 * once, resending a respect the server refused, treating a stalled server as a failed connection,
 * and the checks on the add form. Respects are sent when the board stops, so tests stop the
 * activity and then wait on the server's records. The board and position helpers read the list's
 * two-line rows.
 */
package com.britenia.fun.dtpkrisgethin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.ListView;

import com.britenia.fun.dtpkrisgethin.Database.DatabaseHandler;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** The motivation board, its respects, and adding a motivation. */
public class MotivationTest extends AppTest {

    @Test
    public void boardLoadsFromTheServerAndRespectsEachMotivationOnce() {
        server.addMotivation("Kris", "Never quit", "Train hard");
        server.addMotivation("Anna", "Eat clean", "Six meals a day");
        ActivityController<Activity> board = click(start(), R.id.button3);
        ListView list = board.get().findViewById(R.id.listmotivation);
        // The list fills only after the server's reply lands, so the test waits for two rows
        // before clicking.
        idleUntil(() -> board(list).size() == 2);

        shadowOf(list).performItemClick(position(list, "Eat clean"));
        // After a respect, the respected motivation moves to the top with Respects: 1. Only the
        // start of the board's text is compared.
        idleUntil(() -> board(list).toString().startsWith("{Eat clean=By: Anna\nRespects: 1\n\nSix meals a day, Never quit="));

        // Position 0 now holds the motivation just respected, so this click must be refused with a
        // toast.
        shadowOf(list).performItemClick(0);
        assertEquals("You have already respected this motivation", ShadowToast.getTextOfLatestToast());
        shadowOf(list).performItemClick(position(list, "Never quit"));
        // A TreeMap sorts the rows by title, so the order of two rows with equal counts does not
        // matter.
        idleUntil(() -> new TreeMap<>(board(list)).toString().equals("{Eat clean=By: Anna\nRespects: 1\n\nSix meals a day, Never quit=By: Kris\nRespects: 1\n\nTrain hard}"));
        assertTrue(board(list).get("Eat clean").startsWith("By: Anna\nRespects: 1"));

        // Stopping the board sends the respects, and both must reach setrespecttable.
        board.pause().stop();
        idleUntil(() -> server.received("setrespecttable").size() == 2);
        List<String> respected = new ArrayList<>();
        for (Map<String, String> respect : server.received("setrespecttable")) {
            respected.add(respect.get("motivationid"));
        }
        assertTrue(respected.containsAll(List.of("1", "2")));
        assertEquals("1", server.motivations().get(0).get("respect"));
        assertEquals("1", server.motivations().get(1).get("respect"));
    }

    @Test
    public void aRespectTheServerRefusedIsSentAgainOnTheNextStop() {
        server.addMotivation("Kris", "Never quit", "Train hard");
        ActivityController<Activity> board = click(start(), R.id.button3);
        ListView list = board.get().findViewById(R.id.listmotivation);
        idleUntil(() -> board(list).size() == 1);

        // Clearing the server drops its motivations, so the respect sent on stop is refused and
        // stays unsent in the local DatabaseHandler table.
        server.clear();
        shadowOf(list).performItemClick(0);
        board.pause().stop();
        // The wait ends once the app has logged under that tag, which shows the refused reply has
        // been handled.
        idleUntil(() -> !ShadowLog.getLogsForTag("Alex").isEmpty());
        // A get_sent value of 0 marks a respect that is still to be sent.
        assertEquals(0, new DatabaseHandler(board.get()).getAllMotivationRespects().get(0).get_sent());
        server.addMotivation("Kris", "Never quit", "Train hard");
        // Restart followed by stop runs onStop again, which resends the stored respect now that
        // the motivation exists again.
        board.restart().stop();
        idleUntil(() -> server.received("setrespecttable").size() == 1);
        assertEquals("1", server.motivations().get(0).get("respect"));
    }

    @Test(timeout = 20000)
    public void aStalledServerCountsAsNoConnection() throws IOException {
        MainActivity main = start();
        // It takes the connection but never answers
        try (ServerSocket stalled = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // With a backlog of 1 on loopback the connect succeeds, but nothing is ever read or
            // answered, so only a timeout can end the request.
            System.setProperty("dtp.server", "http://127.0.0.1:" + stalled.getLocalPort());
            long began = System.nanoTime();
            click(main, R.id.button3);
            // The click must return within 15 seconds, so the board's network access must give up
            // on its own timeout.
            assertTrue(System.nanoTime() - began < 15_000_000_000L);
            assertEquals("Network access failed", ShadowToast.getTextOfLatestToast());
        } finally {
            // Restores the address so later tests reach the shared server.
            System.setProperty("dtp.server", server.url());
        }
    }

    @Test
    public void addingAMotivationChecksItsFieldsThenShowsItOnTheBoard() {
        MainActivity main = start();
        idleUntil(() -> server.received("adduser").size() == 1);
        Activity board = click(main, R.id.button3).get();
        Activity add = click(board, R.id.button).get();
        EditText name = add.findViewById(R.id.motivationnameinput);
        EditText title = add.findViewById(R.id.motivationtitleinput);
        EditText text = add.findViewById(R.id.motivationtextinput);

        title.setText("Grow");
        text.setText("Eat, train, sleep");
        // A name of only spaces counts as blank, like an empty field.
        name.setText("  ");
        add.findViewById(R.id.btnSubmitMotivation).performClick();
        assertEquals("Please don't leave any blank fields.", ShadowToast.getTextOfLatestToast());
        // A name of twenty characters is refused as too long. Neither refused input may send a
        // request.
        name.setText("Abcdefghijklmnopqrst");
        add.findViewById(R.id.btnSubmitMotivation).performClick();
        assertEquals("Please write a shorter name.", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertTrue(server.received("addmotivation").isEmpty());

        name.setText("Kris");
        // On loopback the app's reachability check can overtake Volley's POST, which a real
        // network's round trip never lets happen: hold the app's AsyncTasks until the POST landed.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                // Waits at most 500 rounds of 10 ms, about five seconds, and then lets the queued
                // tasks run anyway.
                for (int i = 0; i < 500 && server.received("addmotivation").isEmpty(); i++) {
                    Thread.sleep(10);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        add.findViewById(R.id.btnSubmitMotivation).performClick();
        assertTrue(add.isFinishing());
        // The form finishes with result code 7. That code is fed back to the board below, after
        // which the board shows the new entry.
        assertEquals(7, shadowOf(add).getResultCode());
        Map<String, String> sent = server.received("addmotivation").get(0);
        assertEquals("Kris", sent.get("name"));
        assertEquals("Grow", sent.get("title"));
        assertEquals("Eat, train, sleep", sent.get("text"));

        shadowOf(board).receiveResult(new Intent(board, add.getClass()), 7, null);
        ListView list = board.findViewById(R.id.listmotivation);
        // The board then shows only the new motivation, because the server held no others in this
        // test.
        idleUntil(() -> board(list).keySet().equals(Set.of("Grow")));
    }

    /** The board's rows in order, title to text; none before the first load. */
    private static Map<String, String> board(ListView list) {
        Map<String, String> rows = new LinkedHashMap<>();
        // The adapter check lets this run before the first load sets an adapter, and then returns
        // an empty map.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            rows.put(rowText(list, i, android.R.id.text1), rowText(list, i, android.R.id.text2));
        }
        return rows;
    }

    /**
     * Finds a row by its title, because the order on the board changes with respects.
     */
    private static int position(ListView list, String title) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (rowText(list, i, android.R.id.text1).equals(title)) {
                return i;
            }
        }
        throw new AssertionError(title + " is not on the board");
    }
}
