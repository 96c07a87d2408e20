package app.device.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.focus.DashboardLambda
import com.garvabex.app.data.device.DeviceDto

/**
 * The valve's homing: the item puts the device into the dialog's state, and the dialog's confirm
 * (DashboardLambda kind 11 -> c5.TwoValueCallback kind 14) sends it homing_start and clears the state.
 */
@Composable
fun HomingItem(vm: DeviceViewModel, device: DeviceDto) {
    val state = remember(device.id) { mutableStateOf<Any?>(null) }
    TextButton(onClick = { state.value = device }, enabled = device.online, content = DeviceDialogContent.confirmLabel)
    if (state.value != null) {
        AlertDialog(
            onDismissRequest = { state.value = null },
            confirmButton = { DashboardLambda(11, vm, state).invoke(currentComposer, 0) },
            dismissButton = { TextButton(onClick = { state.value = null }, content = cancelTextButton) },
            title = { Text(device.name) },
        )
    }
}
