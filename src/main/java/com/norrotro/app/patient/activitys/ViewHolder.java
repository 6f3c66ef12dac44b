/*
 * Holds the time and content text views of one system-message row, found once when the row is
 * inflated.
 */
package com.norrotro.app.patient.activitys;

import android.view.View;
import android.widget.TextView;
import com.norrotro.app.patient.R;

class ViewHolder {

  public ViewHolder(View view) {
    timeView = (TextView)view.findViewById(R.id.tv_systemInfoItem_createTime);
    contentView = (TextView)view.findViewById(R.id.tv_systemInfoItem_content);
  }

  final TextView timeView;
  final TextView contentView;
}
