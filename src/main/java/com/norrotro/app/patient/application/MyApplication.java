package com.norrotro.app.patient.application;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import bitmap.BitmapLoader;
import util2.ScreenUtils;

public class MyApplication extends Application {

    private static MyApplication instance;

    private final List<Activity> activities = new ArrayList<Activity>();
    private ff.g_2 httpClient;
    private BitmapLoader imageLoader;
    private String token;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ScreenUtils.init(this);
        httpClient = new ff.g_2();
        imageLoader = new BitmapLoader();
    }

    public ff.g_2 getHttpClient() {
        return httpClient;
    }

    public BitmapLoader getImageLoader() {
        return imageLoader;
    }

    public SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void setToken(String token) {
        this.token = token;
    }
}
