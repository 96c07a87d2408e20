package app.device.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garvabex.app.data.device.DeviceDto
import kotlinx.coroutines.delay

// DeviceDetails' regeneration polling and the texts and
// buttons of its info, stage-cancel ("reset") and regeneration-start ("restart") dialogs, handed
// on to the device screen's compiled-form pieces (DeviceScreenLambda texts 17 to 20,
// DialogButtonLambda labels, DeviceComposable kinds 1 and 2).

/** How often the device is reloaded while its regeneration runs. */
const val REGEN_POLL_INTERVAL_MS = 5_000L

/**
 * While a regeneration is active, reloads the device every [REGEN_POLL_INTERVAL_MS] and counts
 * the reloads; returns at once when none is active. Cancelled by its LaunchedEffect.
 */
suspend fun pollRegeneration(
    regenActive: Boolean,
    vm: DeviceViewModel,
    device: DeviceDto,
    pollCount: MutableState<Int>,
) {
    if (!regenActive) return
    while (true) {
        delay(REGEN_POLL_INTERVAL_MS)
        vm.refreshDevice(device.id)
        pollCount.value = pollCount.value + 1
    }
}

@Composable
fun InfoDialogCloseButton(show: MutableState<Boolean>) {
    TextButton(onClick = { show.value = false }) {
        DialogButtonLambda.CLOSE_TEXT_BUTTON.invoke(this, currentComposer, 0)
    }
}

@Composable
fun InfoDialogTitle() {
    Text("Инфо об устройстве")
}

@Composable
fun InfoDialogText() {
    DialogButtonLambda.DETAILS_UNAVAILABLE_ITEM.invoke(null, currentComposer, 0)
}

/** Confirms leaving the brine stage by quick rinse (DeviceToggleAction kind 2). */
@Composable
fun ResetButton(vm: DeviceViewModel, device: DeviceDto, show: MutableState<Boolean>) =
    DeviceComposable(vm, device, show, 2)(currentComposer, 0)

@Composable
fun ResetDialogTitle() = DeviceScreenLambda.cancelStageWarning(currentComposer, 0)

@Composable
fun ResetDialogText() = DeviceScreenLambda.saltDissolvingInfo(currentComposer, 0)

/** Confirms a regeneration start (DeviceToggleAction kind 1). */
@Composable
fun RestartButton(vm: DeviceViewModel, device: DeviceDto, show: MutableState<Boolean>) =
    DeviceComposable(vm, device, show, 1)(currentComposer, 0)

@Composable
fun RestartDialogTitle() = DeviceScreenLambda.startRegenerationPrompt(currentComposer, 0)

@Composable
fun RestartDialogText() = DeviceScreenLambda.regenerationWaterWarning(currentComposer, 0)

/** The card shown for devices whose details screen is not there yet. */
@Composable
fun PlaceholderContent() {
    androidx.compose.foundation.layout.Box(Modifier.padding(16.dp)) {
        DialogButtonLambda.DETAILS_UNAVAILABLE_ITEM.invoke(null, currentComposer, 0)
    }
}
