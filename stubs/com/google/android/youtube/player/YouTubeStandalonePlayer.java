/*
 * Stand-in for the YouTube player API, which hands the video to the YouTube app on the device.
 * The intent names that app; where it is not installed nothing resolves it, and the caller shows
 * the service-missing dialog.
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.Intent;

public final class YouTubeStandalonePlayer {

    static final String EXTRA_RESULT = "initialization_result";

    private YouTubeStandalonePlayer() {
    }

    public static Intent createVideoIntent(Activity activity, String developerKey, String videoId,
                                           int timeMillis, boolean autoplay, boolean lightboxMode) {
        return new Intent("com.google.android.youtube.api.StandalonePlayerActivity.START")
                .setPackage("com.google.android.youtube")
                .putExtra("developer_key", developerKey)
                .putExtra("video_id", videoId)
                .putExtra("start_time_millis", timeMillis)
                .putExtra("autoplay", autoplay)
                .putExtra("lightbox_mode", lightboxMode);
    }

    public static YouTubeInitializationResult getReturnedInitializationResult(Intent data) {
        String name = data == null ? null : data.getStringExtra(EXTRA_RESULT);
        return name == null ? YouTubeInitializationResult.UNKNOWN_ERROR : YouTubeInitializationResult.valueOf(name);
    }
}
