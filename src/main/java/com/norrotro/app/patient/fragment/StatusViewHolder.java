/*
 * Caches the views of one status row and shows whether an item is filled in. The two frame
 * drawables are built once, when the class is initialised, and every holder uses the same
 * instances.
 */
package com.norrotro.app.patient.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norrotro.app.patient.R;

import util2.DrawableUtils;
import util2.ShapeRes;

class StatusViewHolder {
    private static Drawable greenFrame = DrawableUtils.getDrawable(ShapeRes.SHAPE_10DP_FRAME_GREEN);
    private static Drawable greyFrame = DrawableUtils.getDrawable(ShapeRes.SHAPE_10DP_FRAME_GREY);
    TextView labelView;

    TextView valueView;

    TextView statusView;

    TextView countView;

    View dividerView;

    StatusViewHolder(View view) {
        labelView = (TextView) view.findViewById(R.id.text_view_label);
        valueView = (TextView) view.findViewById(R.id.text_view_value);
        statusView = (TextView) view.findViewById(R.id.text_view_item_status);
        countView = (TextView) view.findViewById(R.id.text_view_item_count);
        dividerView = view.findViewById(R.id.view_item_divider);
    }

    public void setState(String regiNum) {
        Context context = statusView.getContext();
        Resources res = context.getResources();

        // Only null, an empty string or exactly "0" count as not yet filled, with grey text and a
        // grey frame. Any other value, for example "3" or even "00", shows as filled in green.
        if (TextUtils.isEmpty(regiNum) || regiNum.equals("0")) {
            statusView.setText(R.string.to_be_filled);
            statusView.setTextColor(res.getColor(R.color.grey));
            statusView.setBackgroundDrawable(greyFrame);
        } else {
            statusView.setText(R.string.filled);
            statusView.setTextColor(res.getColor(R.color.green));
            statusView.setBackgroundDrawable(greenFrame);
        }
    }
}
