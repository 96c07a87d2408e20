/*
 * Clears the service's connected flag on every disconnect. For MQTT 3 clients, it also tells the
 * reconnector to reconnect with a clean session, a 60-second keep-alive and username/password
 * authentication, then logs that a reconnect is scheduled.
 */
package app.mqtt

import app.logging.AppLogger
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedContext
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedListener
import com.hivemq.client.mqtt.mqtt3.lifecycle.Mqtt3ClientDisconnectedContext

internal class DisconnectedListener(
    private val client: MqttService,
) : MqttClientDisconnectedListener {
    override fun onDisconnected(ctx: MqttClientDisconnectedContext) {
        // This is set first so a running publishAwait stops treating the broker as reachable.
        client.connected.value = false
        (ctx as? Mqtt3ClientDisconnectedContext)?.let {
            it.reconnector
                .reconnect(true)
                .connectWith()
                .cleanSession(true)
                .keepAlive(60)
                .simpleAuth()
                .username("mqtt-user")
                .password("MQTT_PASSWORD_PLACEHOLDER".toByteArray(Charsets.UTF_8))
                .applySimpleAuth()
                .applyConnect()
        }
        AppLogger.warn("MQTT", "disconnected, reconnect scheduled")
    }
}
