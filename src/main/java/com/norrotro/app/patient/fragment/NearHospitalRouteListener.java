package com.norrotro.app.patient.fragment;

import android.util.Log;

import app.map.RouteResultCallback;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.SuggestAddrInfo;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import util2.ToastUtils;

import java.util.List;

/**
 * 地图路线搜索监听器
 *
 */
class NearHospitalRouteListener implements RouteResultCallback {
    final NearHospitalMapFragment owner;

    NearHospitalRouteListener(NearHospitalMapFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onRouteNotFound() {
        ToastUtils.showShort("地址未找到");
    }

    @Override
    public void onAmbiguousAddress(SuggestAddrInfo info) {
        Log.d("NearHospitalMapFragment", "onAddressAmbigous");
        // Without a suggestion for both ends there is nothing to retry; onRouteNotFound has
        // already told the user.
        if (info.getSuggestEndNode() == null || info.getSuggestEndNode().isEmpty()
                || info.getSuggestStartNode() == null || info.getSuggestStartNode().isEmpty())
            return;
        // 地址有几种情况，这里尝试使用第一种地址进行路线搜索
        ToastUtils.showShort("尝试使用建议地址");
        // Takes the first suggestion for each end.
        LatLng endNode = info.getSuggestEndNode().get(0).location;
        LatLng startNode = info.getSuggestStartNode().get(0).location;
        // Retries the walking search with the suggested points, so results come back to this
        // listener again.
        owner.searchHelper.planWalkingRouteByLatLng(startNode, endNode);
    }

    @Override
    public void onRoutesFound(List<WalkingRouteLine> routes) {
        // Any successful route search switches the owner to MODE_DEFAULT.
        owner.setMode(NearHospitalMapFragment.MODE_DEFAULT);
    }
}
