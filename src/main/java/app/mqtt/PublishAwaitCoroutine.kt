/*
 * Publishes one UTF-8 text message at QoS 1 from a coroutine and reports success as a Boolean. It
 * starts a connect, then polls the connected flag that ConnectedListener sets. It then bridges the
 * client's completion callback into the suspended coroutine.
 */
package app.mqtt

import app.logging.AppLogger
import com.hivemq.client.mqtt.datatypes.MqttQos
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import java.nio.charset.StandardCharsets
import kotlin.coroutines.resume

internal suspend fun MqttService.publishAwait(
    topic: String,
    message: String,
): Boolean =
    try {
        connect()
        // The wait gives up after 25 seconds; at 50 ms per check, that is about 500 checks at
        // most.
        val waitUntil = System.currentTimeMillis() + 25_000L
        while (!connected.value && System.currentTimeMillis() < waitUntil) {
            delay(50)
        }
        // A null client counts as a failed publish.
        val c = client ?: return false
        if (!connected.value) {
            AppLogger.warn("MQTT", "publishAwait: broker not connected, topic=$topic")
            return false
        }
        // An ellipsis is appended when the message is longer than 80 characters.
        AppLogger.debug(
            "MQTT",
            "publishAwait $topic ${gg.i_2.a1(80, message)}${if (message.length > 80) "…" else ""}",
        )
        suspendCancellableCoroutine { cont ->
            c
                .publishWith()
                .topic(topic)
                .qos(MqttQos.AT_LEAST_ONCE)
                .payload(message.toByteArray(StandardCharsets.UTF_8))
                .send()
                .whenComplete { _, err ->
                    if (cont.isActive) {
                        // The coroutine is resumed only while still active, and send errors become
                        // false rather than an exception.
                        if (err != null) {
                            AppLogger.warn("MQTT", "publish failed: $topic", err)
                            cont.resume(false)
                        } else {
                            cont.resume(true)
                        }
                    }
                }
        }
    } catch (e: CancellationException) {
        // Rethrown so that cancellation reaches the caller instead of being reported as false.
        throw e
    } catch (t: Throwable) {
        // Any other thrown error is logged and reported as false.
        AppLogger.error("MQTT", "publishAwait failed: $topic", t)
        false
    }
