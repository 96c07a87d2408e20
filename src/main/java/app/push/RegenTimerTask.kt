/*
 * Each run builds a new RegenLiveManager from the stored context and acts according to kind; kind
 * 1 and every other value besides 0 take the same clear path.
 */
package app.push

import android.content.Context

/**
 * Отложенное действие над live-карточкой по коду: 0 — заморозка, иначе — очистка.
 */
class RegenTimerTask(
    private val context: Context?,
    private val code: String,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            // context must be non-null when this runs, or the !! throws a NullPointerException.
            0 -> RegenLiveManager(context!!).freeze(code)
            1 -> RegenLiveManager(context!!).clearIfNotFrozen(code)
            else -> RegenLiveManager(context!!).clearIfNotFrozen(code)
        }
    }
}
