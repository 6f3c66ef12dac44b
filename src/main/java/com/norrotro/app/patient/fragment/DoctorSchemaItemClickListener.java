/*
 * Selects a schedule entry when its row is tapped, but only if the entry's registration count is
 * non-empty and not "0".
 */
package com.norrotro.app.patient.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.norrotro.app.patient.model.DoctorSchemaListElement;

class DoctorSchemaItemClickListener implements AdapterView.OnItemClickListener {
  final RegisterFragment fragment;
  
  DoctorSchemaItemClickListener(RegisterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // An id of -1, as ListView reports for header and footer rows, is ignored; any other id is
    // used directly as the adapter index.
    if (id != -1) {
      DoctorSchemaListElement schema = fragment.schemaAdapter.getItem((int)id);
      if (!TextUtils.isEmpty(schema.getRegiNum()) && !schema.getRegiNum().equals("0")) {
        fragment.onSchemaSelected(schema);
      }
    }
  }
}
