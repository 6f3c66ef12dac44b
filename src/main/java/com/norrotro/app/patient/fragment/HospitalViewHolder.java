/*
 * Caches the views of one hospital list row and colours its level badge according to the level
 * text. The three badge drawables are built once, when the class is initialised, and every holder
 * uses the same instances.
 */
package com.norrotro.app.patient.fragment;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrotro.app.patient.R;

import util2.DrawableUtils;
import util2.ShapeRes;

public class HospitalViewHolder {
    private static final Drawable blueDrawable = DrawableUtils.getDrawable(ShapeRes.SHAPE_10DP_BLUE);
    private static final Drawable greyDrawable = DrawableUtils.getDrawable(ShapeRes.SHAPE_10DP_GREY);
    private static final Drawable greenDrawable = DrawableUtils.getDrawable(ShapeRes.SHAPE_10DP_GREEN);
    /**
     * These fields are package-private so HospitalListAdapter can set them directly. The level
     * view can only be changed through bindLevel.
     */
    ImageView photoView;

    TextView nameView;

    TextView addressView;

    TextView distanceView;

    private TextView levelView;
    public HospitalViewHolder(View view) {
        photoView = (ImageView) view.findViewById(R.id.img_view_level_icon);
        nameView = (TextView) view.findViewById(R.id.text_view_hospital_name);
        addressView = (TextView) view.findViewById(R.id.text_view_hospital_address);
        distanceView = (TextView) view.findViewById(R.id.text_view_hospital_distance);
        levelView = (TextView) view.findViewById(R.id.text_view_level);
    }

    public void bindLevel(String level) {
        // A null or empty level is shown as "未知" (unknown) and gets the grey badge.
        if (TextUtils.isEmpty(level)) {
            level = "未知";
        }

        Drawable bg;
        // The level is matched by substring, and tier three is tested first. "三级甲等" therefore gets
        // blue, any text containing "二级" gets green, and everything else gets grey.
        if (level.contains("三级")) {
            bg = blueDrawable;
        } else if (level.contains("二级")) {
            bg = greenDrawable;
        } else {
            bg = greyDrawable;
        }

        levelView.setText(level);
        levelView.setBackgroundDrawable(bg);
    }
}
