/*
 * Static wrappers around the application's SharedPreferences, fetched lazily once and cached. Each
 * write uses its own editor and commit(), which writes to disk synchronously on the calling
 * thread. A sequence of puts therefore costs one disk write each.
 */
package util2;

import android.content.SharedPreferences;

import com.norrotro.app.patient.application.MyApplication;

public class SharedPrefsUtils {
    private static SharedPreferences prefs;

    /**
     * Synchronized so that concurrent first calls fetch the preferences only once.
     */
    private static synchronized SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = MyApplication.getInstance().getPreferences();
        }
        return prefs;
    }

    public static void printAll() {
        System.out.println(getPrefs().getAll());
    }

    public static void clear() {
        // Removes every key in this preference file, including keys written outside this class.
        getPrefs().edit().clear().commit();
    }

    public static void putString(String key, String value) {
        // A null value removes the key rather than storing null.
        getPrefs().edit().putString(key, value).commit();
    }

    public static String getString(String key) {
        // Missing keys give null here, and 0 from getInt and getLong. getBoolean uses the
        // caller's default.
        return getPrefs().getString(key, null);
    }

    public static void putInt(String key, int value) {
        getPrefs().edit().putInt(key, value).commit();
    }

    public static int getInt(String key) {
        // A stored 0 and a missing key look the same here. A key holding another type throws
        // ClassCastException.
        return getPrefs().getInt(key, 0);
    }

    /**
     * value is unboxed, so passing null throws.
     */
    public static void putBoolean(String key, Boolean value) {
        getPrefs().edit().putBoolean(key, value).commit();
    }

    public static void putLong(String key, long value) {
        getPrefs().edit().putLong(key, value).commit();
    }

    public static long getLong(String key) {
        return getPrefs().getLong(key, 0);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }

    public static void remove(String key) {
        // Removing a missing key is a no-op, though commit() still runs.
        getPrefs().edit().remove(key).commit();
    }
}
