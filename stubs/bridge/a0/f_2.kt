package a0

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * a0.f_2(kind, presses, state): the collector of collectIsPressedAsState (the only kind, 0, that the
 * compiled-form code builds). It keeps the presses still open in the list and writes into the
 * state whether any is open.
 */
class f_2(private val kind: Int, private val presses: MutableList<Any?>, private val state: MutableState<Any?>) :
    FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (value) {
            is PressInteraction.Press -> presses.add(value)
            is PressInteraction.Release -> presses.remove(value.press)
            is PressInteraction.Cancel -> presses.remove(value.press)
        }
        state.value = presses.isNotEmpty()
    }
}
