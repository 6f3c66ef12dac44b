/*
 * Sends each map marker click to the owner's marker manager first, and to its search helper only
 * when the manager returns false; returning true reports the click as handled.
 */
package com.norrotro.app.patient.fragment;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

/**
 * 地图标点的监听器，将点击事件依次交给两个处理者
 *
 */
class NearHospitalMarkerClickListener implements BaiduMap.OnMarkerClickListener {
    final NearHospitalMapFragment owner;

    NearHospitalMarkerClickListener(NearHospitalMapFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return owner.markerManager.onMarkerClick(marker)
                || owner.searchHelper.onMarkerClick(marker);

    }
}
