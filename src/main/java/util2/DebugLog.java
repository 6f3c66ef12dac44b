package util2;

import android.util.Log;

/**
 * Debug log of the raw texts the app receives.
 */
public class DebugLog {

    private static final String TAG = "CacheUtil";

    public static void put(String key, String value) {
        Log.d(TAG, key + value);
    }

    public static void log(String tag, String value) {
        Log.d(tag, String.valueOf(value));
    }
}
