/*
 * Sends a cartridge replacement for one device and then brings the view model's device list up to
 * date. invoke posts the request; on success it swaps the returned device into the list by id,
 * calls onReplaced, then refetches all devices and recomputes the merged volume. A failed replace
 * call reaches onError as a message.
 */
package app.device.ui

import com.garvabex.app.data.device.ReplaceCartridgeRequest
import retrofit2.HttpException

internal class ReplaceCartridgeAction(
    private val viewModel: DeviceViewModel,
    private val cartridgeId: String,
    private val cartridgeModel: String,
    private val capacityLiters: Double,
    private val onReplaced: () -> Unit,
    private val onError: (String) -> Unit,
) {
    suspend operator fun invoke() {
        // runCatching holds any exception from the network call in result, so invoke does not
        // throw it to its caller.
        val result = runCatching {
            val repo = viewModel.services.deviceRepository
            repo.api.replaceCartridge(
                cartridgeId,
                ReplaceCartridgeRequest(cartridgeModel, capacityLiters),
            )
        }
        result.onSuccess { updated ->
            val list = viewModel.state.devices.map { if (it.id == cartridgeId) updated else it }
            viewModel.updateState(viewModel.state.copy(devices = list))
            onReplaced()
            // A failed refresh is ignored; only the replace request reports errors.
            runCatching {
                val repo = viewModel.services.deviceRepository
                repo.api.getDevices()
            }.onSuccess { devices ->
                viewModel.updateState(
                    viewModel.state.copy(
                        devices = devices,
                        lastKnownTotalVolumeLiters = viewModel.mergeVolumes(devices),
                    ),
                )
            }
        }
        result.exceptionOrNull()?.let { onError(errorMessage(it)) }
    }

    private fun errorMessage(e: Throwable): String = when {
        // A 404 maps to a fixed device-not-found message; other errors use their own message, or a
        // generic fallback when it is null.
        e is HttpException && e.code == 404 -> "Устройство не найдено"
        else -> e.message ?: "Ошибка замены картриджа"
    }
}
