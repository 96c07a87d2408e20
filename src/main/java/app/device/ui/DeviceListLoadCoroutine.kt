/*
 * Fetches a device list off the main thread into Compose state; a skipped fetch empties the list,
 * and a non-empty result raises the ready flag four seconds later.
 */
package app.device.ui

import androidx.compose.runtime.MutableState
import app.di.AppContainer
import com.garvabex.app.data.device.DeviceDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun deviceListLoadCoroutine(
    enabled: Boolean,
    device: DeviceDto,
    scanRequested: Boolean,
    hasCredentials: Boolean,
    devicesState: MutableState<List<DeviceDto>>,
    loadingState: MutableState<Boolean>,
    address: String,
    context: AppContainer,
    readyState: MutableState<Boolean>,
) {
    // Blocks the fetch only for an offline device while enabled: enabled=true, isOnline=false
    // gives canScan=false.
    val canScan = !(enabled && !device.isOnline)
    if (!scanRequested || !hasCredentials || !canScan) {
devicesState.value = emptyList()
loadingState.value = true
return
}
loadingState.value = false
devicesState.value = withContext(Dispatchers.IO, AsyncActions(address, context, device, null, 11))
loadingState.value = true
if (devicesState.value.isEmpty()) return
delay(4000)
readyState.value = true
}
