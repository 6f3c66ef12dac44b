package com.norrotro.app.patient.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.TitleBarView;
import com.norrotro.app.patient.fragment.base.HintTitleBarFragment;

public class PeopleServiceFragment extends HintTitleBarFragment {
	
	public PeopleServiceFragment(){
	}
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		return rootView;
	}
	
	@Override
	public void setupTitleBar(TitleBarView titleBar) {
		super.setupTitleBar(titleBar);
		titleBar.getTitleBarLayout().setVisibility(View.VISIBLE);
		titleBar.getLeftButton().setVisibility(View.INVISIBLE);
		titleBar.getTitleText().setText(R.string.home_people_service);
		titleBar.getRightButton().setVisibility(View.GONE);
	}
}
