// Stand-in for Umeng's update agent under its obfuscated name (com.umeng.update.c_2 = UmengUpdateAgent): no update
// server here, so a check reports to the listener, on the main thread, that there is no update.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class c_2 {
    private static UmengUpdateListener listener;

    /** setUpdateListener. */
    public static void a(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    /** update: checks for a newer version. */
    public static void b(Context context) {
        final UmengUpdateListener current = listener;
        if (current == null)
            return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                current.onUpdateReturned(UmengUpdateListener.NO_UPDATE);
            }
        });
    }
}
