// Stand-in for Yandex MapKit (not served by any registry): only the members the app calls.
package com.yandex.mapkit.map;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mapkit.geometry.Point;
import java.util.ArrayList;
import java.util.List;

/** Camera and map objects only; moves are applied at once (the animation is not played). */
public final class Map {
    public interface CameraCallback {
        void onMoveFinished(boolean completed);
    }

    private static final int TILE = 256;
    final List<ClusterizedPlacemarkCollection> clusterized = new ArrayList<>();
    private final MapObjectCollection mapObjects = new MapObjectCollection(this);
    private CameraPosition cameraPosition = new CameraPosition(new Point(0.0, 0.0), 1f, 0f, 0f);
    private int width = TILE;
    private int height = TILE;

    public MapObjectCollection getMapObjects() { return mapObjects; }

    public CameraPosition getCameraPosition() { return cameraPosition; }

    public void move(CameraPosition position) { move(position, null, null); }

    public void move(CameraPosition position, Animation animation, CameraCallback callback) {
        cameraPosition = position;
        for (ClusterizedPlacemarkCollection collection : new ArrayList<>(clusterized)) collection.recluster();
        if (callback != null) callback.onMoveFinished(true);
    }

    /** The camera that centres the geometry and fits a bounding box into the view. */
    public CameraPosition cameraPosition(Geometry geometry) {
        BoundingBox box = geometry.getBoundingBox();
        if (box == null) return new CameraPosition(geometry.getPoint(), cameraPosition.getZoom(), 0f, 0f);
        Point sw = box.getSouthWest();
        Point ne = box.getNorthEast();
        double dx = Math.abs(worldX(ne.getLongitude()) - worldX(sw.getLongitude()));
        double dy = Math.abs(worldY(ne.getLatitude()) - worldY(sw.getLatitude()));
        double scale = Math.min(width / Math.max(dx, 1e-9), height / Math.max(dy, 1e-9));
        float zoom = (float) Math.max(0.0, Math.min(21.0, Math.log(scale) / Math.log(2.0)));
        Point center = new Point((sw.getLatitude() + ne.getLatitude()) / 2, (sw.getLongitude() + ne.getLongitude()) / 2);
        return new CameraPosition(center, zoom, 0f, 0f);
    }

    void setSize(int width, int height) {
        if (width > 0) this.width = width;
        if (height > 0) this.height = height;
    }

    /** Web Mercator coordinates at zoom 0, in pixels of a 256 px world. */
    static double worldX(double longitude) { return (longitude + 180.0) / 360.0 * TILE; }

    static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * TILE;
    }

    static double pixelDistance(Point a, Point b, float zoom) {
        double scale = Math.pow(2.0, zoom);
        return Math.hypot((worldX(a.getLongitude()) - worldX(b.getLongitude())) * scale,
                (worldY(a.getLatitude()) - worldY(b.getLatitude())) * scale);
    }
}
