package app.device.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewModelScope
import com.garvabex.app.data.device.DeviceDto
import kotlinx.coroutines.launch
import retrofit2.HttpException

// Parts of DeviceDetails' dialogs, handed on to the device screen's compiled-form pieces:
// cancel regeneration (DeviceComposable kind 0, texts 11 and 12 of DeviceScreenLambda), quick
// rinse (DeviceActionsLambda2 variant 0, texts 13 and 14) and salt tank fill (variant 1, texts 15
// and 16), and the start of a regeneration.

@Composable
fun ConfirmActionButton(vm: DeviceViewModel, device: DeviceDto, show: MutableState<Boolean>) =
    DeviceComposable(vm, device, show, 0)(currentComposer, 0)

@Composable
fun ConfirmDialogTitle() = DeviceScreenLambda.cancelRegenerationPrompt(currentComposer, 0)

@Composable
fun ConfirmDialogText() = DeviceScreenLambda.cancelRegenerationWarning(currentComposer, 0)

@Composable
fun StartCommandButton(
    vm: DeviceViewModel,
    device: DeviceDto,
    show: MutableState<Boolean>,
    commandPending: MutableState<Boolean>,
    context: Context,
) = DeviceActionsLambda2(vm, device, show, commandPending, context, 0)(currentComposer, 0)

@Composable
fun StartCommandDialogTitle() = DeviceScreenLambda.quickFlushPrompt(currentComposer, 0)

@Composable
fun StartCommandDialogText() = DeviceScreenLambda.flushProcedureInfo(currentComposer, 0)

@Composable
fun StopCommandButton(
    vm: DeviceViewModel,
    device: DeviceDto,
    show: MutableState<Boolean>,
    commandPending: MutableState<Boolean>,
    context: Context,
) = DeviceActionsLambda2(vm, device, show, commandPending, context, 1)(currentComposer, 0)

@Composable
fun StopCommandDialogTitle() = DeviceScreenLambda.fillSaltTankPrompt(currentComposer, 0)

@Composable
fun StopCommandDialogText() = DeviceScreenLambda.saltTankInfo(currentComposer, 0)

/**
 * The regeneration dialog's start: runs the device action "regeneration" as the rinse and brine
 * buttons run theirs (RunActionLambda). A second tap while the request runs does nothing; success
 * closes the dialog, a failure stays in it with the server's message (errorMessage) or a fixed text.
 */
fun startRegeneration(
    vm: DeviceViewModel,
    device: DeviceDto,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    show: MutableState<Boolean>,
) {
    if (loading.value) return
    loading.value = true
    error.value = null
    val onResult: (Result<Unit>) -> Unit = { result ->
        loading.value = false
        val failure = result.exceptionOrNull()
        if (failure == null) {
            show.value = false
        } else {
            error.value = (failure as? HttpException)?.let { errorMessage(it) } ?: failure.message ?: "Не удалось запустить"
        }
    }
    vm.viewModelScope.launch(block = RunActionLambda(onResult, vm, device.id, "regeneration", null))
}
