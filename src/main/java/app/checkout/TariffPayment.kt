package app.checkout

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.about.checkPaymentStatus
import app.billing.BillingAvailabilityDto
import app.billing.BillingCatalogDto
import app.billing.BillingMeDto
import app.billing.BillingPlanDto
import app.di.ContainerHolder
import app.navigation.AppRouter
import app.support.formatPrice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The tariff screen's pay button: with the auto-renew consent given, the payment of [plan] for the
 * chosen [interval] starts (app.about.checkPaymentStatus) and its page opens; [paymentId] keeps the
 * payment for the check on return, [leftForPayment] marks the page open.
 */
fun startPayment(
    plan: BillingPlanDto?,
    scope: CoroutineScope,
    consent: MutableState<Boolean>,
    error: MutableState<String?>,
    leftForPayment: MutableState<Boolean>,
    status: MutableState<String?>,
    router: AppRouter,
    interval: MutableState<String>,
    closeOnSuccess: Boolean,
    onDone: () -> Unit,
    context: Context,
    paymentId: MutableState<String?>,
    loading: MutableState<Boolean>,
    availability: MutableState<BillingAvailabilityDto?>,
    catalog: MutableState<BillingCatalogDto?>,
    selectedPlanId: MutableState<String?>,
) {
    if (plan == null || !consent.value) return
    error.value = null
    val progress = mutableStateOf(true)
    val planName = mutableStateOf<String?>(null)
    scope.launch {
        checkPaymentStatus(
            ContainerHolder.getInstance(context.applicationContext), plan, interval, closeOnSuccess, onDone, context,
            paymentId, status, progress, planName, error, loading, mutableStateOf(null), mutableStateOf(null),
        )
        leftForPayment.value = paymentId.value != null && error.value == null
    }
}

/** The pay button's label: the plan's price for the interval, or a spinner while the payment page is open. */
@Composable
fun PayButtonContent(plan: BillingPlanDto?, me: BillingMeDto?, showConnect: Boolean, pending: MutableState<Boolean>, interval: MutableState<String>) {
    if (pending.value) {
        CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
    } else {
        Text("Оплатить " + formatPrice(plan?.priceFor(interval.value) ?: 0))
    }
}
