/*
 * Turns Android GATT callbacks into coroutine results. A connection attempt suspends on the given
 * continuation; a successful connect starts service discovery, and the continuation is resumed
 * with a GattOperations built from the GATT and this object's two maps. Reads and writes register
 * one-shot callbacks in those maps keyed by characteristic UUID, and the matching characteristic
 * callback removes and completes them. A failed status or a disconnect fails every waiting
 * callback and, if the connection is still pending, the continuation too.
 */
package app.ble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile
import app.logging.AppLogger
import kotlinx.coroutines.CancellableContinuation
import java.util.Collections
import java.util.LinkedHashMap
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The continuation is resumed at most once on each path below; resuming a CancellableContinuation
 * twice throws IllegalStateException.
 */
class BleGattCallback(
    val channel: CancellableContinuation<GattOperations>
) : BluetoothGattCallback() {

    // Map to store pending read callbacks, identified by the characteristic UUID
    val readCallbacks: MutableMap<UUID, ResumeCallback> = Collections.synchronizedMap(LinkedHashMap())

    // Map to store pending write callbacks, identified by the characteristic UUID
    val writeCallbacks: MutableMap<UUID, ResumeCallback> = Collections.synchronizedMap(LinkedHashMap())

    override fun onCharacteristicRead(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int,
    ) {
        val characteristicUuid = characteristic.uuid
        // Removing before calling makes each callback fire at most once; answers with no waiting
        // callback are ignored.
        val callback = readCallbacks.remove(characteristicUuid) ?: return // No pending callback

        if (status == BluetoothGatt.GATT_SUCCESS) {
            // Success: Deliver the data
            callback(Result.success(characteristic.value ?: ByteArray(0)))
        } else {
            // Failure: Deliver an error result
            callback(Result.failure(IllegalStateException("Read failed: $status")))
        }
    }

    override fun onCharacteristicWrite(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int,
    ) {
        val characteristicUuid = characteristic.uuid
        val callback = writeCallbacks.remove(characteristicUuid) ?: return // No pending callback

        if (status == BluetoothGatt.GATT_SUCCESS) {
            // Success: Signal completion with Unit
            callback(Result.success(Unit))
        } else {
            // Failure: Deliver an error result
            callback(Result.failure(IllegalStateException("Write failed: $status")))
        }
    }

    override fun onConnectionStateChange(
        gatt: BluetoothGatt,
        status: Int,
        newState: Int,
    ) {
        // A lost connection fails the reads and writes still waiting for their answer.
        if (status != BluetoothGatt.GATT_SUCCESS || newState == BluetoothProfile.STATE_DISCONNECTED) {
            // Each map is copied and cleared while holding its own lock, so the callbacks run
            // outside the locks and a callback registered afterwards is not failed by this event.
            val pending = synchronized(readCallbacks) { readCallbacks.values.toList().also { readCallbacks.clear() } } +
                synchronized(writeCallbacks) { writeCallbacks.values.toList().also { writeCallbacks.clear() } }
            pending.forEach { it(Result.failure(IllegalStateException("Disconnected"))) }
        }
        if (status != BluetoothGatt.GATT_SUCCESS) {
            AppLogger.error("BLE", "GATT connect failed: $status", null)
            // Only an active continuation is resumed; after setup has completed, a failure only
            // fails the waiting callbacks.
            if (channel.isActive) {
                channel.resumeWithException(IllegalStateException("GATT connect failed: $status"))
                return
            }
        } else if (newState != BluetoothProfile.STATE_DISCONNECTED) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // The continuation stays suspended until onServicesDiscovered reports the outcome.
                gatt.discoverServices()
                return
            }
        } else if (channel.isActive) {
            channel.resumeWithException(IllegalStateException("Disconnected"))
        }
    }

    override fun onServicesDiscovered(
        gatt: BluetoothGatt,
        status: Int,
    ) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            // The same map instances are shared, so callbacks registered through GattOperations
            // are completed by the handlers above.
            channel.resume(GattOperations(gatt, readCallbacks, writeCallbacks))
        } else {
            channel.resumeWithException(IllegalStateException("Service discovery failed: $status"))
        }
    }
}
