/*
 * Starts OrderDetailActivity for a tapped time slot. It forwards the current screen's extras plus
 * the slot's start time, end time and source ID under keys 10150, 10160 and 10170. Taps on slots
 * with a remaining count of zero do nothing.
 */
package com.norrotro.app.patient.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.norrotro.app.patient.model.DoctorWorkTimeListElement;

class DoctorWorkTimeItemClickListener implements AdapterView.OnItemClickListener {

    final DoctorWorkTimeActivity activity;

    DoctorWorkTimeItemClickListener(DoctorWorkTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The slot comes from the adapter's own list, so position is used directly as an index
        // into the adapter items.
        DoctorWorkTimeListElement slot = activity.timeAdapter.getItems().get(position);

        // fully booked time slots can't be selected
        if (slot.getRemainCount() == 0) {
            return;
        }

        Intent intent = new Intent(activity, OrderDetailActivity.class);

        Bundle extras = activity.getIntent().getExtras();
        extras.putString("10150", slot.getStartTime());
        extras.putString("10160", slot.getEndTime());
        extras.putString("10170", slot.getRegSourceID());
        intent.putExtras(extras);

        activity.startActivity(intent);
    }
}
