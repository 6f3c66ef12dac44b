/*
 * One-line toast helpers that use the application context, so callers need no Activity. Each
 * overload takes either literal text or a string resource id, with a short or long duration.
 */
package util2;

import android.widget.Toast;

import com.norrotro.app.patient.application.MyApplication;

public class ToastUtils {
    public static void showShort(String text) {
        Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String text) {
        Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_LONG).show();
    }

    public static void showShort(int stringRes) {
        Toast.makeText(MyApplication.getInstance(), stringRes, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(int stringRes) {
        Toast.makeText(MyApplication.getInstance(), stringRes, Toast.LENGTH_LONG).show();
    }
}
