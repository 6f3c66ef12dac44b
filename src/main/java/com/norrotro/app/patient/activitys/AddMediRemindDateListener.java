package com.norrotro.app.patient.activitys;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class AddMediRemindDateListener implements DatePickerDialog.OnDateSetListener {

  AddMediRemindDateListener(AddMediRemindActivity addMediRemindActivity) {
    activity = addMediRemindActivity;
  }

  @Override
  public void onDateSet(DatePicker picker, int year, int month, int day) {
    // DatePicker months are zero-based, hence 1 + month. There is no zero padding: year y, month index
    // 2, day 5 gives y-3-5.
    String date = (new StringBuilder()).append(year).append("-").append(1 + month).append("-").append(day).toString();
    activity.startTimeView.setText(date);
  }

  final AddMediRemindActivity activity;
}
