// Stand-in for Umeng push (com.umeng.message.PushAgent): no push server here; it keeps whether push is enabled,
// in the app's preferences as the SDK would.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

public class PushAgent {
    private final SharedPreferences prefs;

    private PushAgent(Context context) {
        prefs = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
    }

    public static PushAgent getInstance(Context context) {
        return new PushAgent(context.getApplicationContext());
    }

    public void enable() {
        prefs.edit().putBoolean("enabled", true).apply();
    }

    public void disable() {
        prefs.edit().putBoolean("enabled", false).apply();
    }

    public boolean isEnabled() {
        return prefs.getBoolean("enabled", false);
    }
}
