// ig = kotlinx.coroutines: BuildersKt (z_2), Job.Key (t_2.b), Dispatchers.IO (h0_2.b).
package ig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object z_2 {
    // BuildersKt.launch(scope, context, start, block)$default: bit 0 context, bit 1 start
    @JvmStatic fun q(scope: CoroutineScope, context: CoroutineContext?, block: Any, dflt: Int): Job {
        @Suppress("UNCHECKED_CAST")
        return scope.launch(
            if (dflt and 1 != 0 || context == null) EmptyCoroutineContext else context,
            CoroutineStart.DEFAULT,
            block as suspend CoroutineScope.() -> Unit
        )
    }
}

// kotlinx.coroutines.BuildersKt under its real short name (Java callers import ig.BuildersKt)
object BuildersKt {
    @JvmStatic fun q(scope: CoroutineScope, context: CoroutineContext?, block: Any, dflt: Int): Job = z_2.q(scope, context, block, dflt)
}

// Dispatchers.IO
object h0_2 {
    @JvmField val b: CoroutineContext = kotlinx.coroutines.Dispatchers.IO
}

// kotlinx.coroutines.Dispatchers under its real short name (Java callers import ig.Dispatchers): b = IO
object Dispatchers {
    @JvmField val b: CoroutineContext = kotlinx.coroutines.Dispatchers.IO
}

// Job.Key
object t_2 {
    @JvmField val b: CoroutineContext.Key<Job> = Job
}
