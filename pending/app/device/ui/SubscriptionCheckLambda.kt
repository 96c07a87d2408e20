/*
 * Shows the view when a subscription exists and is not legacy; otherwise it runs the fallback
 * action.
 */
package app.device.ui

import androidx.compose.runtime.MutableState
import app.billing.BillingMeDto
import kotlin.jvm.functions.Function0

class SubscriptionCheckLambda(
    @JvmField val subscription: BillingMeDto?,
    @JvmField val onFallback: DeviceActionLambda,
    @JvmField val visibleState: MutableState<Boolean>,
    @JvmField val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        // A null isLegacy counts as not legacy. onFallback runs only when subscription is null or
        // isLegacy is true.
        if (this.subscription != null && this.subscription.isLegacy != true) {
            this.visibleState.value = true
        } else {
            this.onFallback.invoke()
        }
    }
}
