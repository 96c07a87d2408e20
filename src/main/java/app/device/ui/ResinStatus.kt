package app.device.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.resin.calculate
import com.garvabex.app.data.device.DeviceDto
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * The "resinStatus/{deviceId}" route's rows: the resin fill (saved by DeviceCommandLambda kind 3)
 * and, from the resin type, column size, fill and water analysis in the settings, the water volume
 * between regenerations that calculate() gives (saved by DeviceActionFunction kind 2), and the
 * resin's installation date (picked in a date picker, saved by DeviceEventLambda kind 1).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ResinStatus(device: DeviceDto) {
    val context = LocalContext.current
    val vm: DeviceViewModel = viewModel(factory = ViewModelFactory(3, context.applicationContext))
    val current = vm.uiState.devices.firstOrNull { it.id == device.id } ?: device
    val settings = current.settings ?: JsonObject(emptyMap())
    val text = { key: String -> settings[key]?.jsonPrimitive?.contentOrNull }
    val number = { key: String -> text(key)?.replace(',', '.')?.toDoubleOrNull() }
    val amount = remember(device.id) { mutableStateOf<Any?>(text("resinAmount").orEmpty()) }
    val message = remember(device.id) { mutableStateOf<Any?>(null) }
    val sending = remember(device.id) { mutableStateOf<Any?>(false) }
    val saving = remember(device.id) { mutableStateOf(false) }
    val dateDialog = remember(device.id) { mutableStateOf(false) }
    val installedMillis = text("resinInstallationDate")?.toLongOrNull()?.times(1000)
    val installed = installedMillis?.let { DateTimeFormatter.ofPattern("dd.MM.yyyy").format(Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC)) }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(amount.value as String, { amount.value = it }, Modifier.fillMaxWidth(),
            label = { WifiScreens.sackCountLabel() }, singleLine = true)
        Button(
            onClick = { sending.value = true; DeviceCommandLambda(vm, current, amount, message, sending, 3).invoke() },
            enabled = sending.value != true,
            content = saveTextButton,
        )
        val result = calculate(text("resinType"), text("columnSize"), number("resinAmount"), number("waterHardness"),
            number("ironLevel"), number("manganeseLevel"), emptyList())
        if (result != null) {
            WifiScreens.waterVolumeLabel()
            Text("%.1f".format(result.volumeM3) + " · " + result.params.label, style = MaterialTheme.typography.titleMedium)
            Button(onClick = { DeviceActionFunction(result, vm, current, message, 2).invoke() }, content = saveTextButton)
        }
        (message.value as? String)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        TextButton(onClick = { dateDialog.value = true }, enabled = !saving.value) {
            Text("Дата установки смолы: " + (installed ?: "—"))
        }
    }
    if (dateDialog.value) {
        val pickerState = rememberDatePickerState(initialSelectedDateMillis = installedMillis)
        DatePickerDialog(
            onDismissRequest = { dateDialog.value = false },
            confirmButton = { TextButton(onClick = { DeviceEventLambda(pickerState, vm, current, saving, dateDialog).invoke() }) { Text("Готово") } },
            dismissButton = { DialogDismissButton(dateDialog) },
        ) {
            DatePicker(state = pickerState)
        }
    }
}
