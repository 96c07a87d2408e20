package deviceui

import androidx.compose.runtime.Composer
import app.device.ui.DeviceActionHandler
import app.ui.compose2.ComposeHelpers
import com.garvabex.app.data.device.DeviceDto

/** Restart block of ComposeHelpers.DeviceCard: runs it again with the stored arguments and flags, forced. */
class DeviceCardRestart(
    private val device: DeviceDto,
    private val maintenanceMode: Boolean,
    private val handler: DeviceActionHandler,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        ComposeHelpers.DeviceCard(device, maintenanceMode, handler, composer, runtime.updateChangedFlags(changed or 1))
    }
}
