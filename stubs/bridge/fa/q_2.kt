package fa

import android.app.Activity
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Executor

/**
 * fa.q_2 = the Play Services Task implementation (zzw, package-private in the library): m(e) sets
 * the exception, n(result) the result, d tells whether it was canceled. It hands on to the task of
 * a TaskCompletionSource.
 */
class q_2 : Task<Any?>() {
    private val source = TaskCompletionSource<Any?>()
    private val task: Task<Any?> get() = source.task

    val d: Boolean get() = task.isCanceled

    fun m(exception: Exception) = source.setException(exception)

    fun n(result: Any?) = source.setResult(result)

    override fun addOnFailureListener(listener: OnFailureListener): Task<Any?> = task.addOnFailureListener(listener)
    override fun addOnFailureListener(activity: Activity, listener: OnFailureListener): Task<Any?> =
        task.addOnFailureListener(activity, listener)
    override fun addOnFailureListener(executor: Executor, listener: OnFailureListener): Task<Any?> =
        task.addOnFailureListener(executor, listener)
    override fun addOnSuccessListener(listener: OnSuccessListener<in Any?>): Task<Any?> = task.addOnSuccessListener(listener)
    override fun addOnSuccessListener(activity: Activity, listener: OnSuccessListener<in Any?>): Task<Any?> =
        task.addOnSuccessListener(activity, listener)
    override fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in Any?>): Task<Any?> =
        task.addOnSuccessListener(executor, listener)
    override fun addOnCanceledListener(executor: Executor, listener: OnCanceledListener): Task<Any?> =
        task.addOnCanceledListener(executor, listener)
    override fun getException(): Exception? = task.exception
    override fun getResult(): Any? = task.result
    override fun <X : Throwable?> getResult(exceptionType: Class<X>): Any? = task.getResult(exceptionType)
    override fun isCanceled(): Boolean = task.isCanceled
    override fun isComplete(): Boolean = task.isComplete
    override fun isSuccessful(): Boolean = task.isSuccessful
}
