/*
 * Binds each report element's fields into a report_list_item row. A new row is inflated and tagged
 * with a ReportItemViewHolder only when no recycled row is offered, so lookups happen once per row
 * view.
 */
package com.norrotro.app.patient.activitys;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.model.ReportListElement;

import java.util.List;

class ReportListAdapter extends ItemListAdapter<ReportListElement>
{
	final ReportActivity activity;
	
	ReportListAdapter(final ReportActivity activity, Context context, List items) {
		super(context, items);
		this.activity = activity;
	}
	
	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		ReportListElement element = getItems().get(position);
		
		final ReportItemViewHolder holder;
		// A recycled convertView is taken to come from this adapter, so its tag is cast to
		// ReportItemViewHolder without a check.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.report_list_item, parent, false);
			holder = new ReportItemViewHolder(activity, convertView);
			convertView.setTag(holder);
		}
		else {
			holder = (ReportItemViewHolder)convertView.getTag();
		}
		
		// Every field is set on each bind, so no text from a row's previous report survives
		// recycling.
		holder.nameView.setText(element.getName());
		holder.genderView.setText(element.getGender());
		holder.ageView.setText(element.getAge());
		holder.sourceOrganizationView.setText(element.getSourceOrganization());
		holder.deptView.setText(element.getDept());
		holder.printTimeView.setText(element.getPrinttime());
		
		return convertView;
	}
}
