/*
 * Date-picker callback for the add-family screen: it formats the chosen date and writes it into
 * the activity's birthday view.
 */
package com.norrotro.app.patient.activitys;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import util2.FormatUtils;

class AddFamilyDateListener implements DatePickerDialog.OnDateSetListener {

  AddFamilyDateListener(AddFamilyActivity addFamilyActivity, String birthday) {
    activity = addFamilyActivity;
    originalDate = birthday;
  }

  @Override
  public void onDateSet(DatePicker picker, int year, int month, int day) {
    String date = FormatUtils.formatDate(year, month, day);
    // Picking the same date as the one passed in at construction leaves the view untouched.
    if (!originalDate.equals(date))
      activity.birthdayView.setText(date);
  }

  final AddFamilyActivity activity;
  final String originalDate;
}
