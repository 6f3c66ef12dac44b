// Stand-in for Baidu's map SDK (com.baidu.mapapi.map.BitmapDescriptorFactory).
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        // The resource is ignored, whereas Baidu's factory loads that image.
        return new BitmapDescriptor();
    }
}
