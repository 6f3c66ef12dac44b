/*
 * Turns the province-list response into a list for the caller of CityInfoService.loadProvinces. A
 * non-empty list goes to the caller and then into the shared cache. An empty or unparsable one
 * shows a toast and reaches the caller's onError as a DataNoFindException carrying the raw
 * response.
 */
package com.norrotro.app.patient.engine;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.model.ProvinceListElement;

import net.JsonUtils;
import net.ResultListener;

import util2.DebugLog;
import util2.ToastUtils;

import java.util.List;

class ProvinceListCallback implements ResultListener {
    @Override
    public void onSuccess(String response) {
        DebugLog.log("PatiApp_getProvinceList", response);
        List<ProvinceListElement> list = JsonUtils.fromJsonList(response, ProvinceListElement.class);
        if (null != list && list.size() > 0) {
            callback.onSuccess(list);
            // Set after the caller's callback, so a load started inside that callback still finds
            // no cache.
            CityInfoService.provinces = list;
        } else {
            ToastUtils.showShort(R.string.error_resp);
            onError(service.new DataNoFindException(response));
        }
    }

    @Override
    public void onError(Exception e) {
        callback.onError(e);
    }

    ProvinceListCallback(CityInfoService service, ResultCallback<List<ProvinceListElement>> callback) {
        this.service = service;
        this.callback = callback;
    }

    final CityInfoService service;
    final ResultCallback<List<ProvinceListElement>> callback;
}
