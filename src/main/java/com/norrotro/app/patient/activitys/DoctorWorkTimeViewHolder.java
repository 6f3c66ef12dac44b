/*
 * Holds a time-slot row's two text views and formats the remaining count, using the activity for
 * colors, strings and the shared normal and highlight spans.
 */
package com.norrotro.app.patient.activitys;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.norrotro.app.patient.R;

class DoctorWorkTimeViewHolder {

    TextView timeView;
    private TextView remainView;

    final DoctorWorkTimeActivity activity;

    public DoctorWorkTimeViewHolder(DoctorWorkTimeActivity activity, View view) {
        this.activity = activity;
        timeView = (TextView) view.findViewById(R.id.time_value);
        remainView = (TextView) view.findViewById(R.id.time_remain);
    }

    public void setRemainCount(int remainCount) {
        if (remainCount == 0) {
            remainView.setText(R.string.doctor_full);
            remainView.setTextColor(activity.getResources().getColor(R.color.grey_b2));
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder(activity.getString(R.string.doctor_remain, remainCount));
            // Span offsets assume doctor_remain yields two characters, then the digits, then two
            // more. For 12 remaining, normalSpan covers 0 to 2, highlightSpan covers 2 to 4, and
            // normalSpan covers 4 to 6.
            builder.setSpan(activity.normalSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(activity.highlightSpan, 2, String.valueOf(remainCount).length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(activity.normalSpan, String.valueOf(remainCount).length() + 2, String.valueOf(remainCount).length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            remainView.setText(builder);
        }
    }
}
