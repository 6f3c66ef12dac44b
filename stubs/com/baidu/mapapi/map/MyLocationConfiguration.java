// Stand-in for Baidu's map SDK (com.baidu.mapapi.map.MyLocationConfiguration): how my location is drawn.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public enum LocationMode { NORMAL }

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
    }
}
