package com.norrotro.app.patient.fragment;

import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.norrotro.app.patient.R;

import util2.ToastUtils;

class MainLocationListener implements BDLocationListener {
    MainLocationListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // A null location or a missing city counts as a failure in locateCount. Both branches share the
        // counter, so 6 of one plus 4 of the other also reach 10. At 10 the user is told, locateCount is
        // reset to 0 and locating stops.
        if (bdLocation == null) {
            fragment.locateCount = fragment.locateCount + 1;
            if (fragment.locateCount == 10) {
                ToastUtils.showShort(R.string.MainActivity_err4);
                fragment.locateCount = 0;
                fragment.locator.stop();
            }
            return;
        }
        if (bdLocation.getCity() == null) {
            fragment.locateCount = fragment.locateCount + 1;
            if (fragment.locateCount == 10) {
                ToastUtils.showShort(R.string.MainActivity_err5);
                fragment.locateCount = 0;
                fragment.locator.stop();
            }
            return;
        }


        fragment.cityName = bdLocation.getCity();   //获取城市
        // The city chosen on the home page, else "5", whatever city was found.
        if (TextUtils.isEmpty(fragment.cityId))
            fragment.cityId = "5";
        fragment.fetchHospitals(bdLocation.getLongitude(), bdLocation
                .getLatitude(), fragment.cityId, fragment.hospitals);

        String locationText = "\n经度：" + bdLocation.getLongitude()
                + "\n纬度：" + bdLocation.getLatitude()
                + "\n详细地址：" + bdLocation.getAddrStr()
                + "\n城市ID：" + fragment.cityId;

        Log.d("acme", locationText);

        // Stops after the first fix with a city, so hospitals are fetched once per start.
        fragment.locator.stop();
    }

    final MainFragment fragment;
}
