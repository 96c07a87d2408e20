package androidx.work

import java.util.concurrent.Callable

/**
 * androidx.work.z_2 = a merged Runnable; kind 14 is Tasks.call's body (zzz): the callable's result
 * or exception completes the task.
 */
class z_2(private val first: Any?, private val flag: Boolean, private val second: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            14 -> {
                val task = first as fa.q_2
                try {
                    task.n((second as Callable<*>).call())
                } catch (e: Exception) {
                    task.m(e)
                } catch (t: Throwable) {
                    task.m(RuntimeException(t))
                }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
