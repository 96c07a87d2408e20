package app.device.ui

import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import com.garvabex.app.data.device.DeviceDto
import com.garvabex.app.data.device.OtaManifestDto

/**
 * The device settings' firmware section: the board's OTA manifest (current version, the update on
 * its channel) and the update's start, OtaUpdateAction.Launch (FirmwareUpdateTask as the view
 * model's otaJob), with its progress, stage text and outcome.
 */
@Composable
fun FirmwareSection(vm: DeviceViewModel, device: DeviceDto) {
    val manifest = remember(device.id) { mutableStateOf<OtaManifestDto?>(null) }
    val busy = remember(device.id) { mutableStateOf<Boolean?>(false) }
    val progress = remember(device.id) { mutableStateOf<Float?>(null) }
    val statusText = remember(device.id) { mutableStateOf<String?>(null) }
    // The outcome's text (an error or the installed version), whether the update runs, and whether it was installed.
    val message = remember(device.id) { mutableStateOf<String?>(null) }
    val running = remember(device.id) { mutableStateOf<String?>(null) }
    val result = remember(device.id) { mutableStateOf<Any?>(null) }
    val installed = remember(device.id) { mutableStateOf<Any?>(false) }
    LaunchedEffect(device.id) {
        manifest.value = runCatching { vm.services.cacheManager.api.fetchOtaManifest(device.id) }.getOrNull()
    }
    val ota = manifest.value ?: return
    Text(listOfNotNull(ota.current, ota.channel).joinToString(" · "), style = MaterialTheme.typography.bodyMedium)
    val update = ota.update
    if (update != null && update.version.trim() != ota.current?.trim()) {
        Button(
            onClick = OtaUpdateAction.Launch(vm, device, update, busy, message, progress, statusText, running, result, installed),
            enabled = busy.value != true && (running as MutableState<*>).value != true,
        ) { Text("Обновить до " + update.version) }
        update.notes?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
    }
    progress.value?.let { LinearProgressIndicator(progress = { it }, modifier = Modifier.fillMaxWidth()) }
    statusText.value?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
    message.value?.let { Text(it, color = if (installed.value == true) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error) }
}
