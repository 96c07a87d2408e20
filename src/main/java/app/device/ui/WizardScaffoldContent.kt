package app.device.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.garvabex.app.data.device.DeviceDto
import com.garvabex.app.data.device.DeviceWizardConfigDto
import com.garvabex.app.data.device.ValveBrandOptionDto

/**
 * Scaffold content of DeviceWizardScreen: the wizard's steps (WizardStepContent) on the holders
 * the screen owns, in the order the screen captures them.
 */
@Suppress("UNCHECKED_CAST")
class WizardScaffoldContent(
    private val step: MutableIntState,
    private val message: MutableState<*>,
    private val brandOptions: List<*>,
    private val advanced: Boolean,
    private val columnOptions: List<*>,
    private val fillOptions: List<*>,
    private val volumeOptions: List<*>,
    private val regenState: RegenScheduleUiState,
    private val regenViewModel: RegenStagesViewModel,
    private val device: DeviceDto,
    private val wifiViewModel: WifiSetupViewModel,
    private val config: MutableState<*>,
    private val selectedBrand: MutableState<*>,
    private val selectedModel: MutableState<*>,
    private val selectedColumn: MutableState<*>,
    private val layers: MutableState<*>,
    private val layerDepths: MutableState<*>,
    private val selectedFill: MutableState<*>,
    private val fillAmount: MutableState<*>,
    private val tankVolume: MutableIntState,
    private val saltStock: MutableState<*>,
    private val residents: MutableIntState,
    private val waterVolume: MutableState<*>,
    private val setupViewModel: RegenSettingsViewModel,
    private val editingStageIndex: MutableIntState,
    private val editingStage: MutableState<*>,
    private val deviceId: String,
    private val regenTime: MutableState<*>,
    private val regenInterval: MutableIntState,
    private val showTimePicker: MutableState<*>,
    private val wifiState: State<*>,
    private val deviceName: MutableState<*>,
    private val nameSuggestions: MutableState<*>,
    private val nameChecking: MutableState<*>,
    private val callbacks: () -> Any?,
) : (PaddingValues, Composer, Int) -> Unit {

    private val content: @Composable (PaddingValues) -> Unit = { padding ->
        WizardStepContent(
            padding, step, message as MutableState<String?>, brandOptions as List<ValveBrandOptionDto>, advanced,
            columnOptions as List<String>, fillOptions as List<String>, volumeOptions as List<String>, regenState,
            regenViewModel, device, wifiViewModel, config as MutableState<DeviceWizardConfigDto?>,
            selectedBrand as MutableState<ValveBrandOptionDto?>, selectedModel as MutableState<String?>,
            selectedColumn as MutableState<String?>, layers as MutableState<List<String?>?>,
            layerDepths as MutableState<List<String?>?>, selectedFill as MutableState<String?>,
            fillAmount as MutableState<String?>, tankVolume, saltStock as MutableState<String?>, residents,
            waterVolume as MutableState<String?>, setupViewModel, editingStageIndex,
            editingStage as MutableState<String?>, deviceId, regenTime as MutableState<String?>, regenInterval,
            showTimePicker as MutableState<Boolean>, wifiState as State<WiFiSetupUiState?>,
            deviceName as MutableState<String?>, nameSuggestions as MutableState<List<String>?>,
            nameChecking as MutableState<Boolean>, { callbacks() }
        )
    }

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(padding, composer, changed)
    }
}
