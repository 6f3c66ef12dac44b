/*
 * Writes the time picked in a dialog into one slot of the fragment's times list as zero-padded
 * HH:mm, then refreshes the list.
 */
package com.norrotro.app.patient.fragment;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    TimeSetListener(SetMediTimesFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Values below 10 get a leading zero, so hour 8 and minute 5 become "08:05".
        String hour = hourOfDay < 10 ? "0" + hourOfDay : String.valueOf(hourOfDay);
        String min = minute < 10 ? "0" + minute : String.valueOf(minute);
        String timeStr = hour + ":" + min;
        // The index must already exist in times; set does not grow the list.
        fragment.times.set(index, timeStr);
        fragment.timesAdapter.notifyDataSetChanged();
    }

    final SetMediTimesFragment fragment;

    final int index;
}
