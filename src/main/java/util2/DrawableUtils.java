/*
 * Resolves a ShapeRes constant to its drawable through the application-wide Resources, so callers
 * need no Context.
 */
package util2;

import android.graphics.drawable.Drawable;

import com.norrotro.app.patient.application.MyApplication;

public class DrawableUtils {
    public static Drawable getDrawable(ShapeRes shapeRes) {
        return MyApplication.getInstance().getResources().getDrawable(shapeRes.resId);
    }
}
