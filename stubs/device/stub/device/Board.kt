// Stand-in for a FlowX board (a valve or filter controller; the hardware is not available here).
// On MQTT it listens on device/<type>/<code>/command of the broker the app is pointed at
// (flowx.mqtt.host/port) and answers "status" on device/<type>/<code>/status from its state.
package stub.device

import com.hivemq.client.mqtt.MqttClient
import com.hivemq.client.mqtt.datatypes.MqttQos
import com.hivemq.client.mqtt.mqtt3.Mqtt3AsyncClient
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class Board(val type: String, val code: String) {
    @Volatile var battery = 87
    @Volatile var signal = -54
    @Volatile var firmware = "1.4.2"

    /** The commands received, in order. */
    val commands = java.util.Collections.synchronizedList(mutableListOf<String>())

    @Volatile private var client: Mqtt3AsyncClient? = null

    /** The board is on a Wi-Fi network: it joins the broker and listens for its commands. */
    fun goOnline() {
        val c = MqttClient.builder().useMqttVersion3().identifier("board-$code")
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
        val command = Json.parseToJsonElement(payload).jsonObject["command"]?.jsonPrimitive?.content ?: return
        commands += command
        if (command == "status") {
            publish("status", buildJsonObject {
                put("code", code); put("isOnline", true); put("battery", battery); put("signal", signal); put("firmware", firmware)
            }.toString())
        }
    }

    private fun publish(topic: String, message: String) {
        client?.publishWith()?.topic("device/$type/$code/$topic")?.qos(MqttQos.AT_LEAST_ONCE)?.payload(message.toByteArray())?.send()
    }
}
