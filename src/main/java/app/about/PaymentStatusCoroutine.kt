/*
 * Starts a subscription payment for a chosen plan and copies the result into Compose state. The
 * returned status chooses the path. Any status other than succeeded sends the user to the returned
 * payment URL in a browser tab. Succeeded reloads the subscription through loadSubscription and
 * may call onCompleted. Every branch, including a thrown failure, clears progress.
 */
package app.about

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.MutableState
import app.billing.BillingPlanDto
import app.di.AppContainer

internal suspend fun checkPaymentStatus(
    container: AppContainer,
    plan: BillingPlanDto,
    paymentIdInput: MutableState<String>,
    layerActivityProvider: Boolean,
    onCompleted: () -> Unit,
    context: Context,
    stage: MutableState<String?>,
    paymentStatus: MutableState<String?>,
    progress: MutableState<Boolean>,
    subInfo: MutableState<String?>,
    error: MutableState<String?>,
    subLoading: MutableState<Boolean>,
    subStage: MutableState<String?>,
    success: MutableState<String?>

) {

    // The value in paymentIdInput is passed as the billing interval, and auto-renew consent is
    // always sent as true.
    runCatching {
        container.billingRepository.startPayment(
            planId = plan.id,
            interval = paymentIdInput.value,
            autoRenewConsent = true,
        )
    }.onSuccess { resp ->
        stage.value = resp.paymentId
        // stage already holds the payment id here. Every status except the exact string succeeded
        // takes the browser path.
        if (resp.status != "succeeded") {
            val url = resp.paymentUrl
            // A null or blank URL leaves nothing to open, so the flow ends with an error message
            // instead.
            if (url.isNullOrBlank()) {
                paymentStatus.value = null
                error.value = "Не удалось получить ссылку на оплату"
                progress.value = false
            } else {
                // Only a waiting message is set. Nothing here checks the payment again after the
                // tab opens.
                paymentStatus.value = "Ожидаем завершение оплаты..."
                progress.value = false
                // Open the payment link
                val launcher: CustomTabsIntent = k6.b_2(1).a()
                launcher.j(context, Uri.parse(url))
            }

        } else {
            paymentStatus.value = "Подписка оформлена"
            progress.value = false
            loadSubscription(subInfo, error, container, subLoading, subStage, success)
            // onCompleted runs only when this flag is true, and only after the loadSubscription
            // call returns.
            if(layerActivityProvider)
                onCompleted()
        }


    }.onFailure { e ->
        paymentStatus.value = null
        // A failure with a null message falls back to a fixed text.
        error.value = e.message ?: "Не удалось начать оплату"
        progress.value = false
    }
}
