/*
 * Writes strings to the Android debug log at level d.
 */
package util2;

import android.util.Log;

/**
 * Debug log of the raw texts the app receives.
 */
public class DebugLog {

    private static final String TAG = "CacheUtil";

    public static void put(String label, String text) {
        Log.d(TAG, label + text);
    }

    public static void log(String tag, String value) {
        // String.valueOf turns a null value into the text "null".
        Log.d(tag, String.valueOf(value));
    }
}
