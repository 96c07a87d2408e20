package app.di

import android.bluetooth.BluetoothDevice
import app.ble.BleDeviceManager
import app.storage.RegenLocalStore
import kotlinx.coroutines.flow.StateFlow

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
