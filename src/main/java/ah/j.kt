package ah

/**
 * ah.j: no-argument actions that R8 merged into one class; kind picks the body. The device wizard
 * takes one as its navigation action (run by its top bar). Kind 25 is a cart line's fallback
 * action: the lookup it captured runs on the line.
 */
class j(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            25 -> (first as (Any?) -> Any?)(second)
            else -> (first as () -> Any?)()
        }
    }
}
