package app.checkout

import android.Manifest

/**
 * The permissions the marketplace asks for to find nearby stores, in one request (its launcher
 * takes several); either of them granted is enough.
 */
val locationPermissions: Array<String> = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
