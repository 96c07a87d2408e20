package app.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import java.util.UUID
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

@SuppressLint("MissingPermission")
class GattOperations(val gatt: BluetoothGatt, pendingReads: MutableMap<UUID, ResumeCallback>,
					 pendingWrites: MutableMap<UUID, ResumeCallback>) {
	val pendingReads: MutableMap<UUID, ResumeCallback> = pendingReads
	val pendingWrites: MutableMap<UUID, ResumeCallback> = pendingWrites

	/** Disconnects and closes the GATT connection, ignoring any failure. */
	fun close() {
		// Each call is wrapped separately, so close() runs even if disconnect() throws.
		runCatching { gatt.disconnect() }
		runCatching { gatt.close() }
	}

	/**
	 * Reads [characteristic] and suspends until the pending read callback for its UUID
	 * resumes with the value.
	 */
	@Suppress("UNCHECKED_CAST")
	suspend fun read(characteristic: BluetoothGattCharacteristic): ByteArray =
		suspendCancellableCoroutine { continuation ->
			val callback = ResumeCallback(continuation as CancellableContinuation<Any>, 0)
			// Registered before the request so an early result finds it. A second read of the same
			// UUID replaces this entry.
			val previous = pendingReads.put(characteristic.uuid, callback)
			// false means the read was not started. The entry is removed, or the earlier one restored,
			// so nothing resumes this continuation again.
			if (!gatt.readCharacteristic(characteristic)) { if (previous != null) pendingReads[characteristic.uuid] = previous else pendingReads.remove(characteristic.uuid); continuation.resumeWithException(
				IllegalStateException("readCharacteristic returned false")) }
			// After cancellation the entry is dropped, so a late result finds no callback.
			continuation.invokeOnCancellation(RemoveCallback(this, characteristic, 0))
		}

	/**
	 * Writes [value] to [characteristic] and suspends until the pending write callback for
	 * its UUID resumes.
	 */
	suspend fun write(characteristic: BluetoothGattCharacteristic, value: ByteArray) {
		suspendCancellableCoroutine<Any> { continuation ->
			characteristic.value = value
			val callback = ResumeCallback(continuation, 1)
			val previous = pendingWrites.put(characteristic.uuid, callback)
			// A failed start removes the entry, or restores the earlier one, before resuming with the
			// exception.
			if (!gatt.writeCharacteristic(characteristic)) { if (previous != null) pendingWrites[characteristic.uuid] = previous else pendingWrites.remove(characteristic.uuid);continuation.resumeWithException(
				IllegalStateException("writeCharacteristic returned false")) }
			continuation.invokeOnCancellation(RemoveCallback(this, characteristic, 1))
		}
	}
}
