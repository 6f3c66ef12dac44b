/*
 * Shows one hospital, read from the serializable currentHospitalInfo argument, as an expandable
 * list with two groups plus address and phone lines. onCreateView binds the views, then fills the
 * lists and texts, then builds the adapter from those lists, then sets the location click
 * listener; the adapter step needs the lists already filled.
 */
package com.norrotro.app.patient.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.model.HospitalListElement;
import com.norrotro.app.patient.view.CustomExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class HospitalIntroFragment extends Fragment {
	private CustomExpandableListView expandableList;
	private LinearLayout locationLayout;
	private TextView addressView;
	private TextView phoneView;
	HospitalListElement hospital;
	/**
	 * groupTitles and childItems are parallel: group i's children are childItems.get(i), each
	 * holding exactly one string here.
	 */
	List<String> groupTitles;
	List<List<String>> childItems;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.hospital_intro_fragment, container, false);
		expandableList = (CustomExpandableListView) view.findViewById(R.id.hospital_intro_list);
		locationLayout = (LinearLayout) view.findViewById(R.id.hospital_location);
		addressView = (TextView) view.findViewById(R.id.hospital_address);
		phoneView = (TextView) view.findViewById(R.id.hospital_phone);
		bindData();
		setupAdapter();
		setupListeners();
		return view;
	}

	private void bindData() {
		hospital = (HospitalListElement) getArguments().getSerializable("currentHospitalInfo");
		groupTitles = new ArrayList<>();
		groupTitles.add(getString(R.string.intro));
		groupTitles.add(getString(R.string.hospital_notice));
		childItems = new ArrayList<>();
		List<String> hospitalIntro = new ArrayList<>();
		// Each shown field falls back to the no_content string when the hospital value is null or
		// empty, so no row or label is left blank.
		hospitalIntro.add(!TextUtils.isEmpty(hospital.getRemark()) ?
				hospital.getRemark() : getString(R.string.no_content));
		childItems.add(hospitalIntro);
		List<String> hospitalNotice = new ArrayList<>();
		hospitalNotice.add(!TextUtils.isEmpty(hospital.getGuahao_rule()) ?
				hospital.getGuahao_rule() : getString(R.string.no_content));
		childItems.add(hospitalNotice);
		addressView.setText(!TextUtils.isEmpty(hospital.getAddress()) ?
				hospital.getAddress() : getString(R.string.no_content));
		phoneView.setText(!TextUtils.isEmpty(hospital.getTelNum()) ?
				hospital.getTelNum() : getString(R.string.no_content));
	}

	private void setupAdapter() {
		expandableList.setAdapter(new HospitalIntroAdapter(this, getActivity(), groupTitles, childItems));
	}

	private void setupListeners() {
		// HospitalLocationClickListener receives this fragment, whose hospital field is set in
		// bindData.
		locationLayout.setOnClickListener(new HospitalLocationClickListener(this));
	}
}
