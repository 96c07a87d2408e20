// Stand-in for Yandex MapKit (not served by any registry): only the members the app calls.
package com.yandex.mapkit.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Cluster {
    private final PlacemarkMapObject appearance = new PlacemarkMapObject();
    private final List<PlacemarkMapObject> placemarks;
    private final List<ClusterTapListener> tapListeners = new ArrayList<>();

    Cluster(List<PlacemarkMapObject> placemarks) {
        this.placemarks = Collections.unmodifiableList(new ArrayList<>(placemarks));
    }

    public PlacemarkMapObject getAppearance() { return appearance; }

    public int getSize() { return placemarks.size(); }

    public List<PlacemarkMapObject> getPlacemarks() { return placemarks; }

    public void addClusterTapListener(ClusterTapListener listener) { tapListeners.add(listener); }

    /** Delivers a tap on the cluster icon, last added listener first, until one consumes it. */
    public boolean tap() {
        for (int i = tapListeners.size() - 1; i >= 0; i--) {
            if (tapListeners.get(i).onClusterTap(this)) return true;
        }
        return false;
    }
}
