/*
 * Stand-in for Google Analytics' EasyTracker, an analytics service that no registry serves.
 * It records nothing and sends nothing: the screens only report their start and stop to it.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

public class EasyTracker {

    private static final EasyTracker sInstance = new EasyTracker();

    public static EasyTracker getInstance(Context context) {
        return sInstance;
    }

    public void activityStart(Activity activity) {
    }

    public void activityStop(Activity activity) {
    }
}
