/*
 * Renders city rows from the selectcitylist_item layout shared with provinces. When a recycled row
 * is offered, it reuses that row through a view holder stored as the row's tag.
 */
package com.norrotro.app.patient.activitys;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.model.CityListElement;
import com.norrotro.app.patient.model.SelectCityListViewHolder;

import java.util.List;

class CityListAdapter extends ItemListAdapter<CityListElement>
{
	final SelectCityActivity activity;
	
	CityListAdapter(final SelectCityActivity activity, Context context, List items) {
		super(context, items);
		this.activity = activity;
	}
	
	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		CityListElement elem = getItems().get(position);
		
		SelectCityListViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.selectcitylist_item, parent, false);
			holder = new SelectCityListViewHolder(convertView);
			// The open button is hidden only at inflation; every row of this adapter passes
			// through here first, so recycled rows come back already hidden.
			holder.getImgBtn_open().setVisibility(View.GONE);
			convertView.setTag(holder);
        } else {
        	holder = (SelectCityListViewHolder) convertView.getTag();
        }
        // Only the name is set on each bind; city rows get no selection styling.
        holder.getTv_name().setText(elem.getOurName());
		
		return convertView;
	}
}
