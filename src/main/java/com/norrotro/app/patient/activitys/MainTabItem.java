/*
 * Builds one bottom-bar tab in code: an icon above a text label inside a vertical LinearLayout
 * that takes a weight-1 share of the parent's width. Which tab is selected is tracked in one
 * static field shared by all instances. select returns the old tab to its normal icon and color
 * and gives the new tab its selected pair. Clicks go through a MainTabClickDelegate, so the
 * listener can be attached after construction.
 */
package com.norrotro.app.patient.activitys;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrotro.app.patient.R;

public class MainTabItem {

    private final int normalIcon;
    private final int selectedIcon;
    private final int selectedColor;
    private final int normalColor;
    private ImageView iconView;
    private TextView titleView;
    private Context context;
    private LinearLayout layout;
    /**
     * Static, so there is one selection across every MainTabItem, and it holds a reference to the
     * last selected tab and its views.
     */
    public static MainTabItem selectedTab;
    private final MainTabClickDelegate clickDelegate;

    public MainTabItem(LinearLayout parent, int normalIcon, int selectedIcon, String title, int normalColor, int selectedColor) {
        this.normalIcon = normalIcon;
        this.selectedIcon = selectedIcon;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        context = parent.getContext();
        Resources r = context.getResources();

        layout = new LinearLayout(context);
        // Width 0 with weight 1 lets the parent split its space by weight; with three such tabs in
        // the row, each gets a third.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearParams.weight = 1f;

        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);

        parent.addView(layout, linearParams);

        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iconView.setImageResource(normalIcon);
        int iconSize = r.getDimensionPixelSize(R.dimen.twenty_dp);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        iconParams.setMargins(0, r.getDimensionPixelSize(R.dimen.five_dp), 0, 0);
        layout.addView(iconView, iconParams);

        titleView = new TextView(context);
        titleView.setTextSize(12.0F);
        // Icons and colors are kept as resource IDs, and setSelected resolves them again each time
        // it runs.
        titleView.setTextColor(r.getColor(normalColor));
        titleView.setText(title);
        linearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearParams.setMargins(0, r.getDimensionPixelSize(R.dimen.three_dp), 0, r.getDimensionPixelSize(R.dimen.four_dp));

        layout.addView(titleView, linearParams);

        clickDelegate = new MainTabClickDelegate(this);
        layout.setOnClickListener(clickDelegate);
    }

    public void setOnTabClickListener(View.OnClickListener listener) {
        clickDelegate.listener = listener;
    }

    private void setSelected(boolean selected) {
        iconView.setImageResource(selected ? selectedIcon : normalIcon);
        titleView.setTextColor(context.getResources().getColor(selected ? selectedColor : normalColor));
    }

    public static void select(MainTabItem tab) {
        // A null tab, or the tab already selected, is ignored. Otherwise any previous tab is reset
        // first: with A selected, select(B) resets A, stores B and highlights B.
        if (tab != null && tab != selectedTab) {
            if (selectedTab != null) {
                selectedTab.setSelected(false);
            }

            selectedTab = tab;
            selectedTab.setSelected(true);
        }
    }
}
