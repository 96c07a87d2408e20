package app.device.ui

import com.garvabex.app.data.device.DeviceDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject

// The coroutine bodies DeviceViewModel launches, built with its arguments and a null continuation.

private fun DeviceViewModel.replaceDevice(dto: DeviceDto) {
    updateState(uiState.copy(devices = uiState.devices.map { if (it.id == dto.id) dto else it }))
}

/** refreshDevice: the device list is fetched again and this device's entry is replaced. */
fun DeviceRefreshCoroutine(
    vm: DeviceViewModel,
    deviceId: String,
    continuation: Any?,
    kind: Int,
): suspend CoroutineScope.() -> Unit = {
    // A failed fetch or a device missing from the answer leaves the state as it is.
    val devices = runCatching { vm.services.cacheManager.store.getDevices() }.getOrNull()
    val fresh = devices?.firstOrNull { it.id == deviceId }
    if (fresh != null) {
        withContext(Dispatchers.Main) { vm.replaceDevice(fresh) }
    }
}

/** updateDevice: only the non-null fields (name, room, address) are sent. */
fun LoadRangeLambda(
    vm: DeviceViewModel,
    id: String,
    name: String?,
    room: String?,
    address: String?,
    onDone: (() -> Unit)?,
    onFailed: ((String) -> Unit)?,
    continuation: Any?,
): suspend CoroutineScope.() -> Unit = {
    runCatching { vm.services.cacheManager.updateDeviceDetails(id, name, room, address) }
        .onSuccess { dto ->
            withContext(Dispatchers.Main) {
                vm.replaceDevice(dto)
                onDone?.invoke()
            }
        }
        .onFailure { e ->
            withContext(Dispatchers.Main) { onFailed?.invoke(e.message ?: "Не удалось сохранить изменения") }
        }
}

/** pairDevice: the device code is activated on the server. */
fun DeviceActionsContinuation(
    vm: DeviceViewModel,
    code: String,
    onDone: (() -> Unit)?,
    onFailed: ((String) -> Unit)?,
    continuation: Any?,
): suspend CoroutineScope.() -> Unit = {
    runCatching { vm.services.cacheManager.activateDevice(code) }
        .onSuccess { withContext(Dispatchers.Main) { onDone?.invoke() } }
        .onFailure { e ->
            withContext(Dispatchers.Main) { onFailed?.invoke(e.message ?: "Не удалось подключить устройство") }
        }
}

/**
 * handleUnauthorized: the device list is loaded again and applied (applyDeviceList), then every
 * board is asked for its status. A 401 answer runs onUnauthorized; any other failure is shown as
 * the screen error.
 */
fun DeviceSessionCoroutine(
    vm: DeviceViewModel,
    onUnauthorized: () -> Unit,
    continuation: Any?,
    kind: Int,
): suspend CoroutineScope.() -> Unit = {
    runCatching { vm.services.cacheManager.store.getDevices() }
        .onSuccess { devices ->
            // The account's plan (billing/me); the list is drawn once it is known.
            val billing = runCatching { vm.services.billing.api.getMe() }.getOrNull() ?: vm.uiState.billing
            withContext(Dispatchers.Main) {
                vm.updateState(vm.uiState.copy(isLoading = false, error = null, billing = billing))
                applyDeviceList(vm, devices)
            }
            // Each board is asked for its status over MQTT; the backend records the answers.
            requestDeviceStatus(vm, devices)
            vm.updateErrorMessage()
        }
        .onFailure { e ->
            withContext(Dispatchers.Main) {
                vm.updateState(vm.uiState.copy(isLoading = false, error = e.message ?: "Не удалось загрузить устройства"))
                if (e is retrofit2.HttpException && e.code() == 401) onUnauthorized()
            }
        }
}

/** updateDeviceSettings launches [DeviceLoadCoroutine] with these arguments. */
fun DeviceLoadCoroutine(
    vm: DeviceViewModel,
    id: String,
    settings: JsonObject,
    embedVaultId: Boolean,
    onDone: (() -> Unit)?,
    onFailed: ((String) -> Unit)?,
    continuation: Any?,
): suspend CoroutineScope.() -> Unit = {
    vm.DeviceLoadCoroutine(id, settings, embedVaultId, { onDone?.invoke() }, { onFailed?.invoke(it) })
}
