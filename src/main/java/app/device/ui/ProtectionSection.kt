package app.device.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garvabex.app.data.device.DeviceDto

/**
 * The device settings' protection section: its row ("Подключить защиту", "Запись пароля…" while
 * writing) opens the dialog whose «Записать» writes the board's MQTT password over BLE
 * (DeviceCommandLambda kind 0); a failure's message shows under the row.
 */
@Composable
fun ProtectionSection(vm: DeviceViewModel, device: DeviceDto) {
    val writing = remember(device.id) { mutableStateOf<Any?>(false) }
    val dialog = remember(device.id) { mutableStateOf<Any?>(false) }
    val message = remember(device.id) { mutableStateOf<Any?>(null) }
    DeviceScreenLambda.protectionText(currentComposer, 0)
    Box(Modifier.fillMaxWidth().clickable(enabled = writing.value != true) { message.value = null; dialog.value = true }.padding(vertical = 12.dp)) {
        TdsGuideLambda(2, writing)(null)
    }
    (message.value as? String)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    if (dialog.value == true) {
        AlertDialog(
            onDismissRequest = { if (writing.value != true) dialog.value = false },
            title = { DeviceScreenLambda.protectionButton(currentComposer, 0) },
            text = { DeviceScreenLambda.pairingInstructions(currentComposer, 0) },
            confirmButton = {
                val write = remember(device.id) { DeviceCommandLambda(vm, device, writing, dialog, message, 0) }
                TextButton(onClick = { write.invoke() }, enabled = writing.value != true) {
                    Text("Записать")
                }
            },
            dismissButton = { TextButton(onClick = { dialog.value = false }, enabled = writing.value != true, content = cancelTextButton) },
        )
    }
}
