/*
 * Two-argument lambda whose variant selects one of three behaviours for the device detail screen.
 * Variant 0 starts a cartridge replacement in the view model's scope, variant 1 composes the
 * action button and any other variant composes a dialog confirm button. The busy, message and
 * selected states are shared with the success and error handlers and with the click handlers, so
 * the job and the composed buttons read and write the same values.
 */
package app.device.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.marketplace.ProductDto
import androidx.lifecycle.viewModelScope
import com.garvabex.app.data.device.DeviceDto
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class DeviceActionLambda(
    private val viewModel: DeviceDetailViewModel,
    private val device: DeviceDto,
    private val busyState: MutableState<Boolean>,
    private val messageState: MutableState<String?>,
    private val selectedState: MutableState<ProductDto?>,
    private val variant: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    /**
     * Takes busyState first, unlike the primary constructor, and always builds the
     * button-composing variant 1.
     */
    constructor(
        busyState: MutableState<Boolean>,
        viewModel: DeviceDetailViewModel,
        device: DeviceDto,
        messageState: MutableState<String?>,
        selectedState: MutableState<ProductDto?>,
    ) : this(viewModel, device, busyState, messageState, selectedState, 1)

    override operator fun invoke(p1: Any?, p2: Any?) {
        when (variant) {
            0 -> {
                // Expects a cartridge id string and any Number amount; arguments of other types
                // throw ClassCastException.
                val cartridgeId = p1 as String
                val amount = (p2 as Number).toDouble()
                // Marks busy and clears the previous message before launching, so the button
                // composed by variant 1, enabled only while busyState is false, stays disabled
                // while the job runs.
                busyState.value = true
                messageState.value = null
                val deviceId = device.id
                val onSuccess = ReplaceSuccessHandler(busyState, selectedState, 0)
                val onError = ReplaceErrorHandler(busyState, messageState, 0)
                viewModel.viewModelScope.launch(
                    block = ReplaceCartridgeJob(viewModel, deviceId, cartridgeId, amount, onSuccess, onError),
                )
            }
            1 -> {
                val composer = p1 as Composer
                // Skip when nothing changed since the last composition.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    t0.n4_2.b(
                        DeviceActionClick(viewModel, device, busyState, messageState, selectedState, 0), null,
                        !busyState.value, null, null, null, null, null, DeviceDetailContents.actionButtonContent,
                        composer, 805306368, 506,
                    )
                }
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    t0.n4_2.l(
                        DeviceActionClick(viewModel, device, busyState, messageState, selectedState, 7), null,
                        false, null, null, null, DeviceDialogContents.confirmButtonContent, composer,
                        805306368, 510,
                    )
                }
            }
        }
    }
}
