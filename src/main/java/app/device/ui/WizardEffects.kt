package app.device.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.address.AddressSuggestionLine
import app.di.AppContainer
import com.garvabex.app.data.device.DeviceDto
import com.garvabex.app.data.device.DeviceWizardConfigDto
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

// The wizard screen's effects (LaunchedEffect blocks) and its stage-editor confirm action. Each
// effect is the raw (scope, continuation) block the compiled LaunchedEffect calls; the continuation
// slot passed when it is built is unused.

@Suppress("UNCHECKED_CAST")
private fun effect(body: suspend () -> Unit): (Any?, Any?) -> Any? = { _, continuation ->
    body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/**
 * Address suggestions for the address step (keyed on the typed text): after a short pause the
 * suggester is asked for lines matching the text, under the screen's session id. Text shorter than
 * three characters clears the list; a failed lookup leaves the earlier lines in place.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun addressSuggestionsEffect(
    suggester: e7.AddressSuggester,
    sessionId: String,
    address: MutableState<Any?>,
    suggestions: MutableState<Any?>,
    checking: MutableState<Any?>,
    continuation: Any?,
    kind: Int,
): (Any?, Any?) -> Any? = effect {
    val query = (address.value as String?).orEmpty().trim()
    if (query.length < 3) {
        suggestions.value = emptyList<AddressSuggestionLine>()
        return@effect
    }
    delay(400L)
    checking.value = true
    try {
        runCatching { suggester.suggest(query, sessionId) }.onSuccess { suggestions.value = it }
    } finally {
        checking.value = false
    }
}

/** Closes the stage editor when the edited stage is no longer among the stages (keyed on id and list). */
@Suppress("UNUSED_PARAMETER")
fun closeRemovedStageEditorEffect(
    state: RegenScheduleUiState,
    editingId: String,
    editingStage: MutableState<Any?>,
    continuation: Any?,
    kind: Int,
): (Any?, Any?) -> Any? = effect {
    if (state.stages.none { it.id == editingId }) editingStage.value = null
}

/**
 * Confirm action of the stage-duration editor: whole minutes typed in the field go to the stage
 * (the view model clamps them), then the editor closes. Text that is not a number keeps it open.
 */
@Suppress("UNUSED_PARAMETER")
class StageDurationConfirm(
    private val stage: RegenStageUi,
    private val viewModel: RegenStagesViewModel,
    private val editingId: String,
    private val minutesInput: MutableState<Any?>,
    private val editingStage: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val minutes = (minutesInput.value as String?)?.trim()?.toIntOrNull() ?: return
        viewModel.setStageDuration(minutes, editingId)
        editingStage.value = null
    }
}

/**
 * Stage names for the dosage step (keyed on device id, config and mode): the configured default
 * names; outside the advanced mode the stage list is the fixed default one.
 */
@Suppress("UNUSED_PARAMETER")
fun stageNamesEffect(
    viewModel: RegenStagesViewModel,
    advanced: Boolean,
    deviceId: String,
    config: MutableState<Any?>,
    continuation: Any?,
): (Any?, Any?) -> Any? = effect {
    viewModel.stageNames = (config.value as DeviceWizardConfigDto).defaultRegenStageNames
    viewModel.usingDefaults = !advanced
}

/**
 * Loader of DeviceWizardRoute (keyed on the device id): the user's devices are fetched and the one
 * with this id is shown; no such device, or a failed request, sets the error text.
 */
@Suppress("UNUSED_PARAMETER")
fun loadRouteDeviceEffect(
    device: MutableState<Any?>,
    error: MutableState<Any?>,
    container: AppContainer,
    deviceId: String,
    continuation: Any?,
): (Any?, Any?) -> Any? = effect {
    error.value = null
    runCatching { container.cacheStore.getDevices() }
        .onSuccess { list ->
            val found: DeviceDto? = list.firstOrNull { it.id == deviceId }
            if (found != null) device.value = found else error.value = "Устройство не найдено"
        }
        .onFailure { error.value = it.message ?: "Не удалось загрузить устройство" }
}
