/*
 * Receives the city list, looks up the id for the city name given at construction, and stores the
 * name and id on MainFragment. A failed request is logged and shown as a toast.
 */
package com.norrotro.app.patient.fragment;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.engine.ResultCallback;
import com.norrotro.app.patient.model.CityListElement;

import util2.ToastUtils;

import java.util.List;

class CityListCallback implements ResultCallback<List<CityListElement>> {
    CityListCallback(MainFragment fragment, String cityName) {
        this.fragment = fragment;
        this.cityName = cityName;
    }

    @Override
    public void onSuccess(List<CityListElement> data) {
        // The code found for cityName is saved with it. On error the previous cityId stays.
        fragment.cityId = fragment.cityInfoService.findCityId(data, cityName);
        fragment.saveCity(cityName, fragment.cityId);
    }

    @Override
    public void onError(Exception e) {
        // The stack trace is printed before the toast, so the error is logged even if the toast
        // fails to show.
        e.printStackTrace();
        ToastUtils.showShort(R.string.MainActivity_err3);
    }

    final MainFragment fragment;

    /**
     * The name to resolve; it is fixed when the callback is built, not read again from the
     * fragment.
     */
    final String cityName;
}
