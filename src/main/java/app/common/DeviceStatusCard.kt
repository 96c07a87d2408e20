package app.common

import androidx.compose.runtime.Composer
import app.device.ui2.DeviceWizardUi
import com.garvabex.app.data.device.DeviceWizardConfigDto

/**
 * The wizard's device-selection step in compiled form, as its restart lambda (DeviceWizardLambda4)
 * calls it: the callbacks are handed on to DeviceWizardUi.DeviceSelectStep.
 */
fun DeviceStatusCard(
    title: String,
    selectedId: String?,
    onSelected: (Any?) -> Any?,
    devices: List<*>,
    advanced: Boolean,
    onNameChanged: (Any?) -> Any?,
    config: DeviceWizardConfigDto,
    callbacks: () -> Any?,
    composer: Composer,
    changed: Int,
) = DeviceWizardUi.DeviceSelectStep(
    title, selectedId, onSelected, devices, advanced, onNameChanged, config, callbacks, composer, changed,
)
