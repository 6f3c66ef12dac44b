// Stand-in for the place index behind Baidu's geocoding, shared by the location and route stand-ins. The places it
// knows are the hospitals of the platform's data file (stubs/platform/data.json, read from the working directory),
// each with its name, address, city and point.
package com.baidu;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Places {
    public final String name;
    public final String address;
    public final String city;
    public final LatLng point;

    private static List<Places> all;

    private Places(String name, String address, String city, LatLng point) {
        this.name = name;
        this.address = address;
        this.city = city;
        this.point = point;
    }

    private static synchronized List<Places> all() {
        if (all == null) {
            all = new ArrayList<Places>();
            try (Reader in = new InputStreamReader(new FileInputStream("stubs/platform/data.json"), "UTF-8")) {
                JsonObject data = JsonParser.parseReader(in).getAsJsonObject();
                Map<String, String> cities = new HashMap<String, String>();
                for (JsonElement c : data.getAsJsonArray("cities"))
                    cities.put(text(c, "ourID"), text(c, "ourName"));
                for (JsonElement h : data.getAsJsonArray("hospitals"))
                    all.add(new Places(text(h, "ourName"), text(h, "address"), cities.get(text(h, "cityID")),
                            new LatLng(Double.parseDouble(text(h, "local_y")), Double.parseDouble(text(h, "local_x")))));
            } catch (IOException e) {
                // no data file: no places are known
            }
        }
        return all;
    }

    private static String text(JsonElement object, String key) {
        return ((JsonObject) object).get(key).getAsString();
    }

    /** The known place nearest to point within the given metres, or null. */
    public static Places near(LatLng point, double metres) {
        Places nearest = null;
        for (Places place : all()) {
            double distance = DistanceUtil.getDistance(point, place.point);
            if (distance <= metres) {
                metres = distance;
                nearest = place;
            }
        }
        return nearest;
    }

    /** The point of the place in city whose name or address is name, or null. */
    public static LatLng find(String city, String name) {
        for (Places place : all())
            if (place.city.equals(city) && (place.name.equals(name) || place.address.equals(name)))
                return place.point;
        return null;
    }
}
