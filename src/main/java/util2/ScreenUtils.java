/*
 * Caches the default display's metrics in static fields. init must run before any getter, or each
 * getter returns 0. The values are a snapshot from that call and only change when init runs again.
 */
package util2;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtils {
    /**
     * 屏幕宽度，单位px
     */
    private static int width;
    /**
     * 屏幕高度，单位px
     */
    private static int height;
    /**
     * 屏幕密度缩放比例
     */
    private static float density;
    /**
     * 屏幕密度，每屏幕英寸像素点的像素值
     */
    private static int densityDpi;

    public static void init(Context context) {
        final DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        // Pixel sizes follow the orientation current at the time of init, so a later rotation
        // leaves width and height swapped until init is called again.
        width = dm.widthPixels;
        height = dm.heightPixels;
        density = dm.density;
        densityDpi = dm.densityDpi;
    }

    public static int getWidth() {
        return width;
    }

    public static int getHeight() {
        return height;
    }

    public static float getDensity() {
        return density;
    }

    public static int getDensityDpi() {
        return densityDpi;
    }
}
