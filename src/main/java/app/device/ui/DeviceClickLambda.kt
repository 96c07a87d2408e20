package app.device.ui

import androidx.compose.runtime.MutableState

/**
 * The device action button's click, by [selector]: 1 = close, i.e. clear the state that holds the
 * device the action was opened for.
 */
class DeviceClickLambda(
    private val viewModel: DeviceViewModel,
    private val state: MutableState<*>,
    private val selector: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (selector) {
            1 -> (state as MutableState<Any?>).value = null
            else -> throw IllegalArgumentException("DeviceClickLambda selector $selector")
        }
    }
}
