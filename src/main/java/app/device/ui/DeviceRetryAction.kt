package app.device.ui

import app.device.actions.DeviceFlowAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

/**
 * Корутина экрана устройства.
 * kind 0: собирает состояние хранилища устройства;
 * иначе: дважды вызывает handleUnauthorized() после пауз 1500 и 2000 мс, ошибки игнорируются.
 */
class DeviceRetryAction(
    private val owner: DeviceDetailViewModel,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels an unfinished handler when a newer state arrives, so only the
        // latest state is fully processed.
        if (kind == 0) {
            val flow = this.owner.services.deviceStore().state
            flow.collectLatest(DeviceFlowAction(scope, this.owner, null, 4))
            return
        }
        delay(1500L)
        // runCatching keeps a failure of the first attempt from skipping the second one.
        runCatching { this.owner.handleUnauthorized() }
        delay(2000L)
        runCatching { this.owner.handleUnauthorized() }
    }
}
