package util2;

import android.content.SharedPreferences;

import com.norrotro.app.patient.application.MyApplication;

public class SharedPrefsUtils {
    private static SharedPreferences prefs;

    /**
     * Fetched lazily from MyApplication and cached. It is synchronized so that concurrent first
     * calls agree on one instance.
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

    public static void clear2() {
        // commit() writes synchronously and blocks the calling thread; every writer in this class
        // does the same.
        getPrefs().edit().clear().commit();
    }

    public static void putString2(String key, String v) {
        getPrefs().edit().putString(key, v).commit();
    }

    public static String getString2(String key) {
        // Missing keys give null here, and 0 from getInt2 and getLong2. getBoolean2 uses the
        // caller's default.
        return getPrefs().getString(key, null);
    }

    public static void putInt2(String key, int v) {
        getPrefs().edit().putInt(key, v).commit();
    }

    public static int getInt2(String key) {
        return getPrefs().getInt(key, 0);
    }

    /**
     * v is unboxed, so passing null throws.
     */
    public static void putBoolean2(String key, Boolean v) {
        getPrefs().edit().putBoolean(key, v).commit();
    }

    public static void putLong2(String key, long v) {
        getPrefs().edit().putLong(key, v).commit();
    }

    public static long getLong2(String key) {
        return getPrefs().getLong(key, 0);
    }

    public static boolean getBoolean2(String key, boolean defaultV) {
        return getPrefs().getBoolean(key, defaultV);
    }

    public static void remove2(String key) {
        getPrefs().edit().remove(key).commit();
    }
}
