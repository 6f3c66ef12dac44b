/*
 * Caches the six text views of one report row, found once by id when the row is inflated, so
 * rebinding a recycled row needs no further lookups. The activity reference is stored but not read
 * here.
 */
package com.norrotro.app.patient.activitys;

import android.view.View;
import android.widget.TextView;

import com.norrotro.app.patient.R;

class ReportItemViewHolder {
	final ReportActivity activity;
	
	// 姓名
	TextView nameView;
	// 性别
	TextView genderView;
	// 年龄
	TextView ageView;
	// 送检机构
	TextView sourceOrganizationView;
	// 科别
	TextView deptView;
	// 检查时间
	TextView printTimeView;
	
	/**
	 * view must come from a layout containing all six ids. A missing id leaves its field null, and
	 * the adapter's setText on that field would then throw.
	 */
	ReportItemViewHolder(final ReportActivity activity, View view){
		this.activity = activity;
		// 姓名
		this.nameView = (TextView)view.findViewById(R.id.nameTextView);
		// 性别
		this.genderView = (TextView)view.findViewById(R.id.genderTextView);
		// 年龄
		this.ageView = (TextView)view.findViewById(R.id.ageTextView);
		// 送检机构
		this.sourceOrganizationView = (TextView)view.findViewById(R.id.sourceOrganizationTextView);
		// 科别
		this.deptView = (TextView)view.findViewById(R.id.deptTextView);
		// 检查时间
		this.printTimeView = (TextView)view.findViewById(R.id.printtimeTextView);
	}

}
