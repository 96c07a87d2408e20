/*
 * Draws one of two column bodies, chosen by kind, which is set only by the constructor used: kind
 * 0 shows an order's unpaid status, a reservation notice, a countdown and an online-pay button,
 * and kind 1 shows menu items whose clicks run ResetAndClearLambda over the inbox and state. Each
 * constructor fills its own branch's fields and sets the rest to null, and invoke reads only what
 * its branch filled.
 */
package app.checkout

import android.content.Context
import app.about.ProfileKeys
import app.about.ResetAndClearLambda
import app.device.ui.DeviceIntentAction
import app.marketplace.OrderDto
import app.checkout.isAwaitingPayment
import app.push.NotificationInbox
import app.ui.Arrangement
import app.ui.Button
import app.ui.ButtonDefaults
import app.ui.Color
import app.ui.Column
import app.ui.Composer
import app.ui.DropdownMenuItem
import app.device.FontWeight
import app.ui.MaterialTheme
import app.ui.Modifier
import app.ui.MutableState
import app.ui.RoundedCornerShape
import app.ui.Text
import app.ui.dp
import app.ui.fillMaxWidth
import androidx.compose.foundation.layout.ColumnScope

class PaymentStatusContent : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * The order constructor sets 0 and the inbox constructor sets 1; invoke treats any value other
     * than 0 as the inbox branch.
     */
    val kind: Int
    val remainingSeconds: Int
    val order: OrderDto?
    val inbox: NotificationInbox?
    val state: MutableState<Any?>?
    val context: Any?

    constructor(order: OrderDto, remainingSeconds: Int, context: Context) {
        this.kind = 0
        this.order = order
        this.remainingSeconds = remainingSeconds
        this.inbox = null
        this.state = null
        this.context = context
    }

    constructor(remainingSeconds: Int, inbox: NotificationInbox, state: MutableState<Any?>) {
        this.kind = 1
        this.order = null
        this.remainingSeconds = remainingSeconds
        this.inbox = inbox
        this.state = state
        this.context = null
    }

    override fun invoke(column: ColumnScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Drawing is skipped only when the composer is skipping and the changed bits under
                // mask 0x51 equal exactly 16; for example, changed 16 can skip, while 17 or 80
                // always draw.
                if (changed and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Kind 0 is set only by the order constructor, which stores a non-null order and a
                // Context, so the assertion and the cast hold here.
                val order = order!!
                val context = context as Context
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(
                        "Не оплачено",
                        color = Color(0xFFFF9800),
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleSmall
                    )
                    // A null stockReserved counts as not reserved, so the notice is hidden.
                    if (order.stockReserved == true) {
                        Text(
                            "Товар зарезервирован. Оплатите заказ в течение 1 часа — иначе резерв будет снят.",
                            color = CheckoutColors.ReservationNotice,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    if (remainingSeconds > 0) {
                        val n = if (remainingSeconds < 0) 0 else remainingSeconds
                        // Splits the seconds into minutes and seconds: 125 gives 2 and 5, shown as
                        // 02:05, while 6000 gives 100:00 because the width is only a minimum.
                        val min = n / 60
                        val sec = n % 60
                        val formatted = String.format("%02d:%02d", min, sec)
                        Text(
                            "Осталось на оплату: $formatted",
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    val gatewayName = order.paymentGateway?.name
                    // A null canPayOnline, or a null or non-positive paymentExpiresInSeconds,
                    // hides the button. This check uses the order's own expiry, not
                    // remainingSeconds, so the countdown and the button are decided separately.
                    val canPay = order.isAwaitingPayment() && order.canPayOnline == true
                    val remaining = order.paymentExpiresInSeconds ?: 0
                    val show = canPay && remaining > 0
                    if (show && gatewayName != null && gatewayName.isNotBlank()) {
                        Button(
                            onClick = DeviceIntentAction(context, gatewayName, 3),
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(10),
                            colors = ButtonDefaults.buttonColors(containerColor = CheckoutColors.PayButton),
                            content = CheckoutComposables.payButtonContent
                        )
                    }
                }
            }

            else -> {
                if (changed and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val inbox = inbox
                val state = state
                // The reset item appears only while remainingSeconds is positive, but the clear
                // item below is always drawn. Both actions get the same inbox and state, and only
                // their first argument tells them apart.
                if (remainingSeconds > 0) {
                    DropdownMenuItem(
                        text = ProfileKeys.resetLabel,
                        onClick = ResetAndClearLambda(0, inbox, state)
                    )
                }
                DropdownMenuItem(
                    text = ProfileKeys.clearLabel,
                    onClick = ResetAndClearLambda(1, inbox, state)
                )
            }
        }
    }
}
