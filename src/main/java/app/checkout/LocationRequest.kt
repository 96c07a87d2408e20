package app.checkout

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.location.LocationServices

/**
 * Asks the fused location provider for the last known position and hands it to onLocation
 * (latitude, longitude). Callers check the location permission first; without it, or without a
 * known position, onLocation is not called.
 */
@SuppressLint("MissingPermission")
fun requestLocation(context: Context, onLocation: (Double, Double) -> Unit) {
    val adapter = LocationCallbackAdapter(onLocation)
    try {
        LocationServices.getFusedLocationProviderClient(context).lastLocation
            .addOnSuccessListener { adapter(it) }
    } catch (ignored: SecurityException) {
    }
}
