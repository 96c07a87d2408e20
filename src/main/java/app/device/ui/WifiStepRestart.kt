package app.device.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.device.ui2.DeviceWizardUi
import com.garvabex.app.data.device.DeviceWizardConfigDto

/** Restart lambda of the wizard's WifiStep: runs it again with the captured arguments. */
class WifiStepRestart(
    private val title: String,
    private val ssid: String?,
    private val wifiState: WiFiSetupUiState,
    private val wifiViewModel: WifiSetupViewModel,
    private val config: DeviceWizardConfigDto,
    private val onConnectSuccess: c5.TwoValueCallback,
    private val changed: Int,
    @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        DeviceWizardUi.WifiStep(title, ssid, wifiState, wifiViewModel, config, onConnectSuccess, composer, updateChangedFlags(changed or 1))
    }
}
