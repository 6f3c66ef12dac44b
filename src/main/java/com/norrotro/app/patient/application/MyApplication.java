/*
 * The application object, reachable from anywhere through a static instance set in onCreate. It
 * creates one shared HTTP client and one image loader, keeps a list of activities registered by
 * callers, and builds the listener that reports a version check. UserSession relies on getInstance
 * for string resources, so it must not run before onCreate.
 */
package com.norrotro.app.patient.application;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import com.lidroid.xutils.HttpUtils;
import com.norrotro.app.patient.R;
import com.umeng.update.UmengUpdateListener;

import com.lidroid.xutils.BitmapUtils;
import util2.ScreenUtils;
import util2.ToastUtils;

public class MyApplication extends Application {

    /**
     * Null until onCreate has run.
     */
    private static MyApplication instance;

    /**
     * Filled and emptied only through addActivity and removeActivity. An activity that never calls
     * removeActivity stays in the list.
     */
    private final List<Activity> activities = new ArrayList<Activity>();
    private HttpUtils httpClient;
    private BitmapUtils imageLoader;
    private String token;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // ScreenUtils is initialized before any activity exists, so screen code can use it from
        // the start.
        ScreenUtils.init(this);
        httpClient = new HttpUtils();
        imageLoader = new BitmapUtils();
    }

    public HttpUtils getHttpClient() {
        return httpClient;
    }

    public BitmapUtils getImageLoader() {
        return imageLoader;
    }

    /**
     * Looked up on every call rather than kept in a field.
     */
    public SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Tells the user what a version check (com.umeng.update) found. */
    public static UmengUpdateListener getUpdateListener() {
        // Any status other than NO_UPDATE counts as an update found.
        return status -> ToastUtils.showShort(status == UmengUpdateListener.NO_UPDATE ? R.string.setting_no_update : R.string.setting_update_found);
    }

    public void setToken(String token) {
        this.token = token;
    }
}
