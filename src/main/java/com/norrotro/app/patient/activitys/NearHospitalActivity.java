/*
 * Shows nearby hospitals as either a list or a map fragment, switched with the title bar's right
 * button. A Baidu location helper runs between onResume and onPause and reports to
 * NearHospitalLocationListener. The helper classes use loadCity, fetchHospitals and
 * updateDistances to resolve the city, request hospitals for the coordinates and then store each
 * hospital's distance. The sorted hospitals list is shared with the fragments through
 * getHospitals, and refreshing targets only whichever fragment is showing.
 */
package com.norrotro.app.patient.activitys;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.CommonHintTitleBarFragmentActivity;
import com.norrotro.app.patient.engine.CityInfoService;
import com.norrotro.app.patient.fragment.NearHospitalListFragment;
import com.norrotro.app.patient.fragment.NearHospitalMapFragment;
import com.norrotro.app.patient.model.HospitalListElement;
import app.map.BaiduLocator;
import net.HttpRequests;
import util2.HospitalDistanceComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NearHospitalActivity extends CommonHintTitleBarFragmentActivity {

    private String mapButtonText;
    /**
     * Stays null until the location listener calls setLocation. Until then, onClick ignores the
     * list/map toggle.
     */
    BDLocation location;

    private String listButtonText;

    BaiduLocator locationHelper;
    boolean locationReady;
    CityInfoService cityInfoService;

    List<HospitalListElement> hospitals = new ArrayList<HospitalListElement>();
    String searchKeyword = "";
    String searchCity = "";

    private NearHospitalListFragment listFragment;
    private NearHospitalMapFragment mapFragment;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_hospital);

        // initServices must come before initViews: initViews uses listButtonText and, through
        // switchFragment, fragmentManager, and both are set in initServices.
        initServices();
        initViews();
        initLocation();
    }

    private void initServices() {
        cityInfoService = new CityInfoService(this);

        mapButtonText = getString(R.string.near_map);
        listButtonText = getString(R.string.near_list);

        initLocation();
        locationReady = true;

        fragmentManager = getSupportFragmentManager();
    }

    private void initViews() {
        getLeftButton().setText(getString(R.string.back));
        getTitleText().setText(getString(R.string.near));
        getRightButton().setVisibility(View.VISIBLE);
        // The button text names the view on screen. The screen opens on the list fragment (index
        // 0), so the text starts as the list label.
        getRightButton().setText(listButtonText);
        switchFragment(0);
    }

    private void initLocation() {
        locationHelper = new BaiduLocator(this);
        locationHelper.setLocationListener(new NearHospitalLocationListener(this));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_titleBar_back:
                finish();
                break;
            case R.id.btn_titleBar_next:
                if (this.location != null) {
                    Button button = (Button) v;

                    // If the map label shows, the map is on screen and the click returns to the
                    // list (index 0). Otherwise it switches to the map (index 1). Either way the
                    // label is updated to match.
                    if (button.getText().equals(mapButtonText)) {
                        switchFragment(0);
                        button.setText(listButtonText);
                    } else {
                        switchFragment(1);
                        button.setText(mapButtonText);
                    }
                }

                break;
        }
    }

    /**
     * Each switch builds a new fragment and nulls the reference to the other one. This keeps at
     * most one of listFragment and mapFragment non-null, which is what updateDistances relies on.
     */
    private void switchFragment(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (index == 0) {
            this.listFragment = new NearHospitalListFragment();
            transaction.replace(R.id.content, listFragment);
            this.mapFragment = null;
        } else {
            this.mapFragment = new NearHospitalMapFragment();
            transaction.replace(R.id.content, mapFragment);
            this.listFragment = null;
        }
        transaction.commit();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Location updates are stopped while the activity is not visible and started again in
        // onResume.
        locationHelper.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        locationHelper.start();
    }
    
    @Override
    public void onBackPressed() {
        // Back from the map view reuses the toggle to return to the list. Only back from the list
        // view finishes the activity.
        if (getRightButton().getText().equals(mapButtonText)) {
            this.onClick(getRightButton());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The listener is detached before super.onDestroy so the locator no longer calls into this
        // activity.
        locationHelper.clearLocationListener();
        super.onDestroy();
    }

    void loadCity(final String city) {
        cityInfoService.loadCities(new CityListCallback(this, city));
    }


    /**
     * Shows the progress indicator, then puts the base URL, longitude, latitude and city into the
     * server_local_info format string. NearHospitalLoader receives the target list and the same
     * coordinates to handle the response.
     */
    void fetchHospitals(double longitude, double latitude, String city, List<HospitalListElement> hospitalList) {
        show();
        String url = "http://www.hospital-portal.example/app";
        HttpRequests.get(getString(R.string.server_local_info, url, String.valueOf(longitude), String.valueOf(latitude), city),
            new NearHospitalLoader(this, hospitalList, longitude, latitude)
        );
    }
    
    /**
     * LatLng takes latitude first. Each hospital's local_y is read as its latitude and local_x as
     * its longitude, both parsed from strings. The int cast drops the fractional part of the
     * distance.
     */
    void updateDistances(double longitude, double latitude, List<HospitalListElement> hospitals) {
        for (HospitalListElement hospital : hospitals) {
            hospital.setHospital_distance(
                (int) DistanceUtil
                    .getDistance(new LatLng(latitude, longitude),
                        new LatLng(Double.valueOf(hospital.getLocal_y()), Double.valueOf(hospital.getLocal_x()))
                    )
            );
        }
        // Sorting happens before the visible fragment is refreshed, so it redraws in the
        // comparator's order.
        Collections.sort(hospitals, new HospitalDistanceComparator());

        if (listFragment != null) {
            listFragment.refresh();
        }
        if (mapFragment != null) {
            mapFragment.refreshLocation();
        }
    }


    public List<HospitalListElement> getHospitals() {
        return hospitals;
    }

    public void setLocationReady(boolean locationReady) {
        this.locationReady = locationReady;
    }

    public BaiduLocator getLocationHelper() {
        return locationHelper;
    }

    public BDLocation getLocation() {
        return location;
    }

    void setLocation(BDLocation location) {
        this.location = location;
    }
}
