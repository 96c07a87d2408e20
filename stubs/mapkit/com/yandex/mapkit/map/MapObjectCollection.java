// Stand-in for Yandex MapKit (not served by any registry): only the members the app calls.
package com.yandex.mapkit.map;

import java.util.ArrayList;
import java.util.List;

public class MapObjectCollection extends MapObject {
    final Map map;
    final List<MapObject> children = new ArrayList<>();

    MapObjectCollection(Map map) { this.map = map; }

    public PlacemarkMapObject addPlacemark() {
        PlacemarkMapObject placemark = new PlacemarkMapObject();
        children.add(placemark);
        return placemark;
    }

    public ClusterizedPlacemarkCollection addClusterizedPlacemarkCollection(ClusterListener clusterListener) {
        ClusterizedPlacemarkCollection collection = new ClusterizedPlacemarkCollection(map, clusterListener);
        children.add(collection);
        return collection;
    }

    public void remove(MapObject mapObject) {
        if (children.remove(mapObject)) invalidateTree(mapObject);
    }

    public void clear() {
        for (MapObject child : children) invalidateTree(child);
        children.clear();
    }

    public int size() { return children.size(); }

    public List<MapObject> getChildren() { return new ArrayList<>(children); }

    private static void invalidateTree(MapObject mapObject) {
        mapObject.invalidate();
        if (mapObject instanceof MapObjectCollection) {
            for (MapObject child : ((MapObjectCollection) mapObject).children) invalidateTree(child);
        }
    }
}
