/*
 * Acts on each onStart according to kind: 0 launches the device report on DeviceRegistrar's scope
 * with target as the application, and any other value resumes target as a waiting continuation.
 */
package app.startup

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.garvabex.app.FlowXApplication
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch

class StartupObserver(
    val kind: Int,
    val target: Any,
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                val application = target as FlowXApplication
                DeviceRegistrar.scope.launch {
                    DeviceRegistrar.sendDeviceInfo(application)
                }
            }

            else -> {
                // A CancellableContinuation cannot be resumed twice, so this branch relies on a
                // single onStart reaching it.
                @Suppress("UNCHECKED_CAST")
                (target as CancellableContinuation<Unit>).resume(Unit)
            }
        }
    }
}
