/*
 * Dialog click listener that copies the chosen frequency option into the frequency view; which
 * indexes freqOptions, so the dialog must list those options in the same order.
 */
package com.norrotro.app.patient.activitys;

import android.content.DialogInterface;

class AddMediRemindTypeListener implements DialogInterface.OnClickListener {

  AddMediRemindTypeListener(AddMediRemindActivity addMediRemindActivity) {
    activity = addMediRemindActivity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.freqView.setText(activity.freqOptions[which]);
  }

  final AddMediRemindActivity activity;
}
