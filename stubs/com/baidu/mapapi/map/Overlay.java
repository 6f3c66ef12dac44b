// Stand-in for Baidu's map SDK (com.baidu.mapapi.map.Overlay): something drawn on a BaiduMap.
package com.baidu.mapapi.map;

public class Overlay {
    BaiduMap map;

    public void remove() {
        if (map != null)
            map.removeOverlay(this);
        map = null;
    }
}
