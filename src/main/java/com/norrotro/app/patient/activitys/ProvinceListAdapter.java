/*
 * Renders province rows from the same selectcitylist_item layout as cities. When a recycled row is
 * offered, it reuses it through a tagged view holder. Each row is styled by the element's selected
 * flag, so changing that flag and refreshing the adapter moves the highlight.
 */
package com.norrotro.app.patient.activitys;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.model.ProvinceListElement;
import com.norrotro.app.patient.model.SelectCityListViewHolder;

import java.util.List;

class ProvinceListAdapter extends ItemListAdapter<ProvinceListElement>
{
	final SelectCityActivity activity;
	
	ProvinceListAdapter(final SelectCityActivity activity, Context context, List items) {
		super(context, items);
		this.activity = activity;
	}
	
	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		ProvinceListElement elem = getItems().get(position);

		SelectCityListViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.selectcitylist_item, parent, false);
			holder = new SelectCityListViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (SelectCityListViewHolder) convertView.getTag();
		}
		holder.getTv_name().setText(elem.getOurName());
		
		// Both branches set the text color and the marker visibility. Without this, a recycled row
		// that was highlighted for a selected province would keep its highlight when bound to an
		// unselected one.
		if (elem.isSelected()) {
			holder.getTv_name().setTextColor(activity.getResources().getColor(R.color.strong_color));
			holder.getIv_selected().setVisibility(View.VISIBLE);
		}
		else {
			holder.getTv_name().setTextColor(activity.getResources().getColor(R.color.abc_primary_text_material_dark));
			holder.getIv_selected().setVisibility(View.GONE);
		}

		return convertView;
	}
}
