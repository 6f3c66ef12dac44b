package com.norrotro.app.patient.activitys;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class AddMediRemindDateListener implements DatePickerDialog.OnDateSetListener {

  AddMediRemindDateListener(AddMediRemindActivity addMediRemindActivity) {
    activity = addMediRemindActivity;
  }

  @Override
  public void onDateSet(DatePicker picker, int i, int j, int k) {
    // DatePicker months are zero-based, hence 1 + j. There is no zero padding: year y, month index
    // 2, day 5 gives y-3-5.
    String s = (new StringBuilder()).append(i).append("-").append(1 + j).append("-").append(k).toString();
    activity.startTimeView.setText(s);
  }

  final AddMediRemindActivity activity;
}
