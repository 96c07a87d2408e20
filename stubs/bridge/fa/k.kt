package fa

import com.google.android.gms.tasks.TaskExecutors
import java.util.concurrent.Executor

/** fa.k = TaskExecutors: a = the main thread, b = the direct executor (runs on the calling thread). */
object k {
    @JvmField val a: Executor = TaskExecutors.MAIN_THREAD
    @JvmField val b: Executor = Executor { it.run() }
}
