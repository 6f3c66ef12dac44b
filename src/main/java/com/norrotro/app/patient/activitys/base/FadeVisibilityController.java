/*
 * Shows a view after a 200 ms delay and hides it again, counting show() and hide() calls so that
 * overlapping users share one indicator. show() only bumps the count and posts a ShowRunnable;
 * that task calls runShow(), which checks the count when it runs. All count changes and checks are
 * synchronized on the controller.
 */
package com.norrotro.app.patient.activitys.base;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Reference-counted visibility: the view stays shown until hide() has been called as many times as
 * show().
 */
public class FadeVisibilityController implements LoadingIndicator {
    private static final long DELAY_MS = 200;

    private final View view;
    private final Animation showAnimation;
    private final Animation hideAnimation;

    private int showCount;

    public FadeVisibilityController(View view) {
        this(view, null, null);
    }

    public FadeVisibilityController(View view, Animation show, Animation hide) {
        this.view = view;
        this.view.setVisibility(View.GONE);
        // A null animation argument falls back to the alpha fades built by the two create methods,
        // which subclasses may override.
        this.showAnimation = show == null ? createShowAnimation() : show;
        this.hideAnimation = hide == null ? createHideAnimation() : hide;

        this.showCount = 0;
    }

    protected Animation createShowAnimation() {
        return new AlphaAnimation(0.0f, 1.0f);
    }

    protected Animation createHideAnimation() {
        return new AlphaAnimation(1.0f, 0.0f);
    }

    @Override
    public synchronized void show() {
        ++showCount;
        view.postDelayed(new ShowRunnable(this), DELAY_MS);
    }

    synchronized final void runShow() {
        // Example: show() then hide() within 200 ms leaves the count at 0, so the delayed task
        // finds nothing to show and the view never flashes.
        if (showCount > 0 && (view.getVisibility() == View.GONE || view.getVisibility() == View.INVISIBLE)) {
            view.setVisibility(View.VISIBLE);
            view.startAnimation(showAnimation);
        }
    }

    @Override
    public synchronized void hide() {
        // The count never drops below 0, so an extra hide() cannot cancel a later show().
        if (showCount > 0) {
            --showCount;
        }
        if (view.getVisibility() == View.VISIBLE && showCount <= 0) {
            view.startAnimation(hideAnimation);
            view.setVisibility(View.GONE);
        }
    }

}
