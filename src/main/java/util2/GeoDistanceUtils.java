/*
 * Computes the map SDK's distance between the user's position and a point given as latitude and
 * longitude strings. The result is truncated to an int, and Integer.MAX_VALUE is returned whenever
 * an input is missing.
 */
package util2;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

public class GeoDistanceUtils {
    public static int distanceFrom(BDLocation myLocation, String lat, String lng) {
        // Only null or empty strings are screened; non-numeric text makes Double.valueOf throw
        // NumberFormatException.
        return myLocation != null && !TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)
                ? (int)DistanceUtil.getDistance(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), new LatLng(Double.valueOf(lat), Double.valueOf(lng)))
                : Integer.MAX_VALUE;
    }

    public static int distanceFrom(double myLat, double myLng, String lat, String lng) {
        // Any negative coordinate counts as missing, so a position with negative latitude or
        // longitude always yields Integer.MAX_VALUE.
        return !(myLat < 0) && !(myLng < 0) && !TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)
                ? (int)DistanceUtil.getDistance(new LatLng(myLat, myLng), new LatLng(Double.valueOf(lat), Double.valueOf(lng)))
                : Integer.MAX_VALUE;
    }
}
