/*
 * Stand-in for the YouTube player API's result codes. A recoverable result offers a dialog that
 * names what is missing; the stand-in's dialog only says so.
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    SUCCESS, SERVICE_MISSING, SERVICE_VERSION_UPDATE_REQUIRED, SERVICE_DISABLED, UNKNOWN_ERROR;

    public boolean isUserRecoverableError() {
        return this == SERVICE_MISSING || this == SERVICE_VERSION_UPDATE_REQUIRED || this == SERVICE_DISABLED;
    }

    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage(this == SERVICE_MISSING ? "The YouTube app is not installed." : "The YouTube app can't play videos: " + this)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
