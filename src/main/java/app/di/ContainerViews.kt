package app.di

import android.bluetooth.BluetoothDevice
import android.content.Context
import app.ble.BleDeviceManager
import app.device.DeviceCache
import app.mqtt.MqttService
import app.storage.RegenLocalStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter

/** The BLE manager under the names the valve pairing loop reads. */
class BleScanView(private val manager: BleDeviceManager) {
    val scannedDevices: StateFlow<List<BluetoothDevice>> get() = manager.scanResults
    val isConnected: StateFlow<Boolean> get() = manager.connected

    fun deviceName(device: BluetoothDevice): String? = manager.getDeviceName(device)
}

/** The regeneration start times kept on the phone (RegenLocalStore), as the device list saves them. */
class RegenStartTimes(private val store: RegenLocalStore) {
    fun save(startMs: Long, deviceIdOrCode: String) = store.saveStartMs(startMs, deviceIdOrCode)
}

/** The BLE scan as the Wi-Fi setup screen watches it: scanning on/off, link up/down, and a restart. */
class BleScanService(private val manager: BleDeviceManager) {
    val scanner: StateFlow<Boolean> get() = manager.scanning
    val refreshes: StateFlow<Boolean> get() = manager.connected

    fun refresh() {
        manager.stopScan()
        manager.startScan()
    }
}

/** The BLE setup session as the Wi-Fi setup screen drives it before a new scan. */
class BleClientView(private val manager: BleDeviceManager) {
    val connection: BleDeviceManager get() = manager

    /** Forgets what the previous scan found, so it cannot leak into the next one. */
    fun reset() {
        manager._scanResults.value = emptyList()
        manager._rssiByAddress.value = emptyMap()
        manager._namesByAddress.value = emptyMap()
    }

    fun disconnect() = manager.disconnectSetupSession()
}

/** The addresses of the valves the last scan found, as the device detail screen watches them. */
class DeviceStoreView(cache: DeviceCache) {
    val state: Flow<List<String>> = cache.devices
}

/** Per-device switches kept on the phone, by device code; a removed device is switched off. */
class DeviceSettingsView(context: Context) {
    private val prefs = context.getSharedPreferences("flowx_device_settings", Context.MODE_PRIVATE)

    fun setEnabled(code: String, enabled: Boolean) {
        prefs.edit().putBoolean("enabled_" + code.trim(), enabled).apply()
    }
}

/**
 * The regeneration events from MQTT, one flow per kind by the last segment of the topic; refresh
 * forgets the kept status topics, so the next subscribe of each goes to the broker again.
 */
class DeviceEventsView(private val mqtt: MqttService) {
    private fun kind(name: String): Flow<Pair<String, String>> =
        mqtt.events.filter { (topic, _) -> topic.substringAfterLast('/') == name }

    val stageEvents: Flow<Pair<String, String>> get() = kind("regen_stage")
    val rinseEvents: Flow<Pair<String, String>> get() = kind("regen_rinse")
    val completedEvents: Flow<Pair<String, String>> get() = kind("regen_completed")
    val resetEvents: Flow<Pair<String, String>> get() = kind("regen_reset")

    fun refresh() = mqtt.clearStatusCache()
}
