/*
 * List item-click listener that passes the clicked row view and position to its StringListPopup's
 * onItemSelected, dropping the parent and id.
 */
package com.norrotro.app.patient.view;

import android.view.View;
import android.widget.AdapterView;

class PopupItemClickListener implements AdapterView.OnItemClickListener {
  final StringListPopup popup;

  PopupItemClickListener(StringListPopup arrayPopup) {
    popup = arrayPopup;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    popup.onItemSelected(view, position);
  }
}
