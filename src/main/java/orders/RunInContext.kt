package orders

import android.content.Context
import androidx.core.content.ContextCompat

/** Runs [task] on the main thread of [context]'s application. */
fun runInContext(context: Context, task: Runnable) {
    ContextCompat.getMainExecutor(context).execute(task)
}
