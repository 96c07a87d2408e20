// Stand-in for Yandex MapKit (not served by any registry): only the members the app calls.
package com.yandex.mapkit.map;

public final class MapWindow {
    private final Map map = new Map();

    public Map getMap() { return map; }

    /** The view's size in pixels, used to fit bounding boxes. */
    public void onSizeChanged(int width, int height) { map.setSize(width, height); }
}
