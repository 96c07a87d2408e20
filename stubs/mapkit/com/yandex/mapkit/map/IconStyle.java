// Stand-in for Yandex MapKit (not served by any registry): only the members the app calls.
package com.yandex.mapkit.map;

import android.graphics.PointF;

public final class IconStyle {
    private PointF anchor;
    private Float scale;
    private Float zIndex;

    public IconStyle() {}

    public PointF getAnchor() { return anchor; }

    public void setAnchor(PointF anchor) { this.anchor = anchor; }

    public Float getScale() { return scale; }

    public void setScale(Float scale) { this.scale = scale; }

    public Float getZIndex() { return zIndex; }

    public void setZIndex(Float zIndex) { this.zIndex = zIndex; }
}
