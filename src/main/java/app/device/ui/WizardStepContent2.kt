/*
 * Renders one screen of a seven-step device setup wizard: a strip of progress segments, an
 * optional error line, and a scrollable area that shows the form for the current step. The caller
 * owns all of the wizard state and passes it in as Compose state holders. Each step's callbacks
 * write straight into those holders, so values survive moving between steps. Steps move forward
 * only through each form's onNext handler, which either checks the required fields locally or
 * waits for a view-model callback. The title holder serves as the error message shown above the
 * form, and a null value hides it.
 */
package app.device.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.garvabex.app.data.device.DeviceDto
import com.garvabex.app.data.device.DeviceWizardConfigDto
import com.garvabex.app.data.device.ValveBrandOptionDto
import app.device.codec.OxidizerLabels

/**
 * Draws the layout described above from the state holders it receives. It keeps no wizard state of
 * its own and returns nothing, so every effect happens by writing into the passed holders or by
 * calling the view models.
 */
@Composable
fun WizardStepContent(
    innerPadding: PaddingValues,
    currentStep: MutableIntState,
    title: MutableState<String?>,
    brandOptions: List<ValveBrandOptionDto>,
    isMultiLayer: Boolean,
    options: List<String>,
    lengthOptions: List<String>,
    depthOptions: List<String>,
    uiState: WizardStepState,
    viewModel: DeviceWizardViewModel,
    device: DeviceDto,
    wifiState: WifiSetupViewModel,
    wizardConfig: MutableState<DeviceWizardConfigDto?>,
    selectedBrand: MutableState<ValveBrandOptionDto?>,
    selectedModel: MutableState<String?>,
    columnName: MutableState<String?>,
    layers: MutableState<List<String?>?>,
    layerDepths: MutableState<List<String?>?>,
    columnLength: MutableState<String?>,
    depthValue: MutableState<String?>,
    slotCount: MutableIntState,
    selectedTime: MutableState<String?>,
    stageCount: MutableIntState,
    stageTime: MutableState<String?>,
    settingsViewModel: RegenSettingsViewModel,
    linePressureState: MutableIntState,
    linePressureBar: MutableState<String?>,
    stageName: String,
    generationTime: MutableState<String?>,
    autoStageCount: MutableIntState,
    autoStageList: MutableState<Boolean>,
    connectionStatus: State<WifiSetupState?>,
    deviceAddress: MutableState<String?>,
    ssidList: MutableState<List<String>?>,
    isConnected: MutableState<Boolean>,
    onNavigateToBrandEditor: () -> Unit
) {
    // The outer column fills the space the scaffold allows. The step area below takes weight 1f,
    // so the progress strip and error line stay fixed while only the step content scrolls.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Progress indicator
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            // The seven segments line up with the seven when-branches below. For example, with
            // currentStep at 3, segments 1 to 3 use the primary color, and only segments 1 and 2
            // can be tapped. If currentStep were 0, no segment would fill. At 8 or more, all seven
            // would fill and all could be tapped.
            for (i in 1..7) {
                // Order matters here. clip comes before background so the fill gets rounded
                // corners, and the horizontal padding comes first so the gaps between segments
                // stay unpainted.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(4.dp)
                        .padding(horizontal = 1.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(
                            if (currentStep.intValue >= i) MaterialTheme.colorScheme.primary
                            else MaterialTheme.colorScheme.surfaceVariant
                        )
                        .then(
                            // Completed steps can be tapped to go back to them
                            if (i < currentStep.intValue) {
                                // The lambda is keyed only on i. It writes through the currentStep
                                // and title holders that are captured with it, and it clears the
                                // error message so an old validation error doesn't follow the user
                                // back to an earlier step.
                                val onStepClick = remember(i) {
                                    {
                                        currentStep.intValue = i
                                        title.value = null
                                    }
                                }
                                Modifier.clickable(onClick = onStepClick)
                            } else {
                                Modifier
                            }
                        )
                )
            }
        }

        // A non-null title is always shown in the error color. Step handlers set it to an error
        // string, or to null on success, which removes this line.
        title.value?.let { msg ->
            Text(
                text = msg,
                color = MaterialTheme.colorScheme.error,
                modifier = Modifier.padding(bottom = 8.dp)
            )
        }

        // Шаги
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(bottom = 12.dp)
                .imePadding(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The when has no else branch, so a step value outside 1..7 leaves the scroll area
            // empty while the progress strip still draws.
            when (currentStep.intValue) {
                // Step 1 is the only step that needs both a brand and a model before it advances.
                // If either is missing, onNext does nothing and shows no message.
                1 -> {
                    // Step 1: Brand and Model
                    val stepTitle = getStepTitle(wizardConfig.value, 1, "Выберите бренд и модель клапана")
                    // A model only has meaning within its brand, so picking a brand resets the
                    // model. The user must then pick a model again before onNext will advance.
                    val onBrandSelected = remember {
                        { brand: ValveBrandOptionDto ->
                            selectedBrand.value = brand
                            selectedModel.value = null
                        }
                    }
                    val onModelSelected = remember { { model: String -> selectedModel.value = model } }
                    // This reads the holders when it is invoked rather than when it is remembered,
                    // so the check always uses the latest selections.
                    val onNext = remember {
                        {
                            if (selectedBrand.value != null && selectedModel.value != null) {
                                currentStep.intValue = 2
                            }
                        }
                    }
                    ValveBrandPicker(
                        title = stepTitle,
                        options = brandOptions,
                        selected = selectedBrand.value,
                        selectedModel = selectedModel.value,
                        onBrandSelected = onBrandSelected,
                        onModelSelected = onModelSelected,
                        config = wizardConfig.value,
                        onNext = onNext
                    )
                }
                2 -> {
                    // Step 2: Column, Layers, and Depth
                    if (isMultiLayer) {
                        // Multi-layer mode
                        val stepTitle1 = getStepTitle(wizardConfig.value, 2, "Колонна и три слоя засыпки")
                        // When a config is loaded, the layer labels come from
                        // OxidizerLabels.oxidizerNames applied to it. Without a config, the fixed
                        // materialLabels list is used.
                        val layerCursors = wizardConfig.value?.let(OxidizerLabels::oxidizerNames) ?: OxidizerLabels.materialLabels
                        val onColumnSelected = remember { { value: String -> columnName.value = value } }
                        // Copying into a new list gives the state holder a new instance to store,
                        // which makes the change visible to readers of the state. If layers.value
                        // is null, the safe calls leave it null and the edit is dropped. The index
                        // must be within the list's size, because MutableList.set throws
                        // otherwise. The same rules apply to the depth handler below.
                        val onLayerChange = remember {
                            { index: Int, value: String ->
                                layers.value = layers.value?.toMutableList()?.also { it[index] = value }
                            }
                        }
                        val onLayerDepthChange = remember {
                            { index: Int, value: String ->
                                layerDepths.value = layerDepths.value?.toMutableList()?.also { it[index] = value }
                            }
                        }
                        // Advancing needs a column and non-null layer and depth lists with no null
                        // entries. For example, layers ["a", null, "c"] fails the check. An empty
                        // list passes, because all over no elements is true. A null list fails,
                        // because null == true is false.
                        val onNext = remember {
                            {
                                if (columnName.value != null &&
                                    layers.value?.all { it != null } == true &&
                                    layerDepths.value?.all { it != null } == true
                                ) {
                                    currentStep.intValue = 3
                                }
                            }
                        }
                        WizardStepValidation(
                            title = stepTitle1,
                            options = options,
                            selected = columnName.value,
                            layerCursors = layerCursors,
                            layers = layers.value,
                            layerDepths = layerDepths.value,
                            onColumnSelected = onColumnSelected,
                            onLayerChange = onLayerChange,
                            onLayerDepthChange = onLayerDepthChange,
                            config = wizardConfig.value,
                            onNext = onNext
                        )
                    } else {
                        // Single-layer mode
                        val stepTitle2 = getStepTitle(wizardConfig.value, 2, "Выберите колонну и параметры засыпки")
                        val onColumnSelected = remember { { value: String -> columnName.value = value } }
                        val onLengthSelected = remember { { value: String -> columnLength.value = value } }
                        val onDepthChange = remember { { value: String -> depthValue.value = value } }
                        val onSlotCountChange = remember { { value: Int -> slotCount.intValue = value } }
                        val onTimeSelected = remember { { value: String -> selectedTime.value = value } }
                        // In single-layer mode, only the column, length and depth are required.
                        // The slot count and time are saved at step 3 but are not checked here.
                        val onNext = remember {
                            {
                                if (columnName.value != null && columnLength.value != null && depthValue.value != null) {
                                    currentStep.intValue = 3
                                }
                            }
                        }
                        WizardStepForm(
                            title = stepTitle2,
                            options = options,
                            selected = columnName.value,
                            lengthOptions = lengthOptions,
                            depthOptions = depthOptions,
                            columnLength = columnLength.value,
                            depthValue = depthValue.value,
                            slotCount = slotCount.intValue,
                            selectedTime = selectedTime.value,
                            onColumnSelected = onColumnSelected,
                            onLengthSelected = onLengthSelected,
                            onDepthChange = onDepthChange,
                            onSlotCountChange = onSlotCountChange,
                            onTimeSelected = onTimeSelected,
                            config = wizardConfig.value,
                            onNext = onNext
                        )
                    }
                }
                // Step 3 saves the setup from both modes at once. It sends the multi-layer fields
                // and the single-layer fields together, along with the isMultiLayer flag.
                3 -> {
                    // Step 3: Parameters
                    val stepTitle3 = getStepTitle(wizardConfig.value, 3, "Настройка параметров")
                    val onStageCountChange = remember { { value: Int -> stageCount.intValue = value } }
                    val onTimeChange = remember { { value: String -> stageTime.value = value } }
                    ProgressStep(
                        title = stepTitle3,
                        currentProgress = stageCount.intValue,
                        time = stageTime.value,
                        onProgressChange = onStageCountChange,
                        onTimeChange = onTimeChange,
                        config = wizardConfig.value,
                        onNext = {
                            settingsViewModel.saveValveSetup(
                                device = device,
                                brand = selectedBrand.value,
                                model = selectedModel.value,
                                isMultiLayer = isMultiLayer,
                                column = columnName.value,
                                layers = layers.value,
                                layerDepths = layerDepths.value,
                                columnLength = columnLength.value,
                                depth = depthValue.value,
                                slotCount = slotCount.intValue,
                                time = selectedTime.value,
                                stageCount = stageCount.intValue,
                                stageTime = stageTime.value
                            ) { error ->
                                title.value = error
                                // The callback's error is stored in title whether it is null or
                                // not. So a successful save clears any earlier message, and only a
                                // null error moves the wizard on to step 4.
                                if (error == null) currentStep.intValue = 4
                            }
                        }
                    )
                }
                // Stage editing is handled by the DeviceWizardViewModel method references, and
                // uiState supplies what is displayed. This function only decides whether to move
                // on, based on the result of validate.
                4 -> {
                    // Step 4: Regeneration stages
                    val stepTitle4 = getStepTitle(wizardConfig.value, 4, "Настройка регенерации")
                    // This lambda isn't remembered, so it reads uiState as it was in this
                    // composition. It copies the view model's line pressure value into
                    // linePressureBar and sets linePressureState to 1.
                    val onLinePressureHelp = {
                        linePressureBar.value = uiState.linePressureBar
                        linePressureState.intValue = 1
                    }
                    ThermostatSettings(
                        title = stepTitle4,
                        thermostatSettings = uiState,
                        onAddStage = viewModel::addStage,
                        onRemoveStage = viewModel::removeStage,
                        onUpdateName = viewModel::renameStage,
                        onLinePressureChange = viewModel::setLinePressureBar,
                        onApplySuggestedMinutes = viewModel::applySuggestedMinutesToLastStage,
                        onLinePressureHelp = onLinePressureHelp,
                        config = wizardConfig.value,
                        isMultiLayer = isMultiLayer,
                        onNext = {
                            val error = viewModel.validate(stageName)
                            title.value = error
                            if (error == null) currentStep.intValue = 5
                        }
                    )
                }
                // The onNext here builds a DeviceEventLambda from the settings view model and the
                // generation time, title, auto stage count and current step holders, then invokes
                // it right away. Any move to step 6 happens inside that object.
                5 -> {
                    // Step 5: Auto Regeneration
                    val stepTitle5 = getStepTitle(wizardConfig.value, 5, "Автоматическая регенерация")
                    // Picking a time only sets the autoStageList flag to true. Whatever reacts to
                    // that flag lives outside this function.
                    val onPickTime = remember { { autoStageList.value = true } }
                    val onStepCountChange = remember { { value: Int -> autoStageCount.intValue = value } }
                    ConfirmationStep(
                        title = stepTitle5,
                        estimatedTime = generationTime.value,
                        stepCount = autoStageCount.intValue,
                        onPickTime = onPickTime,
                        onStepCountChange = onStepCountChange,
                        config = wizardConfig.value,
                        onNext = {
                            DeviceEventLambda(settingsViewModel, generationTime, title, autoStageCount, currentStep).invoke()
                        }
                    )
                }
                // Step 6 advances whether or not the connection status shows the device as
                // connected. It asks the settings view model to refresh the Wi-Fi state first,
                // then moves to step 7.
                6 -> {
                    // Step 6: Wi-Fi connection
                    val stepTitle6 = getStepTitle(wizardConfig.value, 6, "Подключить к Wi\u2011Fi")
                    // The step title is passed as header, and the device's name is passed as
                    // title, to match this composable's parameters. connectionStatus is read here,
                    // so changes to it recompose this step.
                    DeviceHeader(
                        header = stepTitle6,
                        title = device.name,
                        status = connectionStatus.value,
                        wifiState = wifiState,
                        config = wizardConfig.value,
                        onNext = {
                            settingsViewModel.refreshWifiState()
                            currentStep.intValue = 7
                        }
                    )
                }
                7 -> {
                    // Step 7: Device address
                    val stepTitle7 = getStepTitle(wizardConfig.value, 7, "Адрес устройства")
                    val onAddressChange = remember { { value: String -> deviceAddress.value = value } }
                    // Choosing a suggestion fills in the address and empties ssidList, which
                    // DeviceStatusCard receives as status. Typing by hand through onAddressChange
                    // leaves the list as it is.
                    val onSuggestionSelected = remember {
                        { address: String ->
                            deviceAddress.value = address
                            ssidList.value = emptyList()
                        }
                    }
                    DeviceStatusCard(
                        title = stepTitle7,
                        address = deviceAddress.value,
                        onAddressChange = onAddressChange,
                        status = ssidList.value,
                        isDeviceConnected = isConnected.value,
                        onSuggestionSelected = onSuggestionSelected,
                        config = wizardConfig.value,
                        onNext = {
                            settingsViewModel.saveAddress(deviceAddress.value) { error ->
                                title.value = error
                                // A successful save of the address is the wizard's exit: it calls
                                // onNavigateToBrandEditor and does not change currentStep. On
                                // failure, the error stays visible above the form and the user
                                // remains on step 7.
                                if (error == null) onNavigateToBrandEditor()
                            }
                        }
                    )
                }
            }
        }
    }
}
