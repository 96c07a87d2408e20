/*
 * Value holder for an id, a name and lat/lng coordinates.
 */
package app.checkout

data class StoreMapPoint(val id: String, val name: String, val lat: Double, val lng: Double)
