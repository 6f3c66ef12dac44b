package com.norrotro.app.patient;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import platform.PlatformServer;

/**
 * Starts the platform server stand-in (once per JVM) as the proxy of every request, and idles the
 * main looper while requests run on their worker threads.
 */
public final class TestSupport {

    private static final long TIMEOUT_MS = 10000;

    private TestSupport() {
    }

    public static PlatformServer server() {
        try {
            return PlatformServer.startAsProxy();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs what the main looper holds until condition holds; fails after the timeout.
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out waiting on the main looper");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
