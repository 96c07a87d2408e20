package app.device.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

private val timePattern = Regex("^([01]?\\d|2[0-3]):([0-5]\\d)$")

/**
 * The "deviceInfo/{deviceId}" route: the device's settings and details. The automatic
 * regeneration's start time (read by DeviceSettingsLoader, saved by ScheduleTimeLambda), the name,
 * room and address (filled by DeviceTextUpdater, saved through updateDevice) and the delete
 * (DeviceEventLambda kind 0), after which [onDeleted] leaves for the list.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun DeviceSettingsContent(deviceId: String, vm: DeviceViewModel, onBack: () -> Unit, onDeleted: () -> Unit) {
    val device = vm.uiState.devices.firstOrNull { it.id == deviceId }
    if (device == null) {
        Text("Устройство не найдено")
        return
    }
    val name = remember(device.id) { mutableStateOf("") }
    val room = remember(device.id) { mutableStateOf("") }
    val address = remember(device.id) { mutableStateOf("") }
    LaunchedEffect(device.id) {
        DeviceTextUpdater(device, name, 0).invoke()
        DeviceTextUpdater(device, room, 1).invoke()
        DeviceTextUpdater(device, address, 2).invoke()
    }
    val resinType = remember(device.id) { mutableStateOf<String?>(null) }
    val saltTankVolume = remember(device.id) { mutableIntStateOf(0) }
    val saltStockKg = remember(device.id) { mutableStateOf<String?>(null) }
    val startTime = remember(device.id) { mutableStateOf("") }
    val idleDays = remember(device.id) { mutableIntStateOf(0) }
    val slots = remember(device.id) { mutableStateOf<List<String>>(emptyList()) }
    LaunchedEffect(device.settings) {
        (DeviceSettingsLoader(device, false, resinType, saltTankVolume, saltStockKg, startTime, idleDays, slots, slots, null)
            as suspend CoroutineScope.() -> Unit).invoke(this)
    }
    val saving = remember { mutableStateOf(false) }
    val timeDialog = remember { mutableStateOf(false) }
    val timeText = remember { mutableStateOf("") }
    val deleteDialog = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val deleteFailed = remember { mutableStateOf(false) }

    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        IconButton(onClick = onBack) { DeviceScreenLambda.backLabel(currentComposer, 0) }
        Text(device.name, style = MaterialTheme.typography.titleLarge)
        TextButton(onClick = { timeText.value = startTime.value; timeDialog.value = true }) {
            FieldLabels.primaryLabel()
            Text(": " + startTime.value.ifEmpty { "—" })
        }
        DeviceScreenLambda.nameLabel(currentComposer, 0)
        OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth(),
            label = { DeviceScreenLambda.nameText(currentComposer, 0) }, singleLine = true)
        OutlinedTextField(room.value, { room.value = it }, Modifier.fillMaxWidth(),
            label = { DeviceScreenLambda.roomLabel(currentComposer, 0) }, singleLine = true)
        OutlinedTextField(address.value, { address.value = it }, Modifier.fillMaxWidth(),
            label = { DeviceScreenLambda.addressLabel(currentComposer, 0) }, singleLine = true)
        Button(
            onClick = {
                saving.value = true
                error.value = null
                vm.updateDevice(device.id, name.value.trim().ifEmpty { null }, room.value.trim(), address.value.trim().ifEmpty { null },
                    { saving.value = false }, { saving.value = false; error.value = it })
            },
            enabled = !saving.value,
            content = saveTextButton,
        )
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        ProtectionSection(vm, device)
        FirmwareSection(vm, device)
        OutlinedButton(onClick = { deleteFailed.value = false; deleteDialog.value = true }, content = deleteOutlinedButton)
        if (deleteFailed.value) Text("Не удалось удалить устройство", color = MaterialTheme.colorScheme.error)
    }

    if (timeDialog.value) {
        AlertDialog(
            onDismissRequest = { timeDialog.value = false },
            title = { FieldLabels.primaryLabel() },
            text = {
                OutlinedTextField(timeText.value, { timeText.value = it; error.value = null },
                    label = FieldLabels.primaryLabel, singleLine = true)
            },
            confirmButton = {
                TextButton(onClick = {
                    val time = timePattern.find(timeText.value.trim())
                    if (time == null) {
                        error.value = "Укажите время в формате ЧЧ:ММ (например 02:00)"
                        timeDialog.value = false
                    } else {
                        ScheduleTimeLambda(0, vm, device, saving, timeDialog)
                            .invoke(time.groupValues[1].toInt(), time.groupValues[2].toInt())
                    }
                }, content = saveTextButton)
            },
            dismissButton = { TextButton(onClick = { timeDialog.value = false }, content = cancelTextButton) },
        )
    }
    if (deleteDialog.value) {
        AlertDialog(
            onDismissRequest = { deleteDialog.value = false },
            title = { DeviceScreenLambda.deleteDevicePrompt(currentComposer, 0) },
            confirmButton = {
                TextButton(onClick = { DeviceEventLambda(vm, device, onDeleted, deleteDialog, deleteFailed, 0).invoke() }, content = deleteTextButton)
            },
            dismissButton = { TextButton(onClick = { deleteDialog.value = false }, content = cancelTextButton) },
        )
    }
}
