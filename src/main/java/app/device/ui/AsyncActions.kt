package app.device.ui

import app.di.AppContainer
import com.garvabex.app.data.device.DeviceDto
import com.garvabex.app.data.device.RegenScheduleResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Background work run as a coroutine block; [kind] selects it and what [first], [second] and [third]
 * hold. Kind 11: the other devices at an address (first the address, second the container, third the
 * device itself). Kind 7: the regeneration detail's entry (first the RegenViewModel, second the device id,
 * third the entry id), written into the view model's state.
 */
class AsyncActions<T>(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> T {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): T = when (kind) {
        11 -> {
            val address = first as String
            val device = third as DeviceDto
            // A device without an address is never matched; the device itself is left out.
            (second as AppContainer).cacheStore.getDevices()
                .filter { it.address != null && it.address == address && it.id != device.id } as T
        }
        7 -> {
            val viewModel = first as RegenViewModel
            val detail = loadRegenDetail(viewModel, second as String, third as String)
            if (detail != null) viewModel.uiState.value = detail
            else withContext(Dispatchers.Main, DeviceActionJob(viewModel, null, 0) as suspend CoroutineScope.() -> Unit)
            Unit as T
        }
        else -> throw IllegalStateException("AsyncActions kind $kind")
    }

    companion object {
        /** The device's saved regeneration schedule, from the shared container; null before it exists. */
        suspend fun loadDeviceProfile(deviceId: String): RegenScheduleResponse? =
            AppContainer.instance?.cacheStore?.getRegenSchedule(deviceId)
    }
}
