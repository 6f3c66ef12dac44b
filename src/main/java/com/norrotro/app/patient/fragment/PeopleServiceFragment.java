/*
 * Shows the health tools menu and opens one of four activities for the tapped entry: medication
 * reminder, pedometer, report or contact doctor. Each entry registers this fragment as its click
 * listener, and the title bar shows only the service title, with the left button hidden and the
 * right button removed.
 */
package com.norrotro.app.patient.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.ContactDoctorActivity;
import com.norrotro.app.patient.activitys.MediRemindActivity;
import com.norrotro.app.patient.activitys.PedometerActivity;
import com.norrotro.app.patient.activitys.ReportActivity;
import com.norrotro.app.patient.activitys.base.TitleBarView;
import com.norrotro.app.patient.fragment.base.HintTitleBarFragment;

public class PeopleServiceFragment extends HintTitleBarFragment implements View.OnClickListener {
	
	/**
	 * A public no-argument constructor, which the framework needs to recreate the fragment.
	 */
	public PeopleServiceFragment(){
	}
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_people_service, container, false);
		// 健康工具
		rootView.findViewById(R.id.ll_health_tools_medicationReminder).setOnClickListener(this);
		rootView.findViewById(R.id.ll_health_tools_pedometer).setOnClickListener(this);
		rootView.findViewById(R.id.ll_health_tools_report).setOnClickListener(this);
		rootView.findViewById(R.id.ll_health_tools_contactDoctor).setOnClickListener(this);
		return rootView;
	}

	@Override
	public void onClick(View v) {
		// The chained conditional maps ids in order, and any id other than the first three opens
		// ContactDoctorActivity, so a new entry that gets no branch of its own would open that
		// screen too.
		Class<?> screen = v.getId() == R.id.ll_health_tools_medicationReminder ? MediRemindActivity.class
				: v.getId() == R.id.ll_health_tools_pedometer ? PedometerActivity.class
				: v.getId() == R.id.ll_health_tools_report ? ReportActivity.class : ContactDoctorActivity.class;
		startActivity(new Intent(getActivity(), screen));
	}
	
	@Override
	public void setupTitleBar(TitleBarView titleBar) {
		super.setupTitleBar(titleBar);
		titleBar.getTitleBarLayout().setVisibility(View.VISIBLE);
		// INVISIBLE keeps the left button's space in the layout, while GONE on the right button
		// removes it from the layout.
		titleBar.getLeftButton().setVisibility(View.INVISIBLE);
		titleBar.getTitleText().setText(R.string.home_people_service);
		titleBar.getRightButton().setVisibility(View.GONE);
	}
}
