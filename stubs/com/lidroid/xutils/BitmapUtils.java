// Stand-in for xUtils' BitmapUtils: loads an image over HTTP on a worker thread, decodes it to the
// configured size and sets it on the view on the main thread; pause()/resume() hold new loads back
// while a list scrolls.
package com.lidroid.xutils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.core.BitmapSize;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapUtils {

    public interface Callback {
        void onLoaded(View view, String uri, Bitmap bitmap);
    }

    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Memory-only cache holding at most 32 bitmaps, since LruCache counts each entry as 1 by
     * default; xUtils also keeps a disk cache.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(32);
    private final Map<View, String> latest = new WeakHashMap<View, String>();
    private boolean paused;

    public void display(final View view, final String uri, final BitmapDisplayConfig config, final Callback callback) {
        latest.put(view, uri);
        Bitmap cached = uri == null ? null : cache.get(uri);
        if (cached != null) {
            show(view, uri, cached, config, callback);
            return;
        }
        setDrawable(view, uri == null ? config.getLoadFailedDrawable() : config.getLoadingDrawable());
        if (uri == null)
            return;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                waitWhilePaused();
                final Bitmap bitmap = load(uri, config);
                if (bitmap != null)
                    cache.put(uri, bitmap);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A recycled row may have been given another image meanwhile.
                        if (uri.equals(latest.get(view)))
                            show(view, uri, bitmap, config, callback);
                    }
                });
            }
        });
    }

    public synchronized void pause() {
        paused = true;
    }

    public synchronized void resume() {
        paused = false;
        notifyAll();
    }

    private synchronized void waitWhilePaused() {
        while (paused) {
            try {
                wait();
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void show(View view, String uri, Bitmap bitmap, BitmapDisplayConfig config, Callback callback) {
        if (bitmap == null) {
            setDrawable(view, config.getLoadFailedDrawable());
            return;
        }
        if (view instanceof ImageView)
            ((ImageView) view).setImageBitmap(bitmap);
        else
            view.setBackgroundDrawable(new BitmapDrawable(view.getResources(), bitmap));
        if (callback != null)
            callback.onLoaded(view, uri, bitmap);
    }

    private static void setDrawable(View view, Drawable drawable) {
        if (view instanceof ImageView)
            ((ImageView) view).setImageDrawable(drawable);
        else
            view.setBackgroundDrawable(drawable);
    }

    private static Bitmap load(String uri, BitmapDisplayConfig config) {
        try {
            // Only URLs that java.net.URL can open load here; xUtils also reads local files and
            // assets.
            HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            byte[] data = HttpUtils.readAll(conn.getInputStream());
            conn.disconnect();

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            options.inSampleSize = 1;
            BitmapSize maxSize = config.getBitmapMaxSize();
            if (maxSize != null && maxSize.getWidth() > 0 && maxSize.getHeight() > 0) {
                while (options.outWidth / (options.inSampleSize * 2) >= maxSize.getWidth()
                        && options.outHeight / (options.inSampleSize * 2) >= maxSize.getHeight())
                    options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inPreferredConfig = config.getBitmapConfig();
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
