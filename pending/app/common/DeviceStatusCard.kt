package app.common

import androidx.compose.runtime.Composer
import app.device.ui2.DeviceWizardUi
import com.garvabex.app.data.device.DeviceWizardConfigDto

/**
 * The wizard's device-selection step in compiled form, as its restart lambda (DeviceWizardLambda4)
 * calls it: the callbacks are handed on to DeviceWizardUi.DeviceSelectStep.
 */
@Suppress("UNCHECKED_CAST")
fun DeviceStatusCard(
    title: String,
    selectedId: String?,
    onSelected: (Int) -> Unit,
    devices: List<*>,
    advanced: Boolean,
    onNameChanged: (Int) -> Unit,
    config: DeviceWizardConfigDto,
    callbacks: () -> Any?,
    composer: Composer,
    changed: Int,
) = DeviceWizardUi.DeviceSelectStep(
    title, selectedId, onSelected as (Any?) -> Any?, devices, advanced, onNameChanged as (Any?) -> Any?,
    config, callbacks, composer, changed,
)
