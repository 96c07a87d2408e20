package app.snapshot

import androidx.compose.runtime.snapshots.SnapshotStateObserver
import java.util.concurrent.atomic.AtomicReference

/**
 * app.snapshot.ChangeObserver = the apply-observer side of SnapshotStateObserver: its pending
 * change sets (pendingChanges), its notification executor (onChangedExecutor), and
 * processChanges = drainChanges. The members are private in the library, so they are read
 * reflectively from the wrapped [observer].
 */
class ChangeObserver(val observer: SnapshotStateObserver) {
    @Suppress("UNCHECKED_CAST")
    val pendingChanges: AtomicReference<Any?>
        get() = field("pendingChanges").get(observer) as AtomicReference<Any?>

    val executor: Any
        get() = field("onChangedExecutor").get(observer)

    /** sendNotifications of the wrapped observer. */
    fun sendNotifications() {
        method("sendNotifications").invoke(observer)
    }

    companion object {
        @JvmStatic fun processChanges(observer: ChangeObserver): Boolean =
            method("drainChanges").invoke(observer.observer) as Boolean

        private fun field(name: String) = SnapshotStateObserver::class.java.getDeclaredField(name).apply { isAccessible = true }

        private fun method(name: String) = SnapshotStateObserver::class.java.getDeclaredMethod(name).apply { isAccessible = true }
    }
}
