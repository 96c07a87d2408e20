package app.device.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.garvabex.app.data.device.DeviceDto
import kotlinx.coroutines.launch

// The device detail list's items of DeviceContentLambda2.kt (DeviceScreenLazyContent builds them
// by kind): 0 the restart card (DeviceContentLambda4), 2 the sensor recalibration card
// (DeviceContentLambda3), and the pieces they draw.

/** Kind 0: the restart card, 2: the recalibration card; the content is a composable lambda. */
fun DeviceContentLambda2(device: DeviceDto, viewModel: DeviceViewModel, kind: Int): Any = when (kind) {
    0 -> DeviceContentLambda4(viewModel, device).content
    else -> DeviceContentLambda3(viewModel, device).content
}

/** The recalibration is the valve's homing run (homing_start). */
fun DeviceViewModel.startRecalibration(deviceId: String) {
    uiState.devices.firstOrNull { it.id == deviceId }?.let { sendHomingCommand(it) }
}

@Composable
fun RowScope.RecalibrationButtonLabel() = DeviceDialogContent.confirmLabel(this)

@Composable
fun DeviceActionCardBody(busy: MutableState<Boolean>) {
    Column {
        Text("Перезагрузить", style = MaterialTheme.typography.titleMedium)
        if (busy.value) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
    }
}

/** Sends the valve the reboot command; a failure leaves its message in [errorMessage]. */
@Composable
fun DeviceActionConfirmButton(
    busy: MutableState<Boolean>,
    viewModel: DeviceViewModel,
    device: DeviceDto,
    showDialog: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
) {
    TextButton(enabled = !busy.value, onClick = {
        busy.value = true
        viewModel.viewModelScope.launch(block = DeviceActionsContinuation(viewModel, device, {
            busy.value = false
            showDialog.value = false
        }, {
            busy.value = false
            showDialog.value = false
            errorMessage.value = it
        }, null))
    }) { Text("Перезагрузить") }
}

@Composable
fun DeviceActionDismissButton(busy: MutableState<Boolean>, showDialog: MutableState<Boolean>) {
    TextButton(enabled = !busy.value, onClick = { showDialog.value = false }, content = cancelTextButton)
}

@Composable
fun DeviceActionDialogTitle() = Text("Перезагрузить устройство?")

@Composable
fun DeviceActionDialogText() = Text("Команда перезагрузки будет отправлена. Устройство скоро перезапустится.")

@Composable
fun ErrorDialogCloseButton(errorMessage: MutableState<String?>) {
    TextButton(onClick = { errorMessage.value = null }) { DialogButtonLambda.CLOSE_TEXT_BUTTON.invoke(this, currentComposer, 0) }
}

@Composable
fun ErrorDialogTitle() = DeviceScreenLambda.errorText(currentComposer, 0)
