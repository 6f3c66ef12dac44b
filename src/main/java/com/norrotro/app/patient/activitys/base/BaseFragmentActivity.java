/*
 * Base for support-library activities: it locks portrait, registers with the MyApplication
 * instance on create and unregisters on destroy, drops touch-downs that FastClickGuard reports as
 * too fast, and tracks whether finishing has begun.
 */
package com.norrotro.app.patient.activitys.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.MotionEvent;

import android.support.annotation.Nullable;
import util2.FastClickGuard;

import com.norrotro.app.patient.application.MyApplication;

public class BaseFragmentActivity extends FragmentActivity {

    /**
     * Set by finish() or onDestroy() and never reset to false, so isFinished() is already true
     * before onDestroy runs.
     */
    private boolean finished = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        MyApplication.getInstance().addActivity(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Consuming the ACTION_DOWN here, without calling super, means no view receives the
            // press that starts the gesture.
            if (FastClickGuard.isFastClick()) {
                return true;  //不执行系统默认处理
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        finished = true;
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finished = true;
        MyApplication.getInstance().removeActivity(this);
    }

    /**
     * False if any value is null or empty; true for an empty argument list.
     */
    protected boolean areNonEmpty(String... values) {
        for (String value : values) {
            if (TextUtils.isEmpty(value)) {
                return false;
            }
        }
        return true;
    }


    public boolean isFinished() {
        return this.finished;
    }
}
