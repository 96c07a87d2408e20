/*
 * Turns a picked hour and minute into a zero-padded HH:mm string and builds a JSON object with
 * that time and the device's default time-zone id. It passes that object to saveDeviceParams and
 * then sets enabledState to false. Kind 0 sends the time under autoRegenConsumptionStartTime.
 * Every other kind also sets scheduledRebootEnabled to true and sends the time as
 * scheduledRebootTime.
 */
package app.device.ui

import androidx.compose.runtime.MutableState
import com.garvabex.app.data.device.DeviceDto
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.Locale
import java.util.TimeZone

/**
 * Kind 0 submits the auto-regeneration start time; any other kind submits the scheduled reboot time.
 */
class ScheduleTimeLambda(
    private val kind: Int,
    private val sender: DeviceViewModel,
    private val device: DeviceDto,
    private val loadingState: MutableState<Boolean>,
    private val enabledState: MutableState<Boolean>
) : Function2<Int, Int, Unit> {
    override fun invoke(hour: Int, minute: Int) {
        when (kind) {
            0 -> {
                // Locale.ROOT keeps ASCII digits whatever the user's locale. Hour 7 and minute 5
                // give "07:05".
                val timeStr = String.format(Locale.ROOT, "%02d:%02d", hour, minute)

                val analysis = buildJsonObject {
                    put(
                        "autoRegenConsumptionStartTime",
                        timeStr
                    )
                    put(
                        "timezone",
                        TimeZone.getDefault().id
                    )
                }
                saveDeviceParams(sender, device, loadingState, analysis)
                // This runs only after saveDeviceParams returns, so the object is handed over
                // before the flag is cleared.
                enabledState.value = false
            }
            else -> {
                val timeStr = String.format(Locale.ROOT, "%02d:%02d", hour, minute)

                val analysis = buildJsonObject {
                    put("scheduledRebootEnabled", true)
                    put(
                        "scheduledRebootTime",
                        timeStr
                    )
                    put(
                        "timezone",
                        TimeZone.getDefault().id
                    )
                }
                saveDeviceParams(sender, device, loadingState, analysis)
                enabledState.value = false
            }
        }
    }
}
