/*
 * Turns each incoming MQTT 3 publish into a (topic, text) pair and emits it on the service's
 * messages flow from the service scope.
 */
package app.mqtt

import com.hivemq.client.mqtt.mqtt3.message.publish.Mqtt3Publish
import kotlinx.coroutines.launch
import java.nio.charset.StandardCharsets
import java.util.function.Consumer

internal class PublishConsumer(
    private val client: MqttService,
    private val kind: Int,
) : Consumer<Mqtt3Publish> {
    override fun accept(publish: Mqtt3Publish) {
        // A publish without a payload yields an empty string, not null.
        val payload = publish.payload.orElse(null)?.let { StandardCharsets.UTF_8.decode(it).toString() }.orEmpty()
        when (kind) {
            0 ->
                client.scope.launch {
                    client.messages.emit(Pair(publish.topic.toString(), payload))
                }
            else ->
                client.scope.launch {
                    client.messages.emit(Pair(publish.topic.toString(), payload))
                }
        }
    }
}
