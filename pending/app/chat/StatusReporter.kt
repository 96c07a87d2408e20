/*
 * Maps statusIndex to a status string and passes it to onStatus: 0 gives en_route, 1 gives
 * on_site, and any other value gives completed.
 */
package app.chat

class StatusReporter(
    private val onStatus: DateRangeLambda,
    private val statusIndex: Int
): Function0<Unit> {
    override fun invoke(): Unit {
        when (this.statusIndex) {
            0 -> this.onStatus("en_route")
            1 -> this.onStatus("on_site")
            else -> this.onStatus("completed")
        }
        
        return Unit
    }
}
