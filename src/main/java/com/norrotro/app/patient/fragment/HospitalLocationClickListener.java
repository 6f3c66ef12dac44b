/*
 * Click handler that opens the map screen for the hospital shown in the intro fragment. It stops
 * without a word when there is no hospital or no address. It shows a toast when either coordinate
 * is empty. Otherwise it passes the whole hospital object as the "currentHospitalInfo" extra.
 */
package com.norrotro.app.patient.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.norrotro.app.patient.activitys.HospitalPosActivity;

import util2.ToastUtils;

class HospitalLocationClickListener implements View.OnClickListener {
    HospitalLocationClickListener(HospitalIntroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.hospital == null ||
                TextUtils.isEmpty(fragment.hospital.getAddress())) {
            return;
        }
        // Both coordinates are required. If either one is empty, the user gets a toast saying
        // there are no coordinates for this hospital, and no screen opens.
        if (TextUtils.isEmpty(fragment.hospital.getLocal_x()) ||
                TextUtils.isEmpty(fragment.hospital.getLocal_y())) {
            ToastUtils.showShort("暂无该医院经纬度信息");
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), HospitalPosActivity.class);
        intent.putExtra("currentHospitalInfo", fragment.hospital);
        fragment.startActivity(intent);
    }

    final HospitalIntroFragment fragment;
}
