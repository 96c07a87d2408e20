/*
 * Invoking does nothing for either kind; the companion holds shared instances for kinds 0 and 1.
 */
package chat

class NoOpAction(
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 1) return
    }

    companion object {
        val DEFAULT = NoOpAction(0)
        val NOOP = NoOpAction(1)
    }
}
