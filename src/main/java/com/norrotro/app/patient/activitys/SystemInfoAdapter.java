/*
 * List adapter for system messages that shows each item's creation time and content, reusing row
 * views through a tagged holder.
 */
package com.norrotro.app.patient.activitys;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.model.SystemInfo;

import java.util.List;

class SystemInfoAdapter extends ItemListAdapter<SystemInfo> {

  SystemInfoAdapter(SystemInfoLoadHandler handler, Context context, List list) {
    super(context, list);
    this.handler = handler;
  }

  @Override
  public View getItemView(int position, View convertView, ViewGroup parent) {
    SystemInfo item = getItem(position);
    ViewHolder holder;
    // A new row is inflated only when there is no view to recycle; its holder is stored as the
    // tag, so later reuse skips the view lookups.
    if (convertView == null) {
      // Inflation uses the activity reached through the handler and then the callback.
      convertView = handler.callback.activity.getLayoutInflater().inflate(R.layout.item_system_info, parent, false);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder)convertView.getTag();
    }
    holder.timeView.setText(item.getCreateTime());
    holder.contentView.setText(item.getContent());
    return convertView;
  }

  final SystemInfoLoadHandler handler;
}
