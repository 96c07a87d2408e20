package app.input

/**
 * Kind 0 tells whether the position is above zero; any other kind tells
 * whether the position is below the limit.
 */
class BoundsCheckFunction(
    val state: TextStyle,
    val kind: Int,
) : () -> Any? {

    /**
     * Both checks are strict: position 0 gives false for kind 0, and position equal to limit gives
     * false otherwise.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            state.position.floatValue() > 0f
        }
        else -> {
            val bounds = state
            bounds.position.floatValue() < bounds.limit.floatValue()
        }
    }
}
