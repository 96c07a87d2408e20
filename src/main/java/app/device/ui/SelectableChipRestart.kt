package app.device.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.device.ui2.DeviceWizardUi

/** Restart lambda of the wizard's SelectableChip (kind 0). */
class SelectableChipRestart(
    private val label: String,
    private val selected: Boolean,
    private val onClick: () -> Any?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        DeviceWizardUi.SelectableChip(label, selected, onClick, composer, updateChangedFlags(changed or 1))
    }
}
