package app.device.sync

import app.device.ui.RegenSettingsViewModel
import app.device.ui.refreshWifiState
import kotlinx.coroutines.CoroutineScope

/**
 * The valve wizard's coroutine bodies, chosen by [kind]. Kind 8 is step 6's Next (ActionRunner
 * kind 20): the device topics are subscribed again, so the retained status (with its Wi-Fi state)
 * comes once more, and [action] moves the wizard on.
 */
class DeviceSyncCoroutine(
    private val action: () -> Unit,
    private val viewModel: RegenSettingsViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            else -> {
                viewModel.refreshWifiState()
                action()
            }
        }
    }
}
