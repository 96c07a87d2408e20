package executor

import android.os.Handler
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

// executor.HandlerExecutor = androidx.core.os.ExecutorCompat's HandlerExecutor (R8 merged it with
// other executors; kind 0 is the handler one): runs each task on the handler's thread.
class HandlerExecutor(private val handler: Handler, @Suppress("UNUSED_PARAMETER") kind: Int) : Executor {
    override fun execute(command: Runnable) {
        if (!handler.post(command)) {
            throw RejectedExecutionException("$handler is shutting down")
        }
    }
}
