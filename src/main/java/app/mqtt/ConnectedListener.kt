/*
 * Marks the MqttService connected when the client reports a connection, logs it, then asks the
 * service to resubscribe.
 */
package app.mqtt

import app.logging.AppLogger
import com.hivemq.client.mqtt.lifecycle.MqttClientConnectedContext
import com.hivemq.client.mqtt.lifecycle.MqttClientConnectedListener

internal class ConnectedListener(
    private val client: MqttService,
) : MqttClientConnectedListener {
    override fun onConnected(it: MqttClientConnectedContext) {
        // publishAwait polls this flag while it waits for the broker.
        client.connected.value = true
        AppLogger.debug("MQTT", "connected")
        client.resubscribeAll()
    }
}
