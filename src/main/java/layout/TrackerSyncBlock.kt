package layout

import app.presence.PresenceTracker
import com.garvabex.app.data.device.DeviceDto
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The presence sync's MQTT step: connects and asks every non-filter device of the tracker's last
 * list to report its status (subscribe to the status topic first, then send the command).
 */
class TrackerSyncBlock(
    private val tracker: PresenceTracker,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val mqtt = tracker.mqttService
        mqtt.connect()
        for (device in tracker.lastPresence) {
            if (device !is DeviceDto || device.type == "filter") continue
            mqtt.subscribe("device/${device.type}/${device.code}/status")
            mqtt.publish(
                "device/${device.type}/${device.code}/command",
                "{\"type\":\"command\",\"command\":\"status\",\"timestamp\":${System.currentTimeMillis()}}",
            )
        }
    }
}
