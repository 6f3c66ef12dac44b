/*
 * Caches the views of one hospital row and styles its level badge. The three badge drawables are
 * static and fetched once when the class loads, so every row shares them.
 */
package com.norrotro.app.patient.activitys;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrotro.app.patient.R;
import util2.DrawableUtils;
import util2.ShapeRes;

public class HospitalViewHolder {
    private static final Drawable levelThreeDrawable;
    private static final Drawable levelTwoDrawable;
    private static final Drawable unknownLevelDrawable;
    ImageView logoView;
    TextView nameView;
    TextView addressView;
    TextView distanceView;
    private TextView levelView;

    /**
     * Empty or null text becomes 未知 with the grey badge. Text containing 三级 gets the blue badge
     * and is checked first, text containing 二级 gets green, and anything else gets grey. Example:
     * 三级甲等 shows blue, 二级 green and 一级 grey.
     */
    public void setHospitalLevel(final String levelText) {
        final String text = TextUtils.isEmpty(levelText) ? "未知" : levelText;
        Drawable drawable;
        if (text.contains("三级")) {
            drawable = HospitalViewHolder.levelThreeDrawable;
        }
        else if (text.contains("二级")) {
            drawable = HospitalViewHolder.levelTwoDrawable;
        }
        else {
            drawable = HospitalViewHolder.unknownLevelDrawable;
        }
        this.levelView.setText(text);
        this.levelView.setBackgroundDrawable(drawable);
    }

    public HospitalViewHolder(final View view) {
        this.logoView = (ImageView)view.findViewById(R.id.hospital_logo);
        this.nameView = (TextView)view.findViewById(R.id.hospital_name);
        this.addressView = (TextView)view.findViewById(R.id.hospital_address);
        this.distanceView = (TextView)view.findViewById(R.id.hospital_distance);
        this.levelView = (TextView)view.findViewById(R.id.hospital_level);
    }

    static {
        // This runs once, when the class is first loaded, so DrawableUtils must be usable before
        // the first HospitalViewHolder is created.
        levelThreeDrawable = DrawableUtils.getDrawable(ShapeRes.SHAPE_10DP_BLUE);
        unknownLevelDrawable = DrawableUtils.getDrawable(ShapeRes.SHAPE_10DP_GREY);
        levelTwoDrawable = DrawableUtils.getDrawable(ShapeRes.SHAPE_10DP_GREEN);
    }
}
