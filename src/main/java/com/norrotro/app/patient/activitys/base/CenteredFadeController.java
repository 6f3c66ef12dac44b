/*
 * Fade controller for a loading view that it places itself: when the view's context is an
 * Activity, the view is centered, at a square size taken from report_header_height, in a
 * full-screen RelativeLayout added on top of the window's decor view.
 */
package com.norrotro.app.patient.activitys.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.view.MultiRadioGroup;

public class CenteredFadeController extends FadeVisibilityController {
    public CenteredFadeController(View view) {
        this(view, null, null);
    }

    public CenteredFadeController(View view, Animation show, Animation hide) {
        super(view, show, hide);

        Context context = view.getContext();
        // For any other context, the view is not added to any parent here.
        if(context instanceof Activity) {

            int size = view.getResources().getDimensionPixelSize(R.dimen.report_header_height);
            ViewGroup root = (ViewGroup) ((Activity)context).getWindow().getDecorView();
            RelativeLayout wrapper = new RelativeLayout(context);
            // The wrapper fills the decor view, so the centered view lies over both the title bar
            // and the content.
            root.addView(wrapper, new MultiRadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size,size);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            wrapper.addView(view, params);
        }
    }
}
