package e8

/**
 * e8.w1_2: R8's shared class of (Long) -> R frame lambdas. Kind 4 is withFrameMillis's adapter: it hands
 * the frame time on to onFrame in milliseconds.
 */
class w1_2(private val kind: Int, private val onFrame: Function1<*, *>) : (Long) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(frameTimeNanos: Long): Any? {
        check(kind == 4) { "e8.w1_2 kind $kind" }
        return (onFrame as (Long) -> Any?).invoke(frameTimeNanos / 1_000_000L)
    }
}
