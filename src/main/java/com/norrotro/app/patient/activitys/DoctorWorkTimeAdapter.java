/*
 * Renders each appointment time slot as a row showing its start-end range and remaining count.
 * Recycled rows are reused through a DoctorWorkTimeViewHolder kept in the view tag. The holder is
 * given the activity so it can use the activity's resources and spans.
 */
package com.norrotro.app.patient.activitys;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.model.DoctorWorkTimeListElement;

import java.util.List;

class DoctorWorkTimeAdapter extends ItemListAdapter<DoctorWorkTimeListElement> {

    final DoctorWorkTimeActivity activity;

    DoctorWorkTimeAdapter(DoctorWorkTimeActivity activity, Context context, List<DoctorWorkTimeListElement> times) {
        super(context, times);

        this.activity = activity;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {

        DoctorWorkTimeListElement item = getItems().get(position);

        DoctorWorkTimeViewHolder holder;

        // Only a newly inflated row gets a new holder; a recycled row keeps the holder it already
        // has.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.doctor_work_time_item, parent, false);
            holder = new DoctorWorkTimeViewHolder(activity, convertView);
            convertView.setTag(holder);
        } else {
            holder = (DoctorWorkTimeViewHolder) convertView.getTag();
        }

        // Positional format: a start of 08:00 and an end of 08:30 give "08:00-08:30".
        holder.timeView.setText(String.format("%1$s-%2$s", item.getStartTime(), item.getEndTime()));
        holder.setRemainCount(item.getRemainCount());

        return convertView;
    }
}
