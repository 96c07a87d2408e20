/*
 * Returns the stored Double narrowed to Float on every call.
 */
package app.device.ui

class ConstantFloatProvider(
    private val value: Double,
) : () -> Float {

    override fun invoke(): Float {
        return value.toFloat()
    }
}
