package app.device.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs one manual cycle of the valve ("fast_rinse", "brine_fill", "regeneration") through the
 * server's manual-cycle request and hands the outcome to [onResult]; success reloads the device.
 */
class RunActionLambda(
    private val onResult: (Result<Unit>) -> Unit,
    private val viewModel: DeviceViewModel,
    private val deviceId: String,
    private val cycle: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = try {
            viewModel.services.cacheManager.store.startManualCycle(deviceId, buildJsonObject { put("cycle", cycle) })
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
        if (result.isSuccess) viewModel.refreshDevice(deviceId)
        onResult(result)
    }
}
