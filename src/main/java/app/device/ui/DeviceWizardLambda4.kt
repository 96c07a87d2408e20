/*
 * Composable lambda that forwards its eight captured wizard values to DeviceStatusCard in
 * declaration order. The flags given to invoke are ignored; the captured changed value, with its
 * lowest bit set, goes through x0.d_2.a0 as the final argument.
 */
package app.device.ui

import androidx.compose.runtime.Composer
import app.common.DeviceStatusCard
import com.garvabex.app.data.device.DeviceWizardConfigDto

class DeviceWizardLambda4(
    private val wizardTitle: String,
    private val wizardSubtitle: String?,
    private val onStepChange: (Any?) -> Any?,
    private val steps: List<*>,
    private val isEnabled: Boolean,
    private val onDismiss: (Any?) -> Any?,
    private val config: DeviceWizardConfigDto,
    private val stepState: () -> Any?,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        DeviceStatusCard(
            wizardTitle,
            wizardSubtitle,
            onStepChange,
            steps,
            isEnabled,
            onDismiss,
            config,
            stepState,
            composer,
            x0.d_2.a0(changed or 1),
        )
    }
}
