/*
 * Lets the user pick a province and then a city from two side-by-side lists. initService creates
 * CityInfoService and requests both the provinces and the full city list, each after show(). The
 * city pane holds a filtered copy of allCities, refilled by selectProvince from the chosen
 * province's ID. The province and city item click listeners receive this activity.
 */
package com.norrotro.app.patient.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.CommonHintTitleBarFragmentActivity;
import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.engine.CityInfoService;
import com.norrotro.app.patient.model.CityListElement;
import com.norrotro.app.patient.model.ProvinceListElement;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends CommonHintTitleBarFragmentActivity {

	/**
	 * Result code for the current-city choice; it is returned without extras.
	 */
	public static int RESULT_CITY_SELECTED = 3;
	public static String EXTRA_CITY_NAME = "cityName";
	public static String EXTRA_CITY_ID = "cityID";

	private ListView provinceListView;
	private ListView cityListView;

	private CityInfoService cityService;

	private ItemListAdapter<ProvinceListElement> provinceAdapter;
	private ItemListAdapter<CityListElement> cityAdapter;

	/**
	 * provinces and cities back the two adapters and are changed in place; allCities keeps every
	 * city and is only read for filtering.
	 */
	List<ProvinceListElement> provinces = new ArrayList<ProvinceListElement>();
	List<CityListElement> allCities = new ArrayList<CityListElement>();
	List<CityListElement> cities = new ArrayList<CityListElement>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectcity);
		initService();
		initViews();
		initAdapters();
		bindListeners();
		selectFirstProvince();
	}

	void selectFirstProvince() {
		// Selection runs only once both lists hold data and the city adapter exists, so calling it
		// early is a no-op rather than an index error.
		if (provinces.size() > 0 && allCities.size() > 0 && cityAdapter != null) {
			selectProvince(0);
		}
	}

	private void initService() {
		cityService = new CityInfoService(this);
		loadProvinces();
		loadAllCities();
	}

	private void loadAllCities() {
			// Each load calls show() first, so two requests are started back to back.
			show();
		cityService.loadCities(new CityListLoadCallback(this));
	}

	private void loadProvinces() {
		show();
		cityService.loadProvinces(new ProvinceListLoadCallback(this));
	}

	private void initViews() {
		getLeftButton().setVisibility(View.VISIBLE);
		getTitleText().setText(getString(R.string.selectCity_title));
		provinceListView = (ListView) findViewById(R.id.province_list);
		cityListView = (ListView) findViewById(R.id.city_list);
	}

	private void initAdapters() {
		provinceAdapter = new ProvinceListAdapter(this, this, provinces);
		provinceListView.setAdapter(provinceAdapter);
		cityAdapter = new CityListAdapter(this, this, cities);
		cityListView.setAdapter(cityAdapter);
	}

	private void bindListeners() {
		provinceListView.setOnItemClickListener(new ProvinceItemClickListener(this));
		cityListView.setOnItemClickListener(new CityItemClickListener(this));
	}

	void selectProvince(int position) {
		// All flags are cleared before one is set, so at most one province is highlighted.
		for (ProvinceListElement province : provinceAdapter.getItems()) {
			province.setSelected(false);
		}
		// position must be a valid province index; an out-of-range value throws
		// IndexOutOfBoundsException.
		ProvinceListElement target = provinceAdapter.getItems().get(position);
		target.setSelected(true);
		provinceAdapter.notifyDataSetChanged();
		cities.clear();
		// Refills the city pane with the entries of allCities whose parent matches the selected
		// province's ID, replacing the previous province's cities.
		cities.addAll(queryCities(target.getOurID()));
		cityAdapter.notifyDataSetChanged();
	}

	private List<CityListElement> queryCities(String cityParentID) {
		return cityService.filterCitiesByParent(cityParentID,allCities);
	}

	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_titleBar_back:
				finish();
				break;
			case R.id.current_city:
				// Returns only the result code, with no city name or id extras.
				setResult(RESULT_CITY_SELECTED);
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	public void finish() {
		super.finish();
	}
}
