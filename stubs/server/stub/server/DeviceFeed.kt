// Stand-in for the backend's MQTT side (not available here): an MQTT broker in the JVM (moquette)
// on localhost, which the app is pointed at through flowx.mqtt.host/port, and the backend's
// listener on it: each status a board publishes is written into the stored device with that code
// (online, battery, signal, firmware, time), as the devices paths then return it; a board's OTA
// stages go to OtaRoutes, which sends its update commands through this client.
package stub.server

import com.hivemq.client.mqtt.MqttClient
import com.hivemq.client.mqtt.datatypes.MqttQos
import com.hivemq.client.mqtt.mqtt3.Mqtt3AsyncClient
import io.moquette.broker.Server
import io.moquette.broker.config.MemoryConfig
import java.util.Properties
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

class DeviceFeed(private val backend: BackendStub) {
    private val broker = Server()
    private lateinit var client: Mqtt3AsyncClient

    fun start(): DeviceFeed {
        val port = java.net.ServerSocket(0).use { it.localPort }
        broker.startServer(MemoryConfig(Properties().apply {
            put("host", "127.0.0.1"); put("port", port.toString()); put("allow_anonymous", "true")
            put("persistence_enabled", "false"); put("telemetry_enabled", "false")
        }))
        System.setProperty("flowx.mqtt.host", "127.0.0.1")
        System.setProperty("flowx.mqtt.port", port.toString())
        client = MqttClient.builder().useMqttVersion3().identifier("backend").serverHost("127.0.0.1").serverPort(port).buildAsync()
        client.connect().join()
        client.subscribeWith().topicFilter("device/+/+/status")
            .callback { p -> record(p.topic.levels[2], Charsets.UTF_8.decode(p.payload.get()).toString()) }.send().join()
        val ota = backend.area<OtaRoutes>()
        client.subscribeWith().topicFilter("device/+/+/ota")
            .callback { p -> ota.report(p.topic.levels[2], Json.parseToJsonElement(Charsets.UTF_8.decode(p.payload.get()).toString()).jsonObject) }.send().join()
        ota.publish = { topic, message -> client.publishWith().topic(topic).qos(MqttQos.AT_LEAST_ONCE).payload(message.toByteArray()).send() }
        return this
    }

    fun stop() {
        backend.area<OtaRoutes>().publish = null
        client.disconnect()
        broker.stopServer()
    }

    private fun record(code: String, payload: String) {
        val status = Json.parseToJsonElement(payload).jsonObject
        val fields = mapOf<String, JsonElement?>(
            "isOnline" to status["isOnline"], "batteryLevel" to status["battery"], "signalStrength" to status["signal"],
            "firmwareVersion" to status["firmware"], "lastSeen" to JsonPrimitive(java.time.Instant.now().toString()),
        )
        for (list in backend.area<DevicesRoutes>().devices.values) synchronized(list) {
            list.replaceAll { d ->
                if ((d["code"] as? JsonPrimitive)?.content != code) d
                else JsonObject(d + fields.filterValues { it != null }.mapValues { it.value!! })
            }
        }
    }
}
