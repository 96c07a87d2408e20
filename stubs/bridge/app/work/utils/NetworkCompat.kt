package app.work.utils

// Bridge: the decompiled WorkManager code calls androidx.work.impl.utils.NetworkApi21/NetworkApi23 under these names.

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.work.impl.utils.getActiveNetworkCompat
import androidx.work.impl.utils.getNetworkCapabilitiesCompat
import androidx.work.impl.utils.hasCapabilityCompat

object NetworkCapabilitiesCompat {
    fun getNetworkCapabilities(manager: ConnectivityManager, network: Network?): NetworkCapabilities? =
        manager.getNetworkCapabilitiesCompat(network)

    fun hasCapability(capabilities: NetworkCapabilities, capability: Int): Boolean =
        capabilities.hasCapabilityCompat(capability)
}

object ActiveNetworkCompat {
    fun getActiveNetwork(manager: ConnectivityManager): Network? = manager.getActiveNetworkCompat()
}
