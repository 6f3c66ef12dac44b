/*
 * Activity that wraps every page in a shared title-bar layout. onCreate inflates
 * activity_title_bar and keeps its title bar, buttons and containers, which the TitleBarView
 * getters expose. Every setContentView overload then puts the page's own view into the content
 * container instead of replacing the window's content. Subclasses must call super.onCreate before
 * setContentView, since the container is found there.
 */
package com.norrotro.app.patient.activitys.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrotro.app.patient.R;

public class TitleBarFragmentActivity extends BaseFragmentActivity implements TitleBarView{


    /**整个标题栏*/
    private RelativeLayout titleBar;
    /**页面内容容器*/
    private LinearLayout contentLayout;
    /**左侧按钮*/
    private Button leftButton;
    /**标题文本*/
    private TextView titleText;
    /**标题栏右侧按钮*/
    private Button rightButton;
    /**标题栏左侧容器*/
    private LinearLayout leftContainer;
    /**标题栏底部容器*/
    private LinearLayout bottomContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Goes through super so that this class's own setContentView overloads, which need
        // contentLayout, are bypassed for the frame itself.
        super.setContentView(R.layout.activity_title_bar);

        titleBar = (RelativeLayout)findViewById(R.id.title_bar_layout);
        contentLayout = (LinearLayout)findViewById(R.id.actbase_content);
        leftButton = (Button)findViewById(R.id.btn_titleBar_back);
        titleText = (TextView)findViewById(R.id.actbase_title);
        rightButton = (Button)findViewById(R.id.btn_titleBar_next);
        leftContainer = (LinearLayout)findViewById(R.id.actbase_leftDrawContainer);
        bottomContainer = (LinearLayout)findViewById(R.id.actbase_bottomLinear);

    }
    @Override
    public void setContentView(int layoutResID) {
        // Inflating with the container as parent but without attaching gives the page the
        // container's layout params.
        View contentView = LayoutInflater.from(this).inflate(layoutResID, contentLayout, false);
        clearExtraViews();
        contentLayout.addView(contentView);
    }

    @Override
    public void setContentView(View view) {
        clearExtraViews();
        contentLayout.addView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        clearExtraViews();
        contentLayout.addView(view, params);
    }

    /**
     * Removes children from index 1 upwards until one is left, so only the first child of the
     * container is kept; with three children it removes index 1 twice. The new page is then added
     * after that kept child.
     */
    private void clearExtraViews() {
        if (contentLayout.getChildCount() > 1) {
            contentLayout.removeViewAt(1);
            clearExtraViews();
        }
    }

    @Override
    public RelativeLayout getTitleBarLayout() {
        return titleBar;
    }
    @Override
    public LinearLayout getLeftContainer() {
        return leftContainer;
    }

    @Override
    public Button getRightButton() {
        return rightButton;
    }

    @Override
    public TextView getTitleText() {
        return titleText;
    }

    @Override
    public LinearLayout getBottomContainer() {
        return bottomContainer;
    }

    @Override
    public Button getLeftButton() {
        return leftButton;
    }

    /**
     * The page content area, the anchor for popups over the page.
     */
    public View getRootView() {
        return contentLayout;
    }

}
