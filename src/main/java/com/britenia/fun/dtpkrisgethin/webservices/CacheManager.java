package com.britenia.fun.dtpkrisgethin.webservices;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Process-wide keeper of this install's id, kept in the app's preferences, and of the flag that
 * tells CacheLog to read the gym logs again.
 */
public class CacheManager {

    private static final String KEY_UNIQUE_ID = "uniqueID";

    private static CacheManager sInstance;

    private final SharedPreferences mPrefs;

    private boolean mGymLogChanged = false;

    private CacheManager(Context context) {
        mPrefs = context.getSharedPreferences("CacheManager", Context.MODE_PRIVATE);
    }

    public static CacheManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CacheManager(context.getApplicationContext());
        }
        return sInstance;
    }

    // Made once per install and kept, so every request and respect carries the same id
    public String getUniqueID() {
        String uniqueID = mPrefs.getString(KEY_UNIQUE_ID, null);
        if (uniqueID == null) {
            uniqueID = UUID.randomUUID().toString();
            mPrefs.edit().putString(KEY_UNIQUE_ID, uniqueID).commit();
        }
        return uniqueID;
    }

    public void setmGymLogChanged(boolean gymLogChanged) {
        mGymLogChanged = gymLogChanged;
    }

    public boolean getmGymLogChanged() {
        return mGymLogChanged;
    }

    // Forgets the kept id and the flag; the next getUniqueID makes a new id
    public void logout() {
        mPrefs.edit().clear().commit();
        mGymLogChanged = false;
    }
}
