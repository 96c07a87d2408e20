package app.device.ui

import androidx.compose.runtime.Composer
import app.device.ui2.DeviceWizardUi
import app.focus.FocusNodeActionReference
import com.garvabex.app.data.device.DeviceWizardConfigDto

// Определение класса DeviceWizardContent2
class DeviceWizardContent2(
    val title: String,
    val uiState: WizardStepState,
    val onBack: FocusNodeActionReference,
    val onEvent: WizardCallback,
    val eventHandler: FunctionRefAdapter,
    val onSubmit: WizardCallback,
    val onNavigate: FocusNodeActionReference,
    val configSource: c8.FilterDeviceDetailsRestart,
    val config: DeviceWizardConfigDto,
    val enabled: Boolean,
    val modifier: () -> Any?,
    val changed: Int,
    val changed1: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Replays DosageStep with the captured arguments and ignores the incoming flags.
     * changed gets bit 1 set before conversion, while changed1 is passed unchanged.
     */
    override fun invoke(composer: Composer, flags: Int) {
        DeviceWizardUi.DosageStep(
            title,
            uiState,
            onBack,
            onEvent,
            eventHandler,
            onSubmit,
            onNavigate,
            configSource,
            config,
            enabled,
            modifier,
            composer,
            x0.d_2.a0(changed or 1),
            x0.d_2.a0(changed1)
        )
    }
}
