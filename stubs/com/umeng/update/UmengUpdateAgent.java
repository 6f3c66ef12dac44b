// Stand-in for Umeng's update agent (com.umeng.update.UmengUpdateAgent): no update server here, so a check reports
// to the listener, on the main thread, that there is no update.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
    private static UmengUpdateListener listener;

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    /** Checks for a newer version. */
    public static void update(Context context) {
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
