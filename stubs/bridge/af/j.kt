package af

import io.reactivex.internal.util.QueueDrain

// rxjava QueueDrain (the processor of QueueDrainHelper's drain loops): its members under the
// R8 names: e = cancelled, f = done, g = error, a = the work counter, b = requested, H0 = accept,
// M0 = produced (h-dc template).

/** The work-in-progress counter of a QueueDrain: addAndGet(-n) is leave(n). */
class QueueDrainWip(private val drain: QueueDrain<*, *>) {
    fun addAndGet(delta: Int): Int = drain.leave(-delta)
}

/** The requested count of a QueueDrain. */
class QueueDrainRequested(private val drain: QueueDrain<*, *>) {
    fun get(): Long = drain.requested()
}
