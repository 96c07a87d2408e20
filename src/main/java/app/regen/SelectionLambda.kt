package app.regen

import androidx.compose.runtime.MutableIntState

/**
 * Success callback of the regeneration stages save (DeviceActionFunction kind 14): bumps the
 * screen's int key, so the stages are read again from the saved state.
 */
class SelectionLambda(
    private val reloadKey: MutableIntState,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        reloadKey.intValue = reloadKey.intValue + 1
    }
}
