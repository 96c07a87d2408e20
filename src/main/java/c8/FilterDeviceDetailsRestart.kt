package c8

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.device.codec.FilterRemaining
import app.device.ui2.DeviceWizardUi
import com.garvabex.app.data.device.DeviceDto

/**
 * Restart lambda of DeviceWizardUi.FilterDeviceDetails (kind 3). R8 shares the class: DosageStep
 * types its onStageRemoved callback with it.
 */
class FilterDeviceDetailsRestart(
    private val device: DeviceDto,
    private val filter: FilterRemaining,
    private val allDevices: List<*>,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        DeviceWizardUi.FilterDeviceDetails(device, filter, allDevices, composer, updateChangedFlags(changed or 1))
    }
}
