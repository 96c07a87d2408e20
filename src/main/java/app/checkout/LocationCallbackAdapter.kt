/*
 * Turns a nullable Location callback into a latitude/longitude callback and skips null locations
 * without calling block.
 */
package app.checkout

import android.location.Location

class LocationCallbackAdapter(
    private val block: (Double, Double) -> Unit,
) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        location?.let {
            block(it.latitude, it.longitude)
        }
    }
}
