/*
 * Shows the device position and nearby hospitals on a Baidu map for the host NearHospitalActivity,
 * which owns the location helper, the last fix and the hospital list. Attaching marks location as
 * not ready, arms first-fix centering and starts locating; refreshLocation then pulls the
 * activity's fix and updates the marker, the hospital overlay and, once, the camera. setMode
 * routes marker and map taps to one of three handler sets: the two click listeners, the hospital
 * overlay or the route overlay.
 */
package com.norrotro.app.patient.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.NearHospitalActivity;
import app.map.CompassSensorListener;
import app.map.HospitalMapOverlay;
import app.map.RoutePlanOverlay;

public class NearHospitalMapFragment extends Fragment {
	public static final int MODE_DEFAULT = 0;
	public static final int MODE_HOSPITALS = 1;
	public static final int MODE_ROUTE = 2;
	private static final String TAG = "NearHospitalMapFragment";

	private MapView mapView;
	private BaiduMap baiduMap;
	private CompassSensorListener orientationSensor;
	private NearHospitalActivity activity;
	private BDLocation location;
	private NearHospitalMarkerClickListener markerClickListener;
	private HospitalMapClickListener mapClickListener;
	private boolean firstLocate;
	HospitalMapOverlay markerManager;
	RoutePlanOverlay searchHelper;

	@Override
	public void onAttach(Activity context) {
		super.onAttach(context);
		activity = (NearHospitalActivity) context;
		activity.setLocationReady(false);
		// Reset on every attach so the map centers again on the first fix after re-attaching.
		firstLocate = true;
		activity.getLocationHelper().start();
	}

	@Override
	public void onCreate(@NonNull Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onAttach has already stored the activity, which the compass listener needs.
		orientationSensor = new CompassSensorListener(activity);
		markerClickListener = new NearHospitalMarkerClickListener(this);
		mapClickListener = new HospitalMapClickListener(this);
	}

	@NonNull
	@Override
	public View onCreateView(LayoutInflater inflater, @NonNull ViewGroup container, @NonNull Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.near_hospital_map_fragment, container, false);
		initMap(view);
		return view;
	}

	private void initMap(View view) {
		mapView = (MapView) view.findViewById(R.id.map_view);
		baiduMap = mapView.getMap();
		// Shows the location marker in NORMAL mode with direction enabled and the default icon.
		baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
		baiduMap.setMyLocationEnabled(true);
		markerManager = new HospitalMapOverlay(baiduMap, this);
		searchHelper = new RoutePlanOverlay(baiduMap, this);
		searchHelper.setRouteListener(new NearHospitalRouteListener(this));
		// Starts in hospital mode, where the hospital overlay takes taps and zooms to fit.
		setMode(MODE_HOSPITALS);
	}

	@Override
	public void onResume() {
		mapView.onResume();
		// The compass is registered only while resumed; MapView receives each lifecycle call from
		// this fragment.
		orientationSensor.register();
		super.onResume();
	}

	@Override
	public void onPause() {
		mapView.onPause();
		orientationSensor.unregister();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		mapView.onDestroy();
		super.onDestroy();
	}

	public void refreshLocation() {
		onLocationChanged(activity.getLocation());
	}

	private void onLocationChanged(BDLocation location) {
		this.location = location;
		// The marker uses the fix's radius as accuracy and the compass azimuth as direction.
		MyLocationData locationData = new MyLocationData.Builder()
				.accuracy(location.getRadius())
				.direction(orientationSensor.getAzimuth())
				.latitude(location.getLatitude())
				.longitude(location.getLongitude()).build();
		baiduMap.setMyLocationData(locationData);

		// Center the map only on the first fix
		if (firstLocate) {
			moveTo(location.getLongitude(), location.getLatitude());
			firstLocate = false;
		}

		// While an info window is shown the hospital markers are not replaced, leaving the open
		// window as it is.
		if (!markerManager.isInfoWindowShown()) {
			markerManager.setHospitals(activity.getHospitals());
		}
	}

	public void moveTo(double longitude, double latitude) {
		// LatLng takes latitude first, the reverse of this method's arguments; the zoom level is
		// fixed at 15.
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15.0f);
		baiduMap.setMapStatus(mapStatusUpdate);
	}

	public void setMode(int mode) {
		// An unknown mode leaves the current tap handlers in place.
		switch (mode) {
			case MODE_DEFAULT:
				baiduMap.setOnMarkerClickListener(markerClickListener);
				baiduMap.setOnMapClickListener(mapClickListener);
				break;
			case MODE_HOSPITALS:
				baiduMap.setOnMarkerClickListener(markerManager);
				baiduMap.setOnMapClickListener(markerManager);
				markerManager.zoomToFit();
				break;
			case MODE_ROUTE:
				baiduMap.setOnMarkerClickListener(searchHelper);
				baiduMap.setOnMapClickListener(searchHelper);
				break;
			default:
				break;
		}
	}

	public void searchNearby(String word) {
		// Does nothing before the first fix; otherwise the last fix's city and address are the
		// start of a walking route search for word.
		if (location != null) {
			searchHelper.planWalkingRoute(location.getCity(), location.getAddrStr(), word);
		}
	}
}
