package app.device

import android.content.Context
import com.garvabex.app.data.wifi.SetupSettingsStore
import com.garvabex.app.data.wifi.WiFiNetwork

/** The container's file-backed device setup data: the saved Wi-Fi networks. */
class DeviceCache(context: Context) {
    private val store = SetupSettingsStore(context)

    val savedNetworks: List<WiFiNetwork> get() = store.savedNetworks()
}
