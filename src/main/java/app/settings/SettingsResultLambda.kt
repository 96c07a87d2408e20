package app.settings

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * A stepped form's save that succeeded (kind 1: the valve wizard's automatic regeneration,
 * DeviceEventLambda kind 2): the message line is cleared and the form moves on to the next step.
 */
class SettingsResultLambda(
    private val step: MutableIntState,
    private val message: MutableState<String?>,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        message.value = null
        step.intValue += 1
    }
}
