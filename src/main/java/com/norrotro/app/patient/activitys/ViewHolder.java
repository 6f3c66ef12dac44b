package com.norrotro.app.patient.activitys;

import android.view.View;
import android.widget.TextView;

/**
 * Looks up both text views once per inflated row, so rebinding skips the lookups.
 */
class ViewHolder {

  public ViewHolder(View view) {
    timeView = (TextView)view.findViewById(2131558763);
    contentView = (TextView)view.findViewById(2131558764);
  }

  final TextView timeView;
  final TextView contentView;
}
