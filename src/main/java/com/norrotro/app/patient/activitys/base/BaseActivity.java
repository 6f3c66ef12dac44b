/*
 * Base for plain activities: each one is locked to portrait and registered with the MyApplication
 * instance on create, then removed from it on destroy. Subclasses also get a helper for checking
 * required text values.
 */
package com.norrotro.app.patient.activitys.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.norrotro.app.patient.application.MyApplication;

/**
 * Base activity with common default methods to all activities.
 */
public class BaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        MyApplication.getInstance().addActivity(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().removeActivity(this);
    }

    /**
     * Returns false as soon as any value is null or empty; with no arguments it returns true.
     */
    protected boolean areNonEmpty(String... values) {
        for (String value : values) {
            if (TextUtils.isEmpty(value)) {
                return false;
            }
        }
        return true;
    }

}
