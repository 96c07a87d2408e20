package app.device.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.marketplace.ProductDto
import com.garvabex.app.data.device.DeviceDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonPrimitive

// The cartridge replacement of a filter with the product picked on the device screen
// (DeviceActionLambda): its buttons, its request and its two outcomes.

/** Success: the request is over and the picked product is let go. */
class ReplaceSuccessHandler(
    private val busyState: MutableState<Boolean>,
    private val selectedState: MutableState<ProductDto?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        busyState.value = false
        selectedState.value = null
    }
}

/** Failure: the request is over and its message is shown. */
class ReplaceErrorHandler(
    private val busyState: MutableState<Boolean>,
    private val messageState: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (String) -> Unit {
    override fun invoke(message: String) {
        busyState.value = false
        messageState.value = message
    }
}

/**
 * Puts the new cartridge on the device as a launched job: the first commit's ReplaceCartridgeAction
 * (PUT devices/{id}/cartridge, the answered device in the list, then a refresh).
 */
class ReplaceCartridgeJob(
    private val viewModel: DeviceViewModel,
    private val deviceId: String,
    private val cartridgeId: String,
    private val capacityLiters: Double,
    private val onSuccess: () -> Unit,
    private val onError: (String) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        ReplaceCartridgeAction(viewModel, deviceId, cartridgeId, capacityLiters, onSuccess, onError)()
}

/**
 * The replace buttons (kind 0 on the product card, kind 7 in the confirm dialog): the device's
 * cartridge becomes the picked product, and the resource count starts again from the capacity
 * kept in the device's settings ("cartridgeCapacityLiters").
 */
class DeviceActionClick(
    private val viewModel: DeviceViewModel,
    private val device: DeviceDto,
    private val busyState: MutableState<Boolean>,
    private val messageState: MutableState<String?>,
    private val selectedState: MutableState<ProductDto?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (busyState.value) return
        val product = selectedState.value
        if (product == null) {
            messageState.value = "Выберите картридж"
            return
        }
        val capacity = device.settings?.get("cartridgeCapacityLiters")?.jsonPrimitive?.doubleOrNull
        if (capacity == null || capacity <= 0.0) {
            messageState.value = "Не указан ресурс картриджа"
            return
        }
        DeviceActionLambda(viewModel, device, busyState, messageState, selectedState, 0).invoke(product.id, capacity)
    }
}

object DeviceDetailContents {
    @JvmField val actionButtonContent: @Composable RowScope.() -> Unit = replaceCartridgeButton
}

object DeviceDialogContents {
    @JvmField val confirmButtonContent: @Composable RowScope.() -> Unit = replaceTextButton
}
