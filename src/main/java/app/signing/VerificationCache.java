/*
 * Remembers the last CA-verified person for a sliding ten-minute window and is shared app-wide
 * through InstanceHolder.
 */
package app.signing;

import android.os.SystemClock;

import com.norrotro.app.patient.model.Person;

public class VerificationCache {

    private static final long VALIDITY_MS = 10 * 60 * 1000;

    /**
     * Starting one full window in the past makes a fresh or cleared cache read as expired, because
     * elapsed realtime is never negative.
     */
    private long verifiedAt = -VALIDITY_MS;

    private Person person;

    VerificationCache() {
    }

    public static VerificationCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public boolean isRecentlyVerified(String caId) {
        if (person != null) {
            if (person.getCaId().equals(caId)) {
                return checkAndRefresh();
            }
        }
        return false;
    }

    public void markVerified(Person person) {
        this.person = person;
        verifiedAt = SystemClock.elapsedRealtime();
    }

    public void clear() {
        person = null;
        verifiedAt = -VALIDITY_MS;
    }

    // A successful check extends the validity window from now on.
    private boolean checkAndRefresh() {
        // For example, verified at 1,000,000 ms and checked at 1,500,000: 500,000 is below
        // 600,000, so the result is true and the window restarts at 1,500,000.
        boolean result = SystemClock.elapsedRealtime() - verifiedAt < VALIDITY_MS;
        if (result) {
            verifiedAt = SystemClock.elapsedRealtime();
        }
        return result;
    }
}
