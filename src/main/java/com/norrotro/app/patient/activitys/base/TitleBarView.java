/*
 * Getters for the parts of a title-bar page: the bar itself, its left and right buttons, the title
 * text, and the left and bottom containers.
 */
package com.norrotro.app.patient.activitys.base;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public interface TitleBarView {
    public RelativeLayout getTitleBarLayout();

    public LinearLayout getLeftContainer();

    public Button getRightButton();

    public TextView getTitleText();

    public LinearLayout getBottomContainer();

    public Button getLeftButton();
}
