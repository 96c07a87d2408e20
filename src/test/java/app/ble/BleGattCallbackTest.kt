package app.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothProfile
import java.util.UUID
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBluetoothGatt

/** The GATT connection's callback as BleDeviceManager connects through it. */
@RunWith(RobolectricTestRunner::class)
class BleGattCallbackTest {
    @Test
    fun aDisconnectFailsTheReadStillWaitingForItsAnswer() = runBlocking {
        val gatt = ShadowBluetoothGatt.newInstance(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"))
        lateinit var callback: BleGattCallback
        val connected = async(start = CoroutineStart.UNDISPATCHED) {
            suspendCancellableCoroutine<GattOperations> { callback = BleGattCallback(it) }
        }
        callback.onServicesDiscovered(gatt, BluetoothGatt.GATT_SUCCESS)
        val operations = connected.await()
        // A read as GattOperations.read registers it, its answer not yet come.
        val read = async(start = CoroutineStart.UNDISPATCHED) {
            runCatching {
                suspendCancellableCoroutine<Any> { operations.pendingReads[UUID.randomUUID()] = ResumeCallback(it, 0) }
            }
        }
        callback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED)
        assertEquals("Disconnected", withTimeout(5_000) { read.await() }.exceptionOrNull()?.message)
    }
}
