// Stand-in for xUtils' BitmapCommonUtils.getScreenSize: the display size in pixels.
package bitmap;

import android.content.Context;
import android.util.DisplayMetrics;

import imagesize.ImageSize;

public class ScreenHelper {

    public static ImageSize getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new ImageSize(dm.widthPixels, dm.heightPixels);
    }
}
