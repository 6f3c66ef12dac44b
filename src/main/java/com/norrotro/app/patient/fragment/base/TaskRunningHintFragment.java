/*
 * Delegates show and hide of a loading indicator to the host activity when it implements
 * LoadingIndicator. Otherwise both calls do nothing.
 */
package com.norrotro.app.patient.fragment.base;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.norrotro.app.patient.activitys.base.LoadingIndicator;

/**
 * 转圈圈的空Fragment.
 * <p/>
 * 当Activity为LoadingIndicator的实例时把任务交给Activity去执行，由Activity根据情况进行相应的处理.
 */
public class TaskRunningHintFragment extends Fragment implements LoadingIndicator {
    /**
     * Set only in onAttach, so show or hide called before attachment, or under an activity that is
     * not a LoadingIndicator, are no-ops.
     */
    private LoadingIndicator hintListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity instanceof LoadingIndicator) {
            this.hintListener = (LoadingIndicator) activity;
        }
    }

    @Override
    public void show() {
        if (hintListener != null) {
            hintListener.show();
        }
    }

    @Override
    public void hide() {
        if (hintListener != null) {
            hintListener.hide();
        }
    }

}
