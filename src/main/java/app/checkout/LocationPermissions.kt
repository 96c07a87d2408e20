package app.checkout

import android.Manifest

/**
 * The permission the marketplace asks for to find nearby stores. Its launchers take a single
 * permission; with fine location granted, coarse location is granted too.
 */
const val locationPermissions: String = Manifest.permission.ACCESS_FINE_LOCATION
