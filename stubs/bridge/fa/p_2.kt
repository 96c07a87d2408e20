package fa

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

/** fa.p_2(source): hands a finished task's result or failure on to [source]; a cancelled one leaves it. */
class p_2(private val source: TaskCompletionSource<Any?>) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        when {
            task.isSuccessful -> source.trySetResult(task.result)
            task.isCanceled -> Unit
            else -> task.exception?.let(source::trySetException)
        }
    }
}
