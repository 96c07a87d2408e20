package app.device.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.device.ui2.DeviceWizardUi
import app.ui.compose2.ComposeHelpers
import com.garvabex.app.data.device.DeviceWizardConfigDto
import com.garvabex.app.data.device.ValveBrandOptionDto

// The wizard's steps under the names WizardStepContent calls them by; each hands its arguments on
// to the step of DeviceWizardUi. A missing config means the built-in one.

@Suppress("UNCHECKED_CAST")
internal fun <T> callback(block: T): (Any?) -> Any? = block as (Any?) -> Any?

@Suppress("UNCHECKED_CAST")
private fun <T> callback2(block: T): (Any?, Any?) -> Any? = block as (Any?, Any?) -> Any?

internal fun getStepTitle(config: DeviceWizardConfigDto?, step: Int, fallback: String): String =
    if (config == null) fallback else DeviceWizardUi.stepTitle(config, step, fallback)

@Composable
internal fun ValveBrandPicker(
    title: String,
    options: List<ValveBrandOptionDto>,
    selected: ValveBrandOptionDto?,
    selectedModel: String?,
    onBrandSelected: (ValveBrandOptionDto) -> Unit,
    onModelSelected: (String) -> Unit,
    config: DeviceWizardConfigDto?,
    onNext: () -> Unit
) {
    DeviceWizardUi.ValveBrandStep(
        title, options, selected, selectedModel, callback(onBrandSelected), callback(onModelSelected),
        config ?: ComposeHelpers.defaultWizardConfig(), onNext, currentComposer, 0
    )
}

@Composable
internal fun WizardStepValidation(
    title: String,
    options: List<String>,
    selected: String?,
    layerCursors: List<String>,
    layers: List<String?>?,
    layerDepths: List<String?>?,
    onColumnSelected: (String) -> Unit,
    onLayerChange: (Int, String) -> Unit,
    onLayerDepthChange: (Int, String) -> Unit,
    config: DeviceWizardConfigDto?,
    onNext: () -> Unit
) {
    DeviceWizardUi.MeasurementStep(
        title, options, selected, layerCursors, layers ?: emptyList<String>(), layerDepths ?: emptyList<String>(),
        callback(onColumnSelected), callback2(onLayerChange), callback2(onLayerDepthChange),
        config ?: ComposeHelpers.defaultWizardConfig(), onNext, currentComposer, 0, 0
    )
}

@Composable
internal fun WizardStepForm(
    title: String,
    options: List<String>,
    selected: String?,
    lengthOptions: List<String>,
    depthOptions: List<*>,
    columnLength: String?,
    depthValue: String?,
    slotCount: Int,
    selectedTime: String?,
    onColumnSelected: (String) -> Unit,
    onLengthSelected: (String) -> Unit,
    onDepthChange: (String) -> Unit,
    onSlotCountChange: (Int) -> Unit,
    onTimeSelected: (String) -> Unit,
    config: DeviceWizardConfigDto?,
    onNext: () -> Unit
) {
    @Suppress("UNCHECKED_CAST")
    DeviceWizardContent(
        title, options, selected, lengthOptions, depthOptions as List<String>, columnLength, depthValue, slotCount, selectedTime,
        onColumnSelected, onLengthSelected, onDepthChange, onSlotCountChange, onTimeSelected, config, onNext
    )
}

@Composable
internal fun ProgressStep(
    title: String,
    currentProgress: Int,
    time: String?,
    onProgressChange: (Int) -> Unit,
    onTimeChange: (String) -> Unit,
    config: DeviceWizardConfigDto?,
    onNext: () -> Unit
) {
    DeviceWizardUi.IntervalStep(
        title, currentProgress, time, callback(onProgressChange), callback(onTimeChange),
        config ?: ComposeHelpers.defaultWizardConfig(), onNext, currentComposer, 0
    )
}

@Composable
internal fun ConfirmationStep(
    title: String,
    estimatedTime: String?,
    stepCount: Int,
    onPickTime: () -> Unit,
    onStepCountChange: (Int) -> Unit,
    config: DeviceWizardConfigDto?,
    onNext: () -> Unit
) {
    DeviceWizardUi.ModeStep(
        title, estimatedTime, stepCount, onPickTime, callback(onStepCountChange),
        config ?: ComposeHelpers.defaultWizardConfig(), onNext, currentComposer, 0
    )
}

@Composable
internal fun DeviceStatusCard(
    title: String,
    address: String?,
    onAddressChange: (String) -> Unit,
    status: List<String>?,
    isDeviceConnected: Boolean,
    onSuggestionSelected: (String) -> Unit,
    config: DeviceWizardConfigDto?,
    onNext: () -> Unit
) {
    DeviceWizardUi.DeviceSelectStep(
        title, address, callback(onAddressChange), status ?: emptyList<String>(), isDeviceConnected,
        callback(onSuggestionSelected), config ?: ComposeHelpers.defaultWizardConfig(), onNext, currentComposer, 0
    )
}

/** The measurement step under the name and parameter names its restart lambda (DeviceWizardContentLambda) calls. */
@Composable
internal fun DeviceWizardUi.Companion.WizardStepValidation(
    deviceName: String,
    steps: List<*>,
    subtitle: String,
    primaryOptions: List<*>,
    secondaryOptions: List<*>,
    tertiaryOptions: List<*>,
    titleContent: (Any?) -> Unit,
    bodyContent: (Any?, Any?) -> Unit,
    footerContent: (Any?, Any?) -> Unit,
    config: DeviceWizardConfigDto,
    onDone: () -> Unit,
) {
    MeasurementStep(
        deviceName, steps, subtitle, primaryOptions, secondaryOptions, tertiaryOptions,
        callback(titleContent), callback2(bodyContent), callback2(footerContent), config, onDone, currentComposer, 0, 0
    )
}
