/*
 * Fills RegisterFragment's schedule list from a response. A non-empty list is appended to
 * schemaList, sets the header title and the three-row collapse state, and refreshes the adapter.
 * An empty list shows the footer label and an error toast.
 */
package com.norrotro.app.patient.fragment;

import android.view.View;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.engine.ValueUtils;
import com.norrotro.app.patient.model.DoctorSchemaListElement;

import java.util.List;

import app.response.JsonNavigator;
import app.response.JsonSource;
import net.sydalor.ResponseInterceptor;
import util2.ToastUtils;

class DoctorSchemaResponseHandler implements ResponseInterceptor {
  final RegisterFragment fragment;
  
  DoctorSchemaResponseHandler(RegisterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean intercept(JsonSource source, JsonNavigator root) {
    List<DoctorSchemaListElement> schemas = source.getList(DoctorSchemaListElement.class);
    
    if (schemas.size() > 0) {
      fragment.schemaList.addAll(schemas);
      
      // Adds the registration fee and treatment fee as BigDecimal, so "10" and "2.5" give 12.5
      // with no float rounding, then appends cancelText. The sum comes from schemaList's first
      // element, which may come from an earlier response because new entries are appended.
      fragment.hintText =
          ValueUtils.toBigDecimal(fragment.schemaList.get(0).getRegiFee())
          .add(ValueUtils.toBigDecimal(fragment.schemaList.get(0).getRegiTreatFee()))
          + fragment.cancelText;
      fragment.headerTitle.setText(fragment.hintText);
      
      // Decided by this response's size alone. Three entries are all shown with no toggle; four or
      // more start collapsed with the toggle visible.
      if (schemas.size() <= 3) {
        fragment.isSchemaCollapsed = false;
        fragment.schemaToggleLayout.setVisibility(View.GONE);
      } else {
        fragment.isSchemaCollapsed = true;
        fragment.schemaToggleLayout.setVisibility(View.VISIBLE);
      }
  
      fragment.schemaAdapter.notifyDataSetChanged();
      fragment.footerLabel.setVisibility(View.GONE);

    } else {
      fragment.footerLabel.setVisibility(View.VISIBLE);
      ToastUtils.showShort(R.string.doctor_detail_error);
    }
    
    return false;
  }
}
