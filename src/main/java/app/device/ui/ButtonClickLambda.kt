package app.device.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.ui.deposit.DepositModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The deposit card's pay button (CheckoutContentLambda kind 6 builds it with kind 4): the deposit's
 * payment page opens; when the deposit is already held, [reload] moves on so the settings are read
 * again. [message] shows the failure, or null while it goes well.
 */
class ButtonClickLambda(
    private val scope: CoroutineScope,
    private val model: DepositModel,
    private val context: Context,
    private val message: MutableState<Any?>,
    private val reload: MutableIntState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        message.value = null
        scope.launch {
            runCatching { model.checkout() }
                .onSuccess { checkout ->
                    val url = checkout.paymentUrl
                    when {
                        checkout.alreadyHeld == true -> reload.intValue += 1
                        url.isNullOrBlank() -> message.value = "Не удалось получить ссылку на оплату"
                        else -> runCatching {
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                        }.onFailure { message.value = "Не удалось открыть страницу оплаты" }
                    }
                }
                .onFailure { message.value = it.message ?: "Не удалось внести залог" }
        }
    }
}
