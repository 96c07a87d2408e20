package app.shop

import com.yandex.mapkit.mapview.MapView

/** The store map's view, once its factory made it. */
class MapHolder {
    var mapView: MapView? = null
}
