package app.http

import android.net.Network

/**
 * Bridge: name under which the decompiled network callback (app.work.constraints.NetworkCallbackHandler,
 * kind 1, a copy of the callback in coil.network.RealNetworkObserver) reaches its observer. Coil keeps
 * its observer private and registers its own callback, so the app never builds that kind.
 */
interface ExecutorHost {
    fun onConnectivityChange(network: Network, isOnline: Boolean)

    companion object {
        fun onNetworkStatusChanged(host: ExecutorHost, network: Network, isOnline: Boolean) =
            host.onConnectivityChange(network, isOnline)
    }
}
