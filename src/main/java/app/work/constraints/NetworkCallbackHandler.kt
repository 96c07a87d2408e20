/*
 * One ConnectivityManager callback class serves three listeners, and kind decides both the
 * listener and the type target is cast to. Kind 0 re-reads NetworkState into a
 * NetworkStateTracker24 when a network is lost or its capabilities change. Kind 1 forwards
 * availability to ExecutorHost as true or false. Kind 2 asks a NetworkMonitor to refresh on every
 * event.
 */
package app.work.constraints

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.work.Logger
import androidx.work.impl.constraints.trackers.NetworkStateTracker24
import app.http.ExecutorHost
import app.network.NetworkMonitor

class NetworkCallbackHandler(
    val kind: Int,
    val target: Any
) : ConnectivityManager.NetworkCallback() {
    /**
     * Kind 0 has no availability handling and falls through to the default callback.
     */
    override fun onAvailable(network: Network) {
        when (kind) {
            1 -> ExecutorHost.onNetworkStatusChanged(target as ExecutorHost, network, true)
            2 -> (target as NetworkMonitor).refresh()
            else -> super.onAvailable(network)
        }
    }

    /**
     * Any kind other than 0 or 1 is cast to NetworkMonitor here, so target must match kind or the
     * cast throws ClassCastException.
     */
    override fun onLost(network: Network) {
        when (kind) {
            0 -> {
                Logger.get().a(NetworkStateTracker.TAG, "Network connection lost")
                val tracker = target as NetworkStateTracker24
                tracker.setState(NetworkStateTracker.readNetworkState(tracker.connectivityManager))
            }
            1 -> ExecutorHost.onNetworkStatusChanged(target as ExecutorHost, network, false)
            else -> (target as NetworkMonitor).refresh()
        }
    }

    /**
     * Kind 1 ignores capability changes and reacts only to available and lost.
     */
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        when (kind) {
            0 -> {
                Logger.get().a(NetworkStateTracker.TAG, "Network capabilities changed: $networkCapabilities")
                val tracker = target as NetworkStateTracker24
                tracker.setState(NetworkStateTracker.readNetworkState(tracker.connectivityManager))
            }
            2 -> (target as NetworkMonitor).refresh()
            else -> super.onCapabilitiesChanged(network, networkCapabilities)
        }
    }
}
