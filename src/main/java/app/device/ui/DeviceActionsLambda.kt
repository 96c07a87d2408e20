/*
 * Holds the arguments for one of three composable calls and replays them when Compose invokes it
 * with a composer and change flags. The constructor that is used fixes caseId, and each
 * constructor stores its arguments in the same untyped fields. invoke reads caseId and casts those
 * fields back to the types that constructor stored, so a field can only be read the way its
 * constructor wrote it.
 */
package app.device.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.garvabex.app.data.device.DeviceDto
import app.checkout.CheckoutScreenKt
import app.ui.screens.AppScreens

class DeviceActionsLambda : Function2<Composer, Int, Unit> {
    /**
     * Set only by the constructors: 0 for the device overview, 1 for the payment summary, 2 for
     * the shape that draws nothing.
     */
    private val caseId: Int
    private val value: Double
    private val flags: Int
    private val device: Any?
    private val items: Any?
    private val callback: Any?

    constructor(device: DeviceDto, items: List<*>, value: Double, callback: Function0<Unit>, flags: Int) {
        this.caseId = 0
        this.device = device
        this.items = items
        this.value = value
        this.callback = callback
        this.flags = flags
    }

    /**
     * Here device holds a string, items holds the confirm callback and callback holds the cancel
     * callback.
     */
    constructor(device: String, value: Double, items: Function0<Unit>, callback: Function0<Unit>, flags: Int) {
        this.caseId = 1
        this.device = device
        this.value = value
        this.items = items
        this.callback = callback
        this.flags = flags
    }

    /**
     * DashboardLambda kind 15's navigation-icon slot. Nothing builds kind 15 and no form says what
     * the slot draws, so this shape draws nothing.
     */
    constructor(viewModel: DeviceViewModel) {
        this.caseId = 2
        this.device = viewModel
        this.items = null
        this.value = 0.0
        this.callback = null
        this.flags = 0
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (caseId) {
            0 -> {
                val dto = device as DeviceDto
                val list = items as List<*>
                val cb = callback as Function0<Unit>
                // The stored flags are ORed with 1 before they go through updateChangedFlags.
                AppScreens.DeviceOverview(dto, list, value, cb, composer, updateChangedFlags(flags or 1))
            }
            2 -> Unit
            else -> {
                val text = device as String
                val onConfirm = items as Function0<Unit>
                val onCancel = callback as Function0<Unit>
                CheckoutScreenKt.PaymentSummary(text, value, onConfirm, onCancel, composer, updateChangedFlags(flags or 1))
            }
        }
    }
}
