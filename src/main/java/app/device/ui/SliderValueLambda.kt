/*
 * Writes each value it receives into a MutableFloatState. Both kinds do the same write.
 */
package app.device.ui

import androidx.compose.runtime.MutableFloatState

class SliderValueLambda(
    private val pEmailHolder: MutableFloatState,
    private val kind: Int
) : Function1<Float, Unit> {
    override fun invoke(value: Float) {
        when (kind) {
            0 -> {
                this.pEmailHolder.floatValue = value
            }
            else -> {
                this.pEmailHolder.floatValue = value
            }
        }
    }
}
