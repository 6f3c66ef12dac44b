/*
 * Forwards map taps from a NearHospitalMapFragment to its markerManager and then its searchHelper.
 * A point-of-interest tap reaches searchHelper only when markerManager returns false.
 */
package com.norrotro.app.patient.fragment;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

/**
 *
 * 百度地图，医院菜单的点击事件.
 *
 */
class HospitalMapClickListener implements BaiduMap.OnMapClickListener {

    final NearHospitalMapFragment fragment;

    /**
     *
     * 构造函数.
     * @param fragment
     *            当前的Fragment.
     */
    HospitalMapClickListener(NearHospitalMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        fragment.markerManager.onMapClick(latLng);
        fragment.searchHelper.onMapClick(latLng);
    }

    @Override
    public boolean onMapPoiClick(MapPoi poi) {
        // Short-circuit OR: searchHelper sees the POI only if markerManager did not consume it,
        // and true tells the map the tap was handled.
        return fragment.markerManager.onMapPoiClick(poi)
                || fragment.searchHelper.onMapPoiClick(poi);
    }
}
