package app.device.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.device.ui2.DeviceWizardUi
import com.garvabex.app.data.device.DeviceWizardConfigDto

/** Restart lambda of the wizard's ValveSetupStep; changed1 is handed on as stored. */
class ValveSetupStepRestart(
    private val title: String,
    private val brands: List<*>,
    private val selectedBrand: String?,
    private val models: List<*>,
    private val modes: List<*>,
    private val selectedModel: String?,
    private val selectedMode: String?,
    private val capacity: Int,
    private val hardness: String?,
    private val onBrandSelected: (Any?) -> Any?,
    private val onModelSelected: (Any?) -> Any?,
    private val onModeSelected: (Any?) -> Any?,
    private val onCapacityChanged: (Any?) -> Any?,
    private val onHardnessChanged: (Any?) -> Any?,
    private val config: DeviceWizardConfigDto,
    private val onNext: () -> Any?,
    private val changed: Int,
    private val changed1: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        DeviceWizardUi.ValveSetupStep(
            title, brands, selectedBrand, models, modes, selectedModel, selectedMode, capacity, hardness,
            onBrandSelected, onModelSelected, onModeSelected, onCapacityChanged, onHardnessChanged, config, onNext,
            composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1)
        )
    }
}
