/*
 * Static helpers that turn date strings into epoch milliseconds with shared SimpleDateFormat
 * patterns, plus a pass-through to the boot-relative clock.
 */
package util2;

import android.os.SystemClock;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DateTimeUtils {
    /**
     * SimpleDateFormat keeps mutable parse state, so callers sharing these instances across
     * threads must serialize their use.
     */
    public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    private DateTimeUtils() {
        throw new AssertionError();
    }

    /**
     * Returns null instead of throwing when the text does not match the format; the ParseException
     * is only printed.
     */
    public static Long parseMillis(String strDate, SimpleDateFormat format) {
        Long millis = null;
        try {
            millis = format.parse(strDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    public static Long parseDateTime(String strDate) {
        return parseMillis(strDate, DATE_TIME_FORMAT);
    }

    /**
     * Milliseconds since boot, including deep sleep; it ignores wall-clock changes, so it only
     * suits measuring intervals.
     */
    public static Long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
