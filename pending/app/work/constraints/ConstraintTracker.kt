/*
 * Keeps one state value and a set of ConstraintController listeners, both guarded by lock.
 * setState stores a changed value and posts it to the current listeners on taskExecutor's
 * executor. Removing the last listener calls stopTracking, and subclasses supply the tracking
 * itself.
 */
package app.work.constraints

import android.content.Context
import app.http.ExecutorHost
import app.work.constraints2.ConstraintController

abstract class ConstraintTracker(context: Context, val taskExecutor: ExecutorHost) {
    val appContext = context.applicationContext
    val lock = Any()
    val listeners = mutableSetOf<ConstraintController>()
    var currentState: Any? = null

    fun removeListener(listener: ConstraintController) {
        synchronized(lock) {
            if (listeners.remove(listener) && listeners.isEmpty()) stopTracking()
        }
    }

    fun setState(newState: Any?) {
        synchronized(lock) {
            // A null state is always replaced, even by another null.
            if (currentState != null && currentState == newState) return
            currentState = newState
            // The copy lets the executor iterate outside the lock while listeners are still added
            // or removed.
            val snapshot = listeners.toList()
            taskExecutor.executor.execute {
                snapshot.forEach { it.onConstraintChanged(newState) }
            }
        }
    }

    abstract fun startTracking()
    abstract fun stopTracking()
    abstract fun readState(): Any?
}
