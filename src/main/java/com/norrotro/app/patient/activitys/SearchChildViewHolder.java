/*
 * Holds the four text views of a search result row, looked up once at inflation, so the adapter
 * can fill or blank them per group on each bind.
 */
package com.norrotro.app.patient.activitys;

import android.view.View;
import android.widget.TextView;

import com.norrotro.app.patient.R;

class SearchChildViewHolder
{
	// 姓名
	TextView nameView;
	// 职称
	TextView titleView;
	// 医院或者级别
	TextView subtitleView;
	// 科室
	TextView extraView;
	
	public SearchChildViewHolder(View view){
		// 姓名
		this.nameView = (TextView)view.findViewById(R.id.nameTextView);
		// 职称
		this.titleView = (TextView)view.findViewById(R.id.titleTextView);
		// 医院或者级别
		this.subtitleView = (TextView)view.findViewById(R.id.subtitleTextView);
		// 科室
		this.extraView = (TextView)view.findViewById(R.id.extraInfoTextView);
	}
}
