// Stand-in for xUtils' BitmapDisplayConfig: size limit, pixel format and the placeholder drawables.
package bitmap;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import imagesize.ImageSize;

public class DisplayConfig {

    ImageSize maxSize;
    Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    Drawable loadingDrawable;
    Drawable failedDrawable;

    public void setMaxSize(ImageSize maxSize) {
        this.maxSize = maxSize;
    }

    public void setBitmapConfig(Bitmap.Config bitmapConfig) {
        this.bitmapConfig = bitmapConfig;
    }

    public void setLoadingDrawable(Drawable loadingDrawable) {
        this.loadingDrawable = loadingDrawable;
    }

    public void setFailedDrawable(Drawable failedDrawable) {
        this.failedDrawable = failedDrawable;
    }
}
