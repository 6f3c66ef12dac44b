/*
 * Shows the host NearHospitalActivity's hospitals as a list; the activity owns the data and the
 * location helper. Attaching marks location as ready on the activity, and creating the view binds
 * the adapter to the activity's list and then starts the helper; refresh redraws after that list
 * changes.
 */
package com.norrotro.app.patient.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import android.support.annotation.NonNull;
import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.NearHospitalActivity;
import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.model.HospitalListElement;

public class NearHospitalListFragment extends Fragment {
	private ListView listView;
	ItemListAdapter<HospitalListElement> adapter;
	NearHospitalActivity activity;

	@Override
	public void onAttach(Activity context) {
		super.onAttach(context);
		// The host must be a NearHospitalActivity; any other activity throws ClassCastException
		// here.
		activity = (NearHospitalActivity) context;
		activity.setLocationReady(true);
	}

	@NonNull
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.near_hospital_list_fragment, container, false);
		bindViews(view);
		setupAdapter();
		setupListeners();
		// Each newly created view starts the helper again.
		activity.getLocationHelper().start();
		return view;
	}

	private void bindViews(View view) {
		listView = (ListView) view.findViewById(R.id.near_hospital_list);
	}

	private void setupAdapter() {
		// The adapter shares the list returned by getHospitals. refresh only notifies, so
		// updates must be made to that same list.
		adapter = new NearHospitalListAdapter(this, activity, activity.getHospitals());
		listView.setAdapter(adapter);
	}

	private void setupListeners() {
		listView.setOnItemClickListener(new NearHospitalItemClickListener(this));
	}

	public void refresh() {
		adapter.notifyDataSetChanged();
	}
}
