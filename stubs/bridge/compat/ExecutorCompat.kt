package compat

import android.content.Context
import androidx.core.content.ContextCompat
import java.util.concurrent.Executor

// compat.ExecutorCompat = androidx.core.content.ContextCompat (getMainExecutor).
object ExecutorCompat {
    fun getMainExecutor(context: Context): Executor = ContextCompat.getMainExecutor(context)
}
