/*
 * Lists a doctor's schedule entries for RegisterFragment, showing at most three rows while
 * isSchemaCollapsed is set. Each row reuses a StatusViewHolder stored in the view's tag. It is
 * filled from one DoctorSchemaListElement: the registration count, date, weekday, and the
 * time-flag name from fragment.valueUtils.
 */
package com.norrotro.app.patient.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.model.DoctorSchemaListElement;

import java.util.List;

class DoctorSchemaAdapter extends ItemListAdapter<DoctorSchemaListElement> {
  final RegisterFragment fragment;

  DoctorSchemaAdapter(RegisterFragment fragment, Context context, List<DoctorSchemaListElement> schemas) {
    super(context, schemas);
    this.fragment = fragment;
  }

  @Override
  public int getCount() {
    // With 5 items and the list collapsed this returns 3; with 2 items, or once the list is
    // expanded, it returns the real size.
    if (fragment.isSchemaCollapsed && super.getCount() > 3) {
      return 3;
    } else {
      return super.getCount();
    }
  }
  
  @Override
  public View getItemView(int position, View convertView, ViewGroup parent) {
    DoctorSchemaListElement schema = getItems().get(position);

    StatusViewHolder holder;
    if (convertView == null) {
      convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_schema_item, parent, false);
      holder = new StatusViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (StatusViewHolder) convertView.getTag();
    }
    
    holder.setState(schema.getRegiNum());
    holder.labelView.setText(schema.getRegiDate());
    holder.valueView.setText(schema.getRegiWeekDay());
    holder.countView.setText(fragment.valueUtils.getTimeFlagName(schema.getTimeFlag()));
    // Compares against the visible count, so when the list is collapsed the divider is hidden
    // under the third row rather than under the last item.
    holder.dividerView.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
    
    return convertView;
  }
}
