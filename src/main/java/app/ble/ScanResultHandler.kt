package app.ble

import android.annotation.SuppressLint
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.os.ParcelUuid

/**
 * ScanCallback that appends discovered devices to the provided [BleDeviceManager]'s results list.
 */
@SuppressLint("MissingPermission")
class ScanResultHandler(
    private val manager: BleDeviceManager,
) : ScanCallback() {

    override fun onScanResult(callbackType: Int, result: ScanResult) {
        // A result without a device is dropped before any map is touched.
        val device = result.device ?: return

        // Capture RSSI for this device
        // Maintain RSSI map
        while (true) {
            // compareAndSet succeeds only if the map is still this snapshot, so a concurrent
            // update forces a retry on the newer map instead of being lost. A repeat address
            // replaces its earlier RSSI.
            val old = manager._rssiByAddress.value
            val updated = old + (device.address to result.rssi)
            if (manager._rssiByAddress.compareAndSet(old, updated)) break
        }

        // Maintain names map
        result.scanRecord?.deviceName?.takeIf { it.isNotBlank() }?.let { deviceName ->
            while (true) {
                val old = manager._namesByAddress.value
                val updated = old + (device.address to deviceName)
                if (manager._namesByAddress.compareAndSet(old, updated)) break
            }
        }

        // Use BleDeviceManager.getDeviceName(device) which handles permission checks

        val advName = manager.getDeviceName(device)
        // A missing scan record or UUID list counts as not advertising the service.
        val advertisesServiceFFE0 = result.scanRecord
            ?.serviceUuids
            ?.contains(ParcelUuid(manager.serviceUuid)) == true

        // A device without a known name is kept; a named one needs the expected prefix or the service UUID
        if (advName != null && !advName.startsWith("FlowX") && !advertisesServiceFFE0) return

        val current = manager._scanResults.value
        // Each address enters the results list at most once; later results for it only refresh the
        // RSSI and name maps.
        if (current.any { it.address == device.address }) return

        manager._scanResults.value = current + device
    }
}
