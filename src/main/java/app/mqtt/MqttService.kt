package app.mqtt

import app.logging.AppLogger
import com.hivemq.client.mqtt.MqttClient
import com.hivemq.client.mqtt.datatypes.MqttQos
import com.hivemq.client.mqtt.mqtt3.Mqtt3AsyncClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's one MQTT 3 connection to the broker. Subscribed topics are kept and subscribed again
 * after every (re)connect; incoming messages are emitted on [messages] as (topic, payload).
 * The broker address comes from the system properties flowx.mqtt.host and flowx.mqtt.port.
 */
class MqttService {
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    internal val connected = MutableStateFlow(false)
    val isConnected: StateFlow<Boolean> = connected.asStateFlow()

    val messages = MutableSharedFlow<Pair<String, String>>(extraBufferCapacity = 64)
    val events: SharedFlow<Pair<String, String>> get() = messages

    @Volatile
    internal var client: Mqtt3AsyncClient? = null

    private val subscribedTopics: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Starts connecting unless the client is already connected or reconnecting. */
    @Synchronized
    fun connect() {
        val existing = client
        if (existing != null && existing.state.isConnectedOrReconnect) return
        val c = existing ?: MqttClient.builder()
            .useMqttVersion3()
            .identifier("flowx-android-" + UUID.randomUUID())
            .serverHost(System.getProperty("flowx.mqtt.host", DEFAULT_HOST))
            .serverPort(System.getProperty("flowx.mqtt.port")?.toIntOrNull() ?: DEFAULT_PORT)
            .addConnectedListener(ConnectedListener(this))
            .addDisconnectedListener(DisconnectedListener(this))
            .buildAsync()
            .also { client = it }
        c.connectWith()
            .cleanSession(true)
            .keepAlive(60)
            .simpleAuth()
            .username(USERNAME)
            .password(PASSWORD.toByteArray(Charsets.UTF_8))
            .applySimpleAuth()
            .send()
            .whenComplete { _, err -> if (err != null) AppLogger.error("MQTT", "connect failed", err) }
    }

    /**
     * A topic is subscribed at once when connected, otherwise on the next connect. A topic already
     * kept is not subscribed twice.
     */
    fun subscribe(topic: String) {
        if (!subscribedTopics.add(topic)) return
        val c = client ?: return
        if (connected.value) subscribeOn(c, topic, 0)
    }

    /** Forgets the kept topics, so the next subscribe of each status topic goes to the broker again. */
    fun clearStatusCache() {
        subscribedTopics.clear()
    }

    /** After a completed connect: the kept topics are subscribed again. */
    fun onConnected() = resubscribeAll()

    fun resubscribeAll() {
        val c = client ?: return
        subscribedTopics.forEach { subscribeOn(c, it, 1) }
    }

    /** Publishes in the background; the result is only logged. */
    fun publish(topic: String, message: String) {
        scope.launch { publishAwait(topic, message) }
    }

    private fun subscribeOn(c: Mqtt3AsyncClient, topic: String, kind: Int) {
        c.subscribeWith()
            .topicFilter(topic)
            .qos(MqttQos.AT_LEAST_ONCE)
            .callback(PublishConsumer(this, kind))
            .send()
            .whenComplete { _, err -> if (err != null) AppLogger.error("MQTT", "subscribe failed: $topic", err) }
    }

    private companion object {
        const val DEFAULT_HOST = "mqtt.service.example"
        const val DEFAULT_PORT = 1883
        const val USERNAME = "mqtt-user"
        const val PASSWORD = "MQTT_PASSWORD_PLACEHOLDER"
    }
}
