package app.device.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.device.ui2.DeviceWizardUi

/** Restart lambda of FilterLifeCard (kind 3). */
class FilterLifeCardRestart(
    private val changed: Int,
    private val kind: Int,
    private val filter: app.device.codec.FilterRemaining,
    private val modifier: Modifier,
    private val onClick: () -> Any?,
    private val onSecondaryClick: () -> Any?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        DeviceWizardUi.FilterLifeCard(filter, modifier, onClick, onSecondaryClick, composer, updateChangedFlags(changed or 1))
    }
}
