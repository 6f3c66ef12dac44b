/*
 * Places one marker at the hospital's coordinates and centres the map there at zoom 16. It
 * forwards the activity's resume, pause and destroy to the MapView, which needs these lifecycle
 * calls.
 */
package com.norrotro.app.patient.activitys;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.TitleBarFragmentActivity;
import com.norrotro.app.patient.model.HospitalListElement;

/**
 * The position of one hospital, the extra "currentHospitalInfo", as a marker on the map.
 */
public class HospitalPosActivity extends TitleBarFragmentActivity {

    private MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_pos);
        HospitalListElement hospital = (HospitalListElement) getIntent().getSerializableExtra("currentHospitalInfo");
        getTitleText().setText(hospital.getOurName());
        mapView = (MapView) findViewById(R.id.mapVi_hospitalPos_baiduMap);
        BaiduMap map = mapView.getMap();
        // Latitude comes from local_y and longitude from local_x; text that isn't a number throws
        // NumberFormatException here.
        LatLng position = new LatLng(Double.valueOf(hospital.getLocal_y()), Double.valueOf(hospital.getLocal_x()));
        map.addOverlay(new MarkerOptions().position(position).icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));
        map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(position, 16.0f));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map view is paused before the activity and destroyed before it, the reverse of the
        // order used on resume.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
