package app.device

import android.content.Context
import app.ble.BleDeviceManager
import com.garvabex.app.data.wifi.SetupSettingsStore
import com.garvabex.app.data.wifi.WiFiNetwork
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The container's device setup data: the saved Wi-Fi networks and the devices the BLE scan found. */
class DeviceCache(context: Context, ble: BleDeviceManager) {
    private val store = SetupSettingsStore(context)

    val savedNetworks: List<WiFiNetwork> get() = store.savedNetworks()

    /** Addresses of the devices found by the current BLE scan, in the order they were found. */
    val devices: Flow<List<String>> = ble.scanResults.map { found -> found.map { it.address } }
}
