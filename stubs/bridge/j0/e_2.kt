package j0

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

/**
 * j0.e_2 = the DisposableEffect of foundation's tap-and-press gesture: on leaving, a press still
 * held is cancelled on the interaction source and forgotten. The kind of the compiled form is unused.
 */
class e_2(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val pressed: MutableState<Any?>,
    private val interactionSource: MutableInteractionSource?,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = object : DisposableEffectResult {
        override fun dispose() {
            val press = pressed.value as PressInteraction.Press?
            if (press != null) {
                interactionSource?.tryEmit(PressInteraction.Cancel(press))
                pressed.value = null
            }
        }
    }
}
