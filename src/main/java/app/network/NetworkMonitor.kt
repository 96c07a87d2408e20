/*
 * Tracks whether the active network offers validated internet access and publishes it as a
 * read-only StateFlow. The value is computed at construction and recomputed only by refresh(); the
 * callback handler is built with this monitor.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.work.constraints.NetworkCallbackHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class NetworkMonitor(context: Context) {

    var registered = false
    val cm = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val connectivityManager: ConnectivityManager get() = cm
    /**
     * Must follow cm, since property initializers run in order and isOnline() reads cm.
     */
    val _state = MutableStateFlow(isOnline())
    val state: StateFlow<Boolean> = _state.asStateFlow()
    val flow: StateFlow<Boolean> get() = state

    val retryAction = NetworkCallbackHandler(2, this)
    val networkCallback: NetworkCallbackHandler get() = retryAction

    /**
     * Counts as online only with both INTERNET and VALIDATED capabilities; no active network or no
     * capabilities means offline.
     */
    fun isOnline(): Boolean {
        val network = cm.activeNetwork ?: return false
        val caps = cm.getNetworkCapabilities(network) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    fun refresh() {
        _state.value = isOnline()
    }

}
