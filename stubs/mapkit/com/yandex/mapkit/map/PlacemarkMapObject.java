// Stand-in for Yandex MapKit (not served by any registry): only the members the app calls.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

public class PlacemarkMapObject extends MapObject {
    private Point geometry;
    private ImageProvider icon;
    private IconStyle iconStyle;

    public Point getGeometry() { return geometry; }

    public void setGeometry(Point geometry) { this.geometry = geometry; }

    public void setIcon(ImageProvider icon, IconStyle style) {
        this.icon = icon;
        this.iconStyle = style;
    }

    public ImageProvider getIcon() { return icon; }

    public IconStyle getIconStyle() { return iconStyle; }
}
