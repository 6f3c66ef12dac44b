package com.norrotro.app.patient.activitys;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import util2.FormatUtils;

class AddFamilyDateListener implements DatePickerDialog.OnDateSetListener {

  AddFamilyDateListener(AddFamilyActivity addFamilyActivity, String s) {
    activity = addFamilyActivity;
    originalDate = s;
  }

  @Override
  public void onDateSet(DatePicker picker, int i, int j, int k) {
    String s = FormatUtils.formatDate(i, j, k);
    // The view changes only when the picked date formats differently from the date the dialog
    // opened with.
    if (!originalDate.equals(s))
      activity.birthdayView.setText(s);
  }

  final AddFamilyActivity activity;
  final String originalDate;
}
