package app.shop

import android.location.Location

/** Kind 0: a location found hands its (latitude, longitude) on; none found hands nothing. */
class CoordinateCallback(private val onLocation: (Any?, Any?) -> Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val location = result as Location? ?: return
        onLocation(location.latitude, location.longitude)
    }
}
