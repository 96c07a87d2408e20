package com.garvabex.app

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import java.util.UUID
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothGatt
import org.robolectric.shadows.ShadowBluetoothLeScanner
import stub.server.DevicesRoutes
import stub.server.SetupRoutes

/** Adding a device from the start: a board found over BLE (Robolectric's Bluetooth shadows), its code checked and added. */
@RunWith(RobolectricTestRunner::class)
class AddDeviceJobsTest {
    private val backend = startHost()
    private val setup = backend.area<SetupRoutes>()
    private val code = "123456789012"

    init {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        advertiseBoard(app, code)
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /** A board nearby: advertises FFE0 under FlowX_Valve_<code>; a GATT connection serves FFE1 = the code. */
    private fun advertiseBoard(app: Application, code: String) {
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON)
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice("AA:BB:CC:00:00:01")
        val name = "FlowX_Valve_$code"
        shadowOf(device).setName(name)
        shadowOf(device).setAlias(name)
        val service = BluetoothGattService(uuid("FFE0"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        service.addCharacteristic(
            BluetoothGattCharacteristic(uuid("FFE1"), BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ)
                .apply { value = code.toByteArray() },
        )
        shadowOf(device).setGattConnectionInterceptor { gatt -> Shadow.extract<ShadowBluetoothGatt>(gatt).addDiscoverableService(service); gatt.connect() }
        // Advertising data: the complete 16-bit service list (FFE0) and the complete local name.
        val record = byteArrayOf(3, 0x03, 0xE0.toByte(), 0xFF.toByte(), (name.length + 1).toByte(), 0x09) + name.toByteArray()
        Shadow.extract<ShadowBluetoothLeScanner>(adapter.bluetoothLeScanner).addScanResult(ScanResult(device, ScanRecord.parseFromBytes(record), -50, 0L))
    }

    private fun uuid(short: String) = UUID.fromString("0000$short-0000-1000-8000-00805F9B34FB")

    private fun openAddDevice() {
        setup.boards[code] = SetupRoutes.Board("valve", "2026-03-01")
        compose.signInAnn(backend)
        compose.waitForText("Маркетплейс")
        compose.onAllNodesWithContentDescription("Добавить устройство")[0].performClick()
        compose.waitForText("Добавить через Bluetooth")
    }

    @Test
    fun aTypedCodeTheServerRefusesShowsTheAppsMessageForEachStatus() {
        setup.boards["555555555555"] = SetupRoutes.Board("valve", "2026-03-01")
        DevicesRoutes.of(backend).of("bob@example.com").add(buildJsonObject { put("_id", "b1"); put("type", "valve"); put("name", "Bob"); put("code", "555555555555") })
        openAddDevice()
        for ((typed, message) in listOf(
            "12345678901a" to "Неверный формат кода",
            "999999999999" to "Код устройства не найден",
            "555555555555" to "Устройство уже активировано",
        )) {
            compose.type("Код устройства", typed)
            compose.waitForText(message)
            compose.click("OK")
        }
        setup.available = false
        compose.type("Код устройства", code)
        compose.waitForText("Сервис временно недоступен")
    }
}
