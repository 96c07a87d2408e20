// Stand-in for a FlowX board (a valve or filter controller; the hardware is not available here).
// On MQTT it listens on device/<type>/<code>/command of the broker the app is pointed at
// (flowx.mqtt.host/port) and answers "status" and "setup_wifi" on device/<type>/<code>/status from its
// state, "homing_start" on .../homing_result, "ota_update" with its stages on .../ota and the new version. Over BLE (Robolectric's Bluetooth shadows) it advertises FFE0 as FlowX_Valve_<code>, serves
// FFE1 = its code and applies a Wi-Fi payload written to FFE2: it joins that network, goes online on
// MQTT with the written mqttPassword and announces its status; a set_mqtt_password command on FFE2
// takes it online again with that password.
package stub.device

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import com.hivemq.client.mqtt.MqttClient
import com.hivemq.client.mqtt.datatypes.MqttQos
import com.hivemq.client.mqtt.mqtt3.Mqtt3AsyncClient
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothGatt
import org.robolectric.shadows.ShadowBluetoothLeScanner

class Board(val type: String, val code: String) {
    @Volatile var battery = 87
    @Volatile var signal = -54
    @Volatile var firmware = "1.4.2"

    /** The commands received, in order. */
    val commands = java.util.Collections.synchronizedList(mutableListOf<String>())

    @Volatile private var client: Mqtt3AsyncClient? = null

    /** The Wi-Fi settings last written over BLE (ssid, password, mqttPassword, timestamp). */
    @Volatile var wifi: JsonObject? = null

    /** The MQTT password last written over BLE by a set_mqtt_password command. */
    @Volatile var mqttPassword: String? = null

    /** The board in setup mode near the phone, at this Bluetooth address ([systemName]: the name the phone's system keeps for it, if not the advertised one). */
    fun advertise(context: Context, address: String, systemName: String? = null) {
        val adapter = context.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON)
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice(address)
        val name = "FlowX_Valve_$code"
        shadowOf(device).setName(systemName ?: name)
        shadowOf(device).setAlias(systemName ?: name)
        val service = BluetoothGattService(uuid("FFE0"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        service.addCharacteristic(BluetoothGattCharacteristic(uuid("FFE1"), BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ).apply { value = code.toByteArray() })
        service.addCharacteristic(object : BluetoothGattCharacteristic(uuid("FFE2"), PROPERTY_WRITE, PERMISSION_WRITE) {
            override fun setValue(value: ByteArray?): Boolean = super.setValue(value).also { onWrite(String(value ?: ByteArray(0))) }
        })
        shadowOf(device).setGattConnectionInterceptor { gatt -> Shadow.extract<ShadowBluetoothGatt>(gatt).addDiscoverableService(service); gatt.connect() }
        // Advertising data: the complete 16-bit service list (FFE0) and the complete local name.
        val record = byteArrayOf(3, 0x03, 0xE0.toByte(), 0xFF.toByte(), (name.length + 1).toByte(), 0x09) + name.toByteArray()
        Shadow.extract<ShadowBluetoothLeScanner>(adapter.bluetoothLeScanner).addScanResult(ScanResult(device, ScanRecord.parseFromBytes(record), -50, 0L))
    }

    private fun uuid(short: String) = UUID.fromString("0000$short-0000-1000-8000-00805F9B34FB")

    /** A JSON command on FFE2; a Wi-Fi payload takes the board online (off the caller's thread, as joining a network takes time). */
    private fun onWrite(payload: String) {
        val message = Json.parseToJsonElement(payload).jsonObject
        if (message["command"]?.jsonPrimitive?.content == "set_mqtt_password") {
            // The board stores the password and joins the broker again with it.
            mqttPassword = message["password"]!!.jsonPrimitive.content
            Thread { runCatching { client?.disconnect()?.join() }; goOnline(mqttPassword); publishStatus() }.start()
            return
        }
        if (message["ssid"] == null) return
        wifi = message
        Thread { goOnline(message["mqttPassword"]?.jsonPrimitive?.content); publishStatus() }.start()
    }

    /** The board is on a Wi-Fi network: it joins the broker and listens for its commands. */
    fun goOnline(mqttPassword: String? = null) {
        val c = MqttClient.builder().useMqttVersion3().identifier("board-$code")
            .let { b -> if (mqttPassword == null) b else b.simpleAuth().username(code).password(mqttPassword.toByteArray()).applySimpleAuth() }
            .serverHost(System.getProperty("flowx.mqtt.host")).serverPort(System.getProperty("flowx.mqtt.port").toInt())
            .buildAsync()
        c.connect().join()
        c.subscribeWith().topicFilter("device/$type/$code/command").qos(MqttQos.AT_LEAST_ONCE)
            .callback { p -> onCommand(Charsets.UTF_8.decode(p.payload.get()).toString()) }.send().join()
        client = c
    }

    fun stop() {
        client?.disconnect()
    }

    private fun onCommand(payload: String) {
        val message = Json.parseToJsonElement(payload).jsonObject
        val command = message["command"]?.jsonPrimitive?.content ?: return
        commands += command
        if (command == "status" || command == "setup_wifi") publishStatus()
        // Homing runs the drive to its reference position and reports how it ended.
        if (command == "homing_start") publish("homing_result", buildJsonObject { put("code", code); put("success", true); put("stage", 0) }.toString())
        // An update: each stage is reported on .../ota, then the board runs the new version and announces it.
        if (command == "ota_update") Thread {
            val version = message["version"]!!.jsonPrimitive.content
            for (stage in listOf("downloading", "installing", "rebooting", "success")) {
                if (stage == "success") firmware = version
                publish("ota", buildJsonObject { put("stage", stage); put("firmwareVersion", firmware) }.toString())
                Thread.sleep(300)
            }
            publishStatus()
        }.start()
    }

    private fun publishStatus() {
        publish("status", buildJsonObject {
            put("code", code); put("isOnline", true); put("battery", battery); put("signal", signal); put("firmware", firmware)
        }.toString())
    }

    private fun publish(topic: String, message: String) {
        client?.publishWith()?.topic("device/$type/$code/$topic")?.qos(MqttQos.AT_LEAST_ONCE)?.payload(message.toByteArray())?.send()
    }
}
