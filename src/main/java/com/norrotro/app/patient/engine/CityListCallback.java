/*
 * Turns the city-list response into a list for the caller of CityInfoService.loadCities. A
 * non-empty list goes to the caller and then into the shared cache. An empty or unparsable one
 * shows a toast and reaches the caller's onError as a DataNoFindException carrying the raw
 * response.
 */
package com.norrotro.app.patient.engine;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.model.CityListElement;

import net.JsonUtils;
import net.ResultListener;

import util2.DebugLog;
import util2.ToastUtils;

import java.util.List;

class CityListCallback implements ResultListener {
    @Override
    public void onSuccess(String response) {
        DebugLog.log("PatiApp_getCityList", response);
        List<CityListElement> list = JsonUtils.fromJsonList(response, CityListElement.class);
        if (null != list && list.size() > 0) {
            callback.onSuccess(list);
            // Set after the caller's callback, so a load started inside that callback still finds
            // no cache.
            CityInfoService.cities = list;
        } else {
            ToastUtils.showShort(R.string.error_http_city);
            onError(service.new DataNoFindException(response));
        }
    }

    @Override
    public void onError(Exception e) {
        callback.onError(e);
    }

    CityListCallback(CityInfoService service, ResultCallback<List<CityListElement>> callback) {
        this.service = service;
        this.callback = callback;
    }

    final CityInfoService service;
    final ResultCallback<List<CityListElement>> callback;
}
