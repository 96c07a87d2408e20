/*
 * Runs one of nine device actions picked by actionType, working on three shared MutableState
 * holders together with a DeviceDetailViewModel and a DeviceDto. Valve-only actions launch a
 * coroutine on the view model's scope. Text edits go through updateDevice with a no-argument and a
 * String callback. Analysis settings are built into a JsonObject and handed to submitAnalysis.
 * Most callbacks built here get the same state holders, so their later writes land in the state
 * this action started from.
 */
package app.device.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.ui.state.StateSwitchLambda
import com.garvabex.app.data.device.DeviceDto
import java.util.TimeZone
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The states change meaning by branch: inputState holds text for branches 2, 3, 4, 5 and 8 but is
 * set to true, null or false elsewhere, and messageState holds the text sent by branch 1, branch 6
 * and the else branch.
 */
class DeviceCommandLambda(
    private val viewModel: DeviceDetailViewModel,
    private val device: DeviceDto,
    private val inputState: MutableState<Any?>,
    private val messageState: MutableState<Any?>,
    private val sendingState: MutableState<Any?>,
    private val actionType: Int
) : kotlin.jvm.functions.Function0<Unit> {

    /**
     * Takes inputState first and passes every argument on to the primary constructor unchanged.
     */
    constructor(
        inputState: MutableState<Any?>,
        viewModel: DeviceDetailViewModel,
        device: DeviceDto,
        messageState: MutableState<Any?>,
        sendingState: MutableState<Any?>,
        actionType: Int
    ) : this(viewModel, device, inputState, messageState, sendingState, actionType)

    override fun invoke() {
        when (actionType) {
            0 -> {
                inputState.value = true
                val low0: Function0<Unit> = FormStateLambda(inputState, messageState, sendingState, 1)
                val high0: (String) -> Unit = DialogStateUpdater(inputState, messageState, sendingState, 0)
                // A non-valve device never reaches the coroutine; the fixed message goes straight
                // to high0 instead.
                if (device.type != "valve") { high0("Защита доступна только для клапана") } else {
                    val current0 = viewModel
                    val coroutineScope0 = current0.viewModelScope
                    ig.z_2.q(coroutineScope0, null, DeviceSetupCoroutine(current0, device, low0, high0, null), 3)
                }
            }
            1 -> {
                inputState.value = null
                val deviceId0 = device.id
                // messageState must hold a non-null String here, or the cast throws.
                val value0 = messageState.value as String
                // Blank input is sent as null
                val value1 = if (!value0.isBlank()) value0 else null
                val high0: () -> Unit = StateSwitchLambda(29, sendingState)
                val low0: (String) -> Unit = StateSetterLambda(0, inputState)
                // updateDevice picks the field by position: this branch fills the fourth argument,
                // branch 6 the second and the else branch the third, with the other two null. The
                // no-argument callback always comes fifth and the String callback sixth.
                viewModel.updateDevice(deviceId0, null, null, value1, high0, low0)
            }
            2 -> {
                val v0 = JsonObject(
                    buildMap {
                        // trim strips outer whitespace, so " 350 " is sent as "350". The text is
                        // never checked as a number and goes out as a JSON string.
                        val tdsValue0 = (inputState.value as String).trim()
                        put("baseTDS", JsonPrimitive(tdsValue0))
                    }
                )
                submitAnalysis(viewModel, device, messageState, v0)
                // sendingState is cleared as soon as submitAnalysis returns.
                sendingState.value = false
            }
            3 -> {
                val v0 = JsonObject(
                    buildMap {
                        val rawValue0 = (inputState.value as String).trim()
                        put("resinAmount", JsonPrimitive(rawValue0))
                    }
                )
                submitAnalysis(viewModel, device, messageState, v0)
                sendingState.value = false
            }
            4 -> {
                // There is no trim here, so " 12" and "3.5" both give null. Then nothing is
                // submitted, but sendingState is still cleared.
                val v0 = (inputState.value as String).toIntOrNull()
                if (v0 != null) {
                    val v1dispatch = JsonObject(
                        buildMap {
                            // Sent as a JSON number, unlike the string values of branches 2 and 3.
                            put("completedRegenerations", JsonPrimitive(v0))
                        }
                    )
                    submitAnalysis(viewModel, device, messageState, v1dispatch)
                }
                sendingState.value = false
            }
            5 -> {
                // Same parsing rule as branch 4: any text that is not an integer skips the submit.
                val v0 = (inputState.value as String).toIntOrNull()
                if (v0 != null) {
                    val v1dispatch = JsonObject(
                        buildMap {
                            put("resinCyclesBeforeTracking", JsonPrimitive(v0))
                        }
                    )
                    submitAnalysis(viewModel, device, messageState, v1dispatch)
                }
                sendingState.value = false
            }
            6 -> {
                inputState.value = null
                val high0: (String) -> Unit = StateSetterLambda(16, inputState)
                val low0: () -> Unit = ResetStateAction2(2, sendingState)
                viewModel.updateDevice(device.id, messageState.value as String, null, null, low0, high0)
            }
            7 -> {
                val high0: () -> Unit = ResetStateAction2(4, messageState)
                inputState.value = false
                // The progress text is set before the valve check, so non-valve devices get it too
                // before low0 is called.
                messageState.value = "Отправка команды…"
                val low0: (String) -> Unit = StateUpdateLambda2(messageState, sendingState, 2)
                if (device.type != "valve") { low0("Перезагрузка доступна только для клапана") } else {
                    val current0 = viewModel
                    val coroutineScope0 = current0.viewModelScope
                    ig.z_2.q(coroutineScope0, null, DeviceActionsContinuation(current0, device, high0, low0, null), 3)
                }
            }
            8 -> {
                val v0 = (inputState.value as String).toIntOrNull()
                // Only integers 1 to 90 inclusive build a payload; 0, 91 or non-numeric text leave
                // v2 null.
                val v2 = if (v0 != null && v0 in 1..90) {
                    h5.n_2(3).apply {
                        n0.n0_2.D(this, "autoRegenIdleDays", v0)
                        n0.n0_2.E(this, "timezone", TimeZone.getDefault().id)
                    }.b()
                } else null
                if (v2 != null) {
                    submitAnalysis(viewModel, device, messageState, v2)
                    sendingState.value = false
                    // The early return keeps the error text below from being written after a valid
                    // submit.
                    return
                }
                // On invalid input sendingState is left as it was and only the error text is set.
                messageState.value = "Укажите число от 1 до 90"
            }
            else -> {
                // This branch is reached by every actionType outside 0 to 8, negative values
                // included.
                inputState.value = null
                val high0: (String) -> Unit = StateSetterLambda(20, inputState)
                val low0: () -> Unit = ResetStateAction2(10, sendingState)
                viewModel.updateDevice(device.id, null, messageState.value as String, null, low0, high0)
            }
        }
    }
}
