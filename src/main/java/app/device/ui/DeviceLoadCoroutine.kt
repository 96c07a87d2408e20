/*
 * Saves one device's settings through the cache manager, swaps the returned device into the view
 * model's state and calls onSaved, then reloads the whole device list. Results reach the caller
 * only through the two callbacks, because both remote calls run inside runCatching.
 */
package app.device.ui

import com.garvabex.app.data.device.DeviceDto
import kotlinx.serialization.json.JsonObject
import retrofit2.HttpException

private fun reportError(e: Throwable?, onError: (String) -> Unit) {
    val msg = when {
        // A 404 HTTP failure gets its own message. Any other failure uses its own message, or a
        // fixed text when that is null.
        e is HttpException && e.code == 404 -> "Устройство не найдено"
        else -> e?.message ?: "Ошибка сохранения настроек"
    }
    onError(msg)
}

internal suspend fun DeviceDetailViewModel.DeviceLoadCoroutine(
    deviceId: String,
    payload: JsonObject,
    embedVaultId: Boolean,
    onSaved: () -> Unit,
    onError: (String) -> Unit,
) {
    val updateResult = runCatching {
        services.cacheManager.updateDeviceSettings(deviceId, payload, embedVaultId)
    }
    if (updateResult.isSuccess) {
        val dto: DeviceDto = updateResult.getOrThrow()
        val current = getState()
        updateState(
            current.copy(
                devices = getState().devices.map { if (it.id == deviceId) dto else it },
            ),
        )
        // onSaved runs once the saved device is in state but before the list reload, so the caller
        // does not wait for the refresh.
        onSaved()

        // Reload the device list; a failure here is not reported.
        val devicesResult = runCatching { services.cacheManager.store.getDevices() }
        if (devicesResult.isSuccess) {
            val devices = devicesResult.getOrThrow()
            updateState(
                getState().copy(
                    devices = devices,
                    lastKnownTotalVolumeLiters = mergeVolumes(devices),
                ),
            )
        }
    }
    // Only a failed save is reported to the caller.
    updateResult.exceptionOrNull()?.let { reportError(it, onError) }
}
