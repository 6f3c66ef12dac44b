/*
 * Process-wide debounce that reports whether a click came within 300 ms of the previous call.
 * Every call, blocked or not, restarts the timer.
 */
package util2;

import android.os.SystemClock;

public class FastClickGuard {
    private static long lastClickTime = 0;
    private static final long MIN_INTERVAL_MS = 300;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        long interval = now - lastClickTime;

        lastClickTime = SystemClock.elapsedRealtime();
        return interval <= MIN_INTERVAL_MS;
    }
}
