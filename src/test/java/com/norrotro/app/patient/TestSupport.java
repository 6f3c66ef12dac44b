/*
 * Helpers shared by the Robolectric tests. Requests run on worker threads and post their results
 * to the main looper, which moves only when a test idles it, so idleUntil is the wait every other
 * helper and test relies on. offline swaps the proxy port for the length of one step.
 */
package com.norrotro.app.patient;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norrotro.app.patient.application.LoginCallback;
import com.norrotro.app.patient.application.UserSession;
import com.norrotro.app.patient.model.Person;

import java.net.InetAddress;
import java.net.ServerSocket;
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
            // Any startup failure becomes an AssertionError, so callers need no throws clause.
            return PlatformServer.startAsProxy();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Logs the seeded user in through the session, as LoginActivity does, and gives the user. */
    public static Person login() {
        // A one-slot array lets the anonymous callback hand the user out to this method.
        final Person[] person = new Person[1];
        UserSession.getInstance().login("13800138000", "123456", new LoginCallback() {
            @Override
            public void onSuccess(Person p, String userKey) {
                person[0] = p;
            }

            @Override
            public void onFailure() {
                throw new AssertionError("login failed");
            }
        });
        idleUntil(() -> person[0] != null);
        return person[0];
    }

    /** Runs the step with every request failing: the proxy port is one that nothing listens on. */
    public static void offline(Runnable step) throws Exception {
        String port = System.getProperty("http.proxyPort");
        try {
            // Port 0 asks the system for a free port; closing the socket at once leaves a port on
            // which nothing listens, so every proxied connection is refused.
            ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
            closed.close();
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
            step.run();
        } finally {
            // Restored in finally, so the next test is back on the server's port even if the step
            // throws.
            System.setProperty("http.proxyPort", port);
        }
    }

    /**
     * Runs what the main looper holds until condition holds; fails after the timeout.
     */
    public static void idleUntil(BooleanSupplier condition) {
        // The looper is idled before each check, so a condition that already holds after one pass
        // returns without sleeping. With a 10000 ms timeout and 10 ms sleeps, a condition is
        // checked roughly a thousand times before the test fails.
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
