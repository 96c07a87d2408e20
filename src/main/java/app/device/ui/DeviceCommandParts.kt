package app.device.ui

import com.garvabex.app.data.device.DeviceDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.mqtt.publishAwait

// The coroutine bodies and callbacks DeviceCommandLambda builds, in the form it calls them.

/** Protection (kind 0): [deviceSetupCoroutine] with the command's done and error callbacks. */
fun DeviceSetupCoroutine(
    vm: DeviceDetailViewModel,
    device: DeviceDto,
    onDone: () -> Unit,
    onError: (String) -> Unit,
    continuation: Any?,
): suspend CoroutineScope.() -> Unit = { deviceSetupCoroutine(vm, device, onDone, onError) }

/** Restart (kind 7): the valve is sent the reboot command on its command topic. */
fun DeviceActionsContinuation(
    vm: DeviceViewModel,
    device: DeviceDto,
    onDone: () -> Unit,
    onFailed: (String) -> Unit,
    continuation: Any?,
): suspend CoroutineScope.() -> Unit = {
    val payload = "{\"type\":\"command\",\"command\":\"reboot\",\"timestamp\":${System.currentTimeMillis()}}"
    val sent = vm.services.networkConfig.publishAwait("device/${device.type}/${device.code}/command", payload)
    withContext(Dispatchers.Main) { if (sent) onDone() else onFailed("MQTT недоступен — повторите позже") }
}
