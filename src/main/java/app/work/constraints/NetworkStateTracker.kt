/*
 * Builds a WorkManager NetworkState snapshot from ConnectivityManager. Connected and not-roaming
 * come from the active NetworkInfo, validated from the active network's capabilities, and metered
 * from isActiveNetworkMetered.
 */
package app.work.constraints

import android.net.ConnectivityManager
import androidx.work.Logger
import androidx.work.impl.constraints.NetworkState
import app.work.utils.ActiveNetworkCompat
import app.work.utils.NetworkCapabilitiesCompat

object NetworkStateTracker {
    val TAG = Logger.tagWithPrefix("NetworkStateTracker")

    fun readNetworkState(connectivityManager: ConnectivityManager): NetworkState {
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        val isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected
        // A SecurityException while reading capabilities is logged and counts as not validated, so
        // a snapshot is still returned.
        val isValidated = try {
            val capabilities = NetworkCapabilitiesCompat.getNetworkCapabilities(connectivityManager, ActiveNetworkCompat.getActiveNetwork(connectivityManager))
            // 16 is NET_CAPABILITY_VALIDATED
            capabilities != null && NetworkCapabilitiesCompat.hasCapability(capabilities, 16)
        } catch (e: SecurityException) {
            Logger.get().c(TAG, "Unable to validate active network", e)
            false
        }
        // With no active NetworkInfo, both connected and not-roaming come out false.
        return NetworkState(
            isConnected,
            isValidated,
            connectivityManager.isActiveNetworkMetered,
            activeNetworkInfo != null && !activeNetworkInfo.isRoaming
        )
    }
}
