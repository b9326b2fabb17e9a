package com.britenia.fun.dtpkrisgethin;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/**
 * Not part of the test run: the README's start command. Starts the app from its launcher under
 * Robolectric, with the server stand-in, and prints what its first screen shows.
 */
public class StartApp extends AppTest {

    @Test
    public void showFirstScreen() {
        MainActivity main = start();
        idleUntil(() -> server.received("adduser").size() == 1);
        System.out.println("== " + main.getTitle() + " ==");
        ViewGroup screen = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < screen.getChildCount(); i++) {
            System.out.println("[ " + ((TextView) screen.getChildAt(i)).getText() + " ]");
        }
        System.out.println("Device " + server.received("adduser").get(0).get("userdeviceid") + " registered with the server stand-in at " + server.url());
    }
}
