/*
 * Builds two composable lambdas for a purchase flow. The first lays out a sheet body: a title,
 * then content supplied by the caller, then a full-width action button. The second draws the
 * purchase button's label, which is either a spinner or a price text. The label reads its two
 * MutableState values inside the composable, so a change to loading or the promo code recomposes
 * it without a new holder object.
 */
package app.device.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import billing.Plan
import billing.Subscription
import components.formatPrice

/**
 * Every constructor value is captured once. A different title, enabled flag or button text
 * therefore needs a new instance.
 */
class ModalSheetLambda(
    private val title: String,
    private val content: @Composable ColumnScope.() -> Unit,
    private val onAction: () -> Unit,
    private val enabled: Boolean,
    private val buttonText: String,
) {
    /**
     * The order inside the column is fixed: title, then content(), then the button. Caller content
     * therefore always sits between the heading and the action. The 24dp side padding and 32dp
     * bottom padding apply to all three.
     */
    val sheetContent: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(bottom = 32.dp),
        ) {
            Text(
                title,
                modifier = Modifier.padding(bottom = 12.dp),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium,
            )
            // content runs with this inner Column's scope as receiver, so its children stack here
            // below the title.
            content()
            // enabled only disables the button. When enabled, onAction is passed through unchanged
            // and runs on each tap.
            Button(
                onClick = onAction,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                enabled = enabled,
            ) {
                Text(buttonText)
            }
        }
    }
}

/**
 * loading and promoCode are read through .value inside the lambda, so Compose tracks them. plan,
 * subscription and connect stay fixed for the instance.
 */
class PurchaseButtonLabelLambda(
    private val plan: Plan?,
    private val subscription: Subscription,
    private val connect: Boolean,
    private val loading: MutableState<Boolean>,
    private val promoCode: MutableState<String>,
) {
    val label: @Composable RowScope.() -> Unit = {
        if (loading.value) {
            // An 18dp spinner tinted onPrimary takes the place of the text while loading is true.
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = MaterialTheme.colorScheme.onPrimary,
                strokeWidth = 2.dp,
            )
        } else {
            // A null plan gives a price of 0 and an empty planTitle, so the label still renders
            // with a formatted zero price.
            val price = plan?.priceWithPromo(promoCode.value) ?: 0
            val planTitle = plan?.title ?: ""
            // Subscribers on a paid tier switch plans; everyone else connects or pays.
            Text(
                if (subscription.tier != "professional" && subscription.tier != "business") {
                    // With tier "basic", connect true picks the connect wording and connect false
                    // the pay wording. With tier "business", connect is ignored and the plan title
                    // is named.
                    if (connect) "Подключить за ${formatPrice(price)}" else "Оплатить ${formatPrice(price)}"
                } else {
                    "Перейти на «$planTitle» за ${formatPrice(price)}"
                }
            )
        }
    }
}
