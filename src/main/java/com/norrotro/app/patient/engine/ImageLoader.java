/*
 * Shows images in views through the app-wide loader held by MyApplication. Each display call
 * builds a BitmapDisplayConfig capped at the view's measured size. It then sets an RGB_565 bitmap
 * config and a placeholder drawable picked by PlaceholderType, and hands the view and address to
 * the loader. Empty or "null" addresses are passed on as a real null.
 */
package com.norrotro.app.patient.engine;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.application.MyApplication;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.BitmapCommonUtils;
import com.lidroid.xutils.bitmap.core.BitmapSize;

public class ImageLoader {
    public static void loadImage(View view, String absoluteFilePath, PlaceholderType type) {
        displayImage(view, absoluteFilePath, type);
    }

    public static void loadRelativeImage(View view, String relativePath, PlaceholderType type) {
        // A relative path is trimmed and appended to the fixed base address; an empty or "null"
        // path gives a null address.
        String imageUrl = ValueUtils.isNullOrEmpty(relativePath) ? null :
                "http://www.clinic-portal.example/app" + relativePath.trim();
        displayImage(view, imageUrl, type);
    }

    public static void displayImage(View view, String imageUrl, PlaceholderType type) {
        BitmapDisplayConfig options = createViewOptions(view);
        options = applyPlaceholder(options, type);

        // Turns the literal text "null" into a real null.
        String uri = ValueUtils.isNullOrEmpty(imageUrl) ? null : imageUrl;
        MyApplication.getInstance().getImageLoader().display(view, uri, options, null);
    }

    public static BitmapDisplayConfig createOptions(Context context) {
        BitmapDisplayConfig options = new BitmapDisplayConfig();
        options.setBitmapMaxSize(BitmapCommonUtils.getScreenSize(context));
        return options;
    }

    public static BitmapDisplayConfig createViewOptions(View view) {
        BitmapDisplayConfig options = new BitmapDisplayConfig();
        // Before layout, the measured width and height are 0, so the cap is 0 by 0.
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        options.setBitmapMaxSize(new BitmapSize(width, height));
        return options;
    }

    @SuppressWarnings("unused")
    public static BitmapDisplayConfig createRoundedOptions(Context context, float radius) {
        BitmapDisplayConfig options = new BitmapDisplayConfig();
        // The screen size is scaled by the radius factor rather than the view size.
        options.setBitmapMaxSize(BitmapCommonUtils.getScreenSize(context).scale(radius));
        return options;
    }

    public static BitmapDisplayConfig applyPlaceholder(BitmapDisplayConfig options, PlaceholderType type) {
        // RGB_565 uses two bytes per pixel and has no alpha channel, which halves memory compared
        // with ARGB_8888.
        options.setBitmapConfig(Bitmap.Config.RGB_565);

        Resources resources = MyApplication.getInstance().getResources();
        Drawable drawable;
        switch (type) {
            case TYPE_USER:
                drawable = resources.getDrawable(R.mipmap.image_default);
                break;
            case TYPE_DOCTOR_LARGE:
                drawable = resources.getDrawable(R.mipmap.login_user_normal);
                break;
            case TYPE_DOCTOR_SMALL:
                drawable = resources.getDrawable(R.mipmap.userinfo_icon_default);
                break;
            case TYPE_HOSPITAL:
                drawable = resources.getDrawable(R.mipmap.logo);
                break;
            // TYPE_OTHER lands here and gets the same logo as TYPE_HOSPITAL.
            default:
                drawable = resources.getDrawable(R.mipmap.logo);
                break;
        }
        // The same drawable is shown while loading and after a failure; the passed options object
        // is changed in place and returned.
        options.setLoadingDrawable(drawable);
        options.setLoadFailedDrawable(drawable);
        return options;
    }
}
