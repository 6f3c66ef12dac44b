/*
 * Supplies the views of the grouped search result list. Each group header shows a title and a
 * count, and each child row is filled from a string map whose keys depend on the group. Both
 * methods read their data back through activity.resultAdapter rather than from this object, so the
 * rows show whatever that adapter holds.
 */
package com.norrotro.app.patient.activitys;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.adapter.GroupedListAdapter;

import java.util.List;
import java.util.Map;

/**
 * 搜索结果列表适配器
 */
class SearchResultAdapter extends GroupedListAdapter<Map<String,String>>
{
	final SearchActivity activity;
	
	SearchResultAdapter(final SearchActivity activity, Context context, List<Map<String,String>> groups, List<List<Map<String,String>>> children) {
		super(context, groups, children);
		this.activity = activity;
	}
	
	@Override
	public View getGroupItemView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		Map<String,String> group = activity.resultAdapter.getGroup(groupPosition);
		// Header views are inflated fresh on every call and convertView is ignored, so headers are
		// never recycled.
		View groupView = activity.getLayoutInflater().inflate(R.layout.search_group_item, parent, false);
		
		TextView titleView = (TextView)groupView.findViewById(R.id.titleTextView);
		TextView countView = (TextView)groupView.findViewById(R.id.countTextView);
		
		titleView.setText(group.get("parentItemValueKey"));
		// The count string is passed as a format argument; for example, "3" fills the placeholder
		// of search_total_count.
		countView.setText(activity.getString(R.string.search_total_count, group.get("parentChildCount")));
		
		return groupView;
	}
	
	@Override
	public View getChildItemView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		Map<String, String> result = activity.resultAdapter.getChild(groupPosition, childPosition);
		
		SearchChildViewHolder holder;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.search_child_item, parent, false);
			holder = new SearchChildViewHolder(convertView);
			convertView.setTag(holder);
		}
		else {
			holder = (SearchChildViewHolder)convertView.getTag();
		}
		
		switch (groupPosition) {
    	case 0: // 机构
    		holder.nameView.setText(result.get("hospitalName"));
    		holder.subtitleView.setText(result.get("hospitalLevel"));
    		// Hospital rows blank the title and extra fields, so a recycled doctor row does not
    		// leave its text behind.
    		holder.titleView.setText("");
    		holder.extraView.setText("");
    		break;
    	case 1: // 医生
    		holder.nameView.setText(result.get("doctorName"));
    		holder.titleView.setText(result.get("doctorTitle"));
    		holder.subtitleView.setText(result.get("hospitalName"));
    		holder.extraView.setText(result.get("deptName"));
    		break;
    	// Groups beyond 1 set nothing, so a recycled row would keep its previous text.
    	default:
    		break;
    	}
		
		return convertView;
	}
}
