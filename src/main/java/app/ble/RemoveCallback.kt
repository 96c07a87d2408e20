package app.ble

import android.bluetooth.BluetoothGattCharacteristic

/** Drops the pending read ([mode] 0) or write callback of [characteristic] when the wait is cancelled. */
class RemoveCallback(
	val owner: GattOperations,
	val characteristic: BluetoothGattCharacteristic,
	val mode: Int
) : (Throwable?) -> Unit {
	/**
	 * The cause is ignored. Removal is by UUID, so it drops whatever callback that characteristic
	 * currently has.
	 */
	override fun invoke(cause: Throwable?) : Unit {
		when (mode) {
			0 -> {
				owner.pendingReads.remove(characteristic.uuid)
				return Unit
			}
			else -> {
				owner.pendingWrites.remove(characteristic.uuid)
				return Unit
			}
		}
	}
}
