/*
 * Renders the checkout screen from a snapshot of plain values plus MutableState holders owned by
 * the caller. Child sections write user choices back into those holders through lambdas. The mode,
 * total and messages are read from constructor vals, so a changed choice shows only once the
 * caller passes updated values. The store and storeLoadFailed inputs select between a spinner, the
 * full form, or nothing at all.
 */
package app.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.marketplace.CheckoutSavedAddress
import app.marketplace.CheckoutSavedRecipient
import app.marketplace.StoreDto

/**
 * Checkout content laid out inside the scaffold's inner padding.
 * Shows a progress indicator while the store is still missing and no load failure was reported.
 */
internal class PaymentSectionContent(
    private val store: StoreDto?,
    private val storeLoadFailed: Boolean,
    private val isPickup: Boolean,
    private val recipient: CheckoutSavedRecipient?,
    private val bonusPoints: Int,
    private val itemCount: Int,
    private val itemsTotal: Double,
    private val deliveryFee: Double,
    private val notice: String?,
    private val errorMessage: String?,
    private val pickupState: MutableState<Boolean>,
    private val showRecipientPicker: MutableState<Boolean>,
    private val addresses: MutableState<List<CheckoutSavedAddress>>,
    private val selectedAddress: MutableState<CheckoutSavedAddress?>,
    private val showAddAddress: MutableState<Boolean>,
    private val courierComment: MutableState<String>,
    private val leaveAtDoor: MutableState<Boolean>,
    private val promoCode: MutableState<String>,
    private val promoDiscount: MutableState<Double>,
    private val showPromoSheet: MutableState<Boolean>,
    private val total: Double,
    private val pickupComment: MutableState<String>,
) {
    /**
     * The scaffold's innerPadding is applied first in each branch, before any local padding.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // When store is null and storeLoadFailed is true, neither branch matches, so this
        // composable emits nothing.
        if (store == null && !storeLoadFailed) {
            Box(
                modifier = Modifier.fillMaxSize().padding(innerPadding),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        } else if (store != null) {
            // Padding placed after verticalScroll lies inside the scrolling area, so the 16dp
            // margins scroll with the sections; 20dp separates every direct child.
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp, bottom = 8.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
            ) {
                // The first callback writes false to pickupState (delivery) and the second writes
                // true (pickup). The rendered mode still follows the isPickup value given to the
                // constructor.
                FulfillmentMethodSection(
                    isPickup,
                    { pickupState.value = false },
                    { pickupState.value = true },
                )
                // Pickup shows the store address and a recipient row. Delivery replaces both with
                // the address section, which also takes the recipient, courier comment and
                // leave-at-door toggle.
                if (isPickup) {
                    StoreAddressSection(store)
                    RecipientSection(formatRecipient(recipient), { showRecipientPicker.value = true })
                } else {
                    // Choosing an address writes selectedAddress directly, while adding one only
                    // raises showAddAddress; this content never appends to addresses itself.
                    DeliveryAddressSection(
                        addresses.value,
                        selectedAddress.value,
                        { selectedAddress.value = it },
                        { showAddAddress.value = true },
                        formatRecipient(recipient),
                        { showRecipientPicker.value = true },
                        courierComment.value,
                        { courierComment.value = it },
                        leaveAtDoor.value,
                        { leaveAtDoor.value = it },
                    )
                }

                /* Payment method */
                Text("Способ оплаты", fontSize = 17.sp, fontWeight = FontWeight.Bold)
                // Online payment is the only method shown, and the row has no click handler, so it
                // is a fixed label rather than a choice.
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(12.dp))
                            .background(Bg)
                            .padding(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        Icons.Default.CreditCard,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Accent,
                    )
                    Text("Онлайн-оплата в форме банка", fontSize = 15.sp)
                }

                /* Bonus */
                BonusRow(store.name, bonusPoints)

                /* Promo */
                PromoCodeRow(
                    promoCode.value,
                    promoDiscount.value,
                    { showPromoSheet.value = true },
                    {
                        // Code and discount are reset together so no discount remains without its
                        // code. The displayed total is a constructor value and changes only when
                        // the caller recomputes it.
                        promoCode.value = ""
                        promoDiscount.value = 0.0
                    },
                )

                /* Order summary */
                OrderSummarySection(itemCount, itemsTotal, deliveryFee)

                /* Totals */
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // For example, 1500.0 passes the remainder test and prints as "1500 ₽", while
                    // 1499.5 prints as "1499.50 ₽", with the decimal separator taken from the
                    // default locale.
                    Text("Итого", fontSize = 17.sp, fontWeight = FontWeight.Bold)
                    // Whole totals show without decimals; others show two decimal places.
                    Text("${if (total % 1.0 == 0.0) total.toInt().toString() else "%.2f".format(total)} ₽", fontSize = 22.sp, fontWeight = FontWeight.Bold)
                }

                // The order comment field appears only for pickup; delivery collects its courier
                // comment inside the address section.
                if (isPickup) {
                    OutlinedTextField(
                        value = pickupComment.value,
                        onValueChange = { pickupComment.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Комментарий к заказу (необязательно)") },
                        minLines = 2,
                    )
                }

                // The notice and the error are independent, so both may show at once: the notice
                // in the muted hint colour, the error in the theme's error colour.
                if (notice != null) {
                    Text(notice, color = TextHint, fontSize = 13.sp)
                }

                if (errorMessage != null) {
                    Text(errorMessage, color = MaterialTheme.colorScheme.error)
                }

                // This adds a gap below the last item on top of the 8dp bottom padding.
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}
