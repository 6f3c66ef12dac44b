// Stand-in for Baidu's map SDK (com.baidu.mapapi.map.MapView): a plain view holding a BaiduMap. It draws no map;
// it only shows the info window's view that the map is asked to show.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE6EEDC);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * These are empty, whereas Baidu's MapView resumes, pauses and frees its map rendering in
     * them.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
