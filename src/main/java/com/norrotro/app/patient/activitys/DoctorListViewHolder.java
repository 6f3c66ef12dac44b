/*
 * Holds the child views of one doctor-list row, looked up once when the row is created, and turns
 * the remaining registration count into a badge.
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

class DoctorListViewHolder {

    ImageView photo;
    TextView nameView;
    TextView titleView;
    TextView remarkView;
    private TextView remainView;

    /**
     * Both badge drawables are static, so every row shares the same two Drawable instances.
     */
    private static final Drawable greyBackground = DrawableUtils.getDrawable(ShapeRes.SHAPE_10DP_GREY);
    private static final Drawable greenBackground = DrawableUtils.getDrawable(ShapeRes.SHAPE_10DP_GREEN);

    public DoctorListViewHolder(View view) {
        photo = (ImageView) view.findViewById(R.id.doctor_icon);
        nameView = (TextView) view.findViewById(R.id.doctor_name);
        titleView = (TextView) view.findViewById(R.id.doctor_title);
        remarkView = (TextView) view.findViewById(R.id.doctor_remark);
        remainView = (TextView) view.findViewById(R.id.doctor_register_count);
    }

    public void setRegiNumLeft(String remainCount) {
        // The count arrives as text. Null, empty or exactly "0" shows no_number_left on the grey
        // shape. Any other text, for example "00" or "3", shows has_number_left on the green
        // shape.
        if (TextUtils.isEmpty(remainCount) || remainCount.equals("0")) {
            remainView.setBackgroundDrawable(greyBackground);
            remainView.setText(R.string.no_number_left);
        } else {
            remainView.setBackgroundDrawable(greenBackground);
            remainView.setText(R.string.has_number_left);
        }
    }
}
