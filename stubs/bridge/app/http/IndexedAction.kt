package app.http

import app.snapshot.ChangeObserver

/**
 * app.http.IndexedAction(kind, target) = a library runnable selected by kind; kind 20 is the
 * snapshot observer's sendNotifications (what its executor runs after changes were drained).
 */
class IndexedAction(private val kind: Int, private val target: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            20 -> (target as ChangeObserver).sendNotifications()
            else -> throw IllegalArgumentException("IndexedAction kind $kind")
        }
    }
}
