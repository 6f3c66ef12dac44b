/*
 * Loads province and city lists over HTTP and caches them in static fields shared by every
 * instance, then answers name and parent lookups on lists the caller passes in. When the cache is
 * filled, a load calls back synchronously. Otherwise ProvinceListCallback or CityListCallback
 * parses the response, calls the caller back and fills the cache, but only with a non-empty list,
 * so an empty or failed reply is requested again next time. Two loads made before the first reply
 * each send a request.
 */
package com.norrotro.app.patient.engine;

import android.content.Context;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.model.CityListElement;
import com.norrotro.app.patient.model.ProvinceListElement;

import net.HttpRequests;

import java.util.ArrayList;
import java.util.List;

public class CityInfoService {

    public CityInfoService(Context context) {
        this.context = context;

    }

    public void loadProvinces(final ResultCallback<List<ProvinceListElement>> callback) {
        if (null != provinces) {
            callback.onSuccess(provinces);
        } else {
            // The base address fills the format argument of the string resource.
            String url = context.getString(R.string.signIn, "http://www.clinic-portal.example/app");
            HttpRequests.get(url, new ProvinceListCallback(this, callback));
        }
    }

    public void loadCities(final ResultCallback<List<CityListElement>> callback) {
        if (null != cities) {
            callback.onSuccess(cities);
        } else {
            String url = context.getString(R.string.getCityList, "http://www.clinic-portal.example/app");
            HttpRequests.get(url, new CityListCallback(this, callback));
        }
    }

    /**
     * Returns the ID of the first element whose name equals provinceName exactly, or null if none
     * matches.
     */
    public String findProvinceId(List<ProvinceListElement> provinceElements, String provinceName) {
        for (ProvinceListElement element : provinceElements) {
            if (element.getOurName().equals(provinceName)) {
                return element.getOurID();
            }
        }
        return null;
    }

    public String findCityId(List<CityListElement> cityListElements, String cityName) {
        for (CityListElement element : cityListElements) {
            if (element.getOurName().equals(cityName)) {
                return element.getOurID();
            }
        }
        return null;
    }

    /**
     * Always returns a new list, which is empty when no city has that parent ID.
     */
    public List<CityListElement> filterCitiesByParent(String parentId, List<CityListElement> cityListElements) {
        List<CityListElement> elements = new ArrayList<CityListElement>();
        for (CityListElement element : cityListElements) {
            if (element.getParentID().equals(parentId)) {
                elements.add(element);
            }
        }
        return elements;
    }

    private Context context;

    /**
     * Package-private so the callbacks can store the lists, which then live for the whole process.
     */
    static List<ProvinceListElement> provinces;
    static List<CityListElement> cities;

    /**
     * An inner class, so the callbacks create it through a service instance; the message is the
     * fixed text followed by the raw response.
     */
    public class DataNoFindException extends Exception {
        private static final String MSG = "CSW：Server return data is bad when I request province or city data from server!";

        public DataNoFindException() {
            this("");
        }

        public DataNoFindException(String msg) {
            super(MSG + msg);
        }
    }
}
