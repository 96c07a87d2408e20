package app.device.ui

import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.lifecycle.viewModelScope
import com.garvabex.app.data.device.DeviceDto
import com.garvabex.app.data.device.OtaManifestDto
import kotlinx.coroutines.launch

/**
 * The device settings' firmware section: the board's OTA manifest (current version, the update on
 * its channel) and the update's start, which runs FirmwareUpdateTask (the view model's otaJob) and
 * shows its progress, stage text and outcome.
 */
@Composable
fun FirmwareSection(vm: DeviceViewModel, device: DeviceDto) {
    val manifest = remember(device.id) { mutableStateOf<OtaManifestDto?>(null) }
    val busy = remember(device.id) { mutableStateOf(false) }
    val progress = remember(device.id) { mutableStateOf<Float?>(null) }
    val statusText = remember(device.id) { mutableStateOf<String?>(null) }
    val result = remember(device.id) { mutableStateOf<String?>(null) }
    val error = remember(device.id) { mutableStateOf<String?>(null) }
    LaunchedEffect(device.id) {
        manifest.value = runCatching { vm.services.cacheManager.api.fetchOtaManifest(device.id) }.getOrNull()
    }
    val ota = manifest.value ?: return
    Text(listOfNotNull(ota.current, ota.channel).joinToString(" · "), style = MaterialTheme.typography.bodyMedium)
    val update = ota.update
    if (update != null && update.version.trim() != ota.current?.trim()) {
        Button(
            onClick = {
                // The state shows the start at once; FirmwareUpdateTask reports the rest.
                busy.value = true
                error.value = null
                result.value = null
                progress.value = 0.05f
                statusText.value = "Отправка команды на устройство…"
                val target = update.version.trim()
                vm.otaJob?.cancel()
                vm.otaJob = vm.viewModelScope.launch {
                    FirmwareUpdateTask(
                        device.id, vm,
                        onStart = { busy.value = true },
                        onProgress = { value, text -> progress.value = value; statusText.value = text },
                        onSuccess = {
                            busy.value = false
                            result.value = "Обновление установлено (версия " + update.version + ")"
                        },
                        onError = { message -> busy.value = false; progress.value = null; error.value = message },
                        onTimeout = {
                            busy.value = false
                            error.value = "Не удалось подтвердить обновление за 10 минут. Проверьте питание и сеть устройства."
                        },
                        startVersion = target,
                    ).run(this)
                }
            },
            enabled = !busy.value,
        ) { Text("Обновить до " + update.version) }
        update.notes?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
    }
    progress.value?.let { LinearProgressIndicator(progress = { it }, modifier = Modifier.fillMaxWidth()) }
    statusText.value?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
    result.value?.let { Text(it, color = MaterialTheme.colorScheme.primary) }
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
}
