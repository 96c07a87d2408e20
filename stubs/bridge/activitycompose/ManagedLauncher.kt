package activitycompose

import androidx.activity.compose.ActivityResultLauncherHolder
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat

// activitycompose.ManagedLauncher = ManagedActivityResultLauncher as rememberLauncherForActivityResult
// returns it: launches through the holder, which the registering effect keeps bound.
class ManagedLauncher internal constructor(private val holder: ActivityResultLauncherHolder<Any?>) : ActivityResultLauncher<Any?>() {
    override fun launch(input: Any?, options: ActivityOptionsCompat?) = holder.launch(input, options)

    override fun unregister(): Unit =
        throw UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult")

    override val contract: ActivityResultContract<Any?, *>
        get() = checkNotNull(holder.launcher) { "Launcher has not been initialized" }.contract
}
