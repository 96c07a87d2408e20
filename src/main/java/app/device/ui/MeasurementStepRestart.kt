package app.device.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.device.ui2.DeviceWizardUi
import com.garvabex.app.data.device.DeviceWizardConfigDto

/** Restart lambda of the wizard's MeasurementStep; changed1 is handed on as stored. */
class MeasurementStepRestart(
    private val title: String,
    private val options: List<*>,
    private val selectedOption: String?,
    private val units: List<*>,
    private val pointLabels: List<*>,
    private val pointValues: List<*>,
    private val onOptionSelected: (Any?) -> Any?,
    private val onLabelChanged: (Any?, Any?) -> Any?,
    private val onValueChanged: (Any?, Any?) -> Any?,
    private val config: DeviceWizardConfigDto,
    private val onNext: () -> Any?,
    private val changed: Int,
    private val changed1: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        DeviceWizardUi.MeasurementStep(
            title, options, selectedOption, units, pointLabels, pointValues, onOptionSelected, onLabelChanged,
            onValueChanged, config, onNext, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1)
        )
    }
}
