// Stand-in for Baidu's map SDK (com.baidu.mapapi.map.TextOptions): a text label on the map; it only concerns
// drawing, so it makes a plain overlay.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class TextOptions extends OverlayOptions {
    /**
     * Ignores its argument, as do fontSize, fontColor and position, unlike the Baidu SDK, where
     * they set the label drawn.
     */
    public TextOptions text(String text) {
        return this;
    }

    public TextOptions position(LatLng position) {
        return this;
    }

    public TextOptions fontSize(int size) {
        return this;
    }

    public TextOptions fontColor(int color) {
        return this;
    }

    @Override
    Overlay createOverlay() {
        return new Overlay();
    }
}
