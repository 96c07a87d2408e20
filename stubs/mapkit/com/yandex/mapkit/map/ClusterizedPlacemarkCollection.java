// Stand-in for Yandex MapKit (not served by any registry): only the members the app calls.
package com.yandex.mapkit.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Groups its placemarks greedily by their Web Mercator pixel distance at the camera zoom: below
 * minZoom, placemarks closer than clusterRadius to a group's first placemark join it, and each
 * group of two or more is reported to the ClusterListener. Grouping runs again after every camera move.
 */
public final class ClusterizedPlacemarkCollection extends MapObjectCollection {
    private final ClusterListener clusterListener;
    private double clusterRadius = -1;
    private int minZoom;
    private List<Cluster> clusters = Collections.emptyList();

    ClusterizedPlacemarkCollection(Map map, ClusterListener clusterListener) {
        super(map);
        this.clusterListener = clusterListener;
        map.clusterized.add(this);
    }

    public void clusterPlacemarks(double clusterRadius, int minZoom) {
        this.clusterRadius = clusterRadius;
        this.minZoom = minZoom;
        recluster();
    }

    public List<Cluster> getClusters() { return clusters; }

    void recluster() {
        if (clusterRadius < 0 || !isValid()) return;
        float zoom = map.getCameraPosition().getZoom();
        List<Cluster> result = new ArrayList<>();
        if (zoom < minZoom) {
            List<PlacemarkMapObject> rest = new ArrayList<>();
            for (MapObject child : children) {
                if (child instanceof PlacemarkMapObject && ((PlacemarkMapObject) child).getGeometry() != null) {
                    rest.add((PlacemarkMapObject) child);
                }
            }
            while (!rest.isEmpty()) {
                PlacemarkMapObject first = rest.remove(0);
                List<PlacemarkMapObject> group = new ArrayList<>();
                group.add(first);
                for (int i = rest.size() - 1; i >= 0; i--) {
                    if (Map.pixelDistance(first.getGeometry(), rest.get(i).getGeometry(), zoom) < clusterRadius) {
                        group.add(rest.remove(i));
                    }
                }
                if (group.size() > 1) result.add(new Cluster(group));
            }
        }
        clusters = result;
        for (Cluster cluster : result) clusterListener.onClusterAdded(cluster);
    }

}
