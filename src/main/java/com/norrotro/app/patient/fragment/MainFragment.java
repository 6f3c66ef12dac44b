/*
 * Home screen listing hospitals near the device in the chosen city, under a header of shortcut
 * buttons. A Baidu locator created in onCreate reports fixes to MainLocationListener;
 * reloadHospitals restarts it, and fetchHospitals requests the hospital list for given coordinates
 * and city with NearHospitalsCallback. updateDistances recomputes and sorts distances in place,
 * and the shared hospitals list is what the adapter shows. Picking a city stores it and restarts
 * locating.
 */
package com.norrotro.app.patient.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import android.support.annotation.NonNull;
import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.AppointmentRegisterActivity;
import com.norrotro.app.patient.activitys.IntelligenceGuideActivity;
import com.norrotro.app.patient.activitys.SearchActivity;
import com.norrotro.app.patient.activitys.SelectCityActivity;
import com.norrotro.app.patient.activitys.base.TitleBarView;
import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.application.MyApplication;
import com.norrotro.app.patient.application.UserSession;
import com.norrotro.app.patient.engine.CityInfoService;
import com.norrotro.app.patient.fragment.base.HintTitleBarFragment;
import com.norrotro.app.patient.model.HospitalListElement;
import app.map.BaiduLocator;
import net.HttpRequests;
import util2.GeoDistanceUtils;
import util2.HospitalDistanceComparator;
import util2.SharedPrefsUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainFragment extends HintTitleBarFragment implements View.OnClickListener {
	private static final int REQUEST_SELECT_CITY = 1;
	private static final int CITY_NAME_KEY = R.string.last_selected_city_name_key;
	private static final int CITY_ID_KEY = R.string.last_selected_city_id_key;
	private ListView listView;
	BaiduLocator locator;
	String cityName;
	String cityId = "";
	CityInfoService cityInfoService;
	/**
	 * Reset to 0 by reloadHospitals each time locating restarts.
	 */
	int locateCount = 0;
	/**
	 * Backing list of the adapter; results must be written into this same list for
	 * notifyDataSetChanged to show them.
	 */
	List<HospitalListElement> hospitals = new ArrayList<>();
	ItemListAdapter<HospitalListElement> adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		cityInfoService = new CityInfoService(getActivity());
		initLocator();
		super.onCreate(savedInstanceState);
	}

	@NonNull
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The list and its header are built once and reused; onDestroyView detaches the list so it
		// can be returned to a new container.
		if (listView == null) {
			listView = new ListView(container.getContext());
			LinearLayout headerLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.main_header, listView, false);
			headerLayout.findViewById(R.id.btn_main_hos).setOnClickListener(this);
			headerLayout.findViewById(R.id.btn_main_intel).setOnClickListener(this);
			headerLayout.findViewById(R.id.btn_main_family).setOnClickListener(this);
			// The header is added as not selectable, and item positions reported by the list count
			// it, so the first hospital is at position 1.
			listView.addHeaderView(headerLayout, null, false);
			setupAdapter();
		}

		// Locating restarts whenever the view is created with no hospitals loaded.
		if (hospitals.size() == 0) {
			reloadHospitals();
		}

		return listView;
	}

	@Override
	public void onDestroyView() {
		((ViewGroup) listView.getParent()).removeView(listView);
		super.onDestroyView();
	}

	private void setupAdapter() {
		adapter = new HospitalListAdapter(this, getActivity(), hospitals);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new HospitalItemClickListener(this));
	}

	final void fetchHospitals(final double longitude, final double latitude, final String cityId, final List<HospitalListElement> previousList) {
		show();
		// The URL is the format string filled with the base address, longitude, latitude and city
		// id; the callback also gets previousList and the coordinates.
		HttpRequests.get(getString(R.string.hos_list_api_url, "http://www.patient-portal.example/app", String.valueOf(longitude), String.valueOf(latitude), cityId),
				new NearHospitalsCallback(this, previousList, longitude, latitude));
	}

	final void updateDistances(final double currentLongitude, final double currentLatitude, List<HospitalListElement> list) {
		for (HospitalListElement each : list) {
			// distanceFrom takes latitude before longitude, so local_y is passed as the hospital's
			// latitude and local_x as its longitude.
			each.setHospital_distance(GeoDistanceUtils.distanceFrom(currentLatitude, currentLongitude, each.getLocal_y(), each.getLocal_x()));
		}

		// Sorting is in place, and notifyDataSetChanged only shows it when list is the hospitals
		// list behind the adapter.
		Collections.sort(list, new HospitalDistanceComparator());
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case REQUEST_SELECT_CITY:
					// A confirmed city replaces the current one, is saved, and starts a new locate
					// so the list reloads for it.
					cityName = data.getStringExtra(SelectCityActivity.EXTRA_CITY_NAME);
					cityId = data.getStringExtra(SelectCityActivity.EXTRA_CITY_ID);
					saveCity(cityName, cityId);
					reloadHospitals();
					break;
				default:
					break;
			}
		}

		// RESULT_CITY_SELECTED also reloads but leaves the stored city as it is.
		if (requestCode == REQUEST_SELECT_CITY && resultCode == SelectCityActivity.RESULT_CITY_SELECTED) {
			reloadHospitals();
		}
	}

	@Override
	public void onDestroy() {
		// Stops locating and clears the listener so location callbacks no longer reach this
		// fragment after destruction.
		if (locator != null) {
			locator.stop();
			locator.clearLocationListener();
		}

		super.onDestroy();
	}

	@Override
	public void setupTitleBar(TitleBarView titleBarView) {
		super.setupTitleBar(titleBarView);
		titleBarView.getTitleBarLayout().setVisibility(View.VISIBLE);
		titleBarView.getTitleText().setText("");
		titleBarView.getRightButton().setVisibility(View.GONE);
		// The left button picks the city (onClick).
		titleBarView.getLeftButton().setVisibility(View.VISIBLE);
		titleBarView.getLeftButton().setText(R.string.main_select_city);
		titleBarView.getLeftButton().setOnClickListener(this);
		titleBarView.getTitleBarLayout().findViewById(R.id.id_main_search).setOnClickListener(this);
	}

	private void initLocator() {
		locator = new BaiduLocator(getActivity());
		locator.setLocationListener(new MainLocationListener(this));
	}

	private void reloadHospitals() {
		// Stop, reset the counter, then start again, so locating restarts even if it was already
		// running.
		if (locator != null) {
			locator.stop();
			locateCount = 0;
			locator.start();
		}
	}

	private boolean isBookingEnabled() {
		return true;
	}

	private void queryHospitals(String cityName) {
		cityInfoService.loadCities(new CityListCallback(this, cityName));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_titleBar_back:
				startActivityForResult(new Intent(v.getContext(), SelectCityActivity.class), REQUEST_SELECT_CITY);
				break;
			case R.id.btn_main_hos:
				if (isBookingEnabled()) {
					Intent appointmentIntent = new Intent(getActivity(), AppointmentRegisterActivity.class);
					Bundle bundle = new Bundle();
					// Two fixed key/value extras are passed to AppointmentRegisterActivity as they
					// stand.
					bundle.putString("10020", "5");
					bundle.putString("10010", "10011");
					appointmentIntent.putExtras(bundle);
					startActivity(appointmentIntent);
				}
				break;
			case R.id.id_main_search:
				startActivity(new Intent(getActivity(), SearchActivity.class));
				break;
			case R.id.btn_main_intel:
				startActivity(new Intent(getActivity(), IntelligenceGuideActivity.class));
				break;
			case R.id.btn_main_family:
				UserSession.getInstance().ensureLogin(new MyFamilyClickHandler(this, getActivity()));
				break;
			default:
				break;
		}
	}

	final void saveCity(String cityName, String id) {
		// The city id is also set as the application token; name and id go to shared preferences
		// under keys read from string resources, so the last city persists across launches.
		MyApplication.getInstance().setToken(id);
		SharedPrefsUtils.putString(getString(CITY_NAME_KEY), cityName);
		SharedPrefsUtils.putString(getString(CITY_ID_KEY), id);
	}
}
