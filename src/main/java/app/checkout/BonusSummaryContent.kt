/*
 * Draws the bottom checkout bar: a divider, the total, the bonus to be credited, a pay button and
 * a consent note, with extra bottom padding. Pressing the button runs an AddressSubmitAction built
 * from this class's fields. The form states passed in here are therefore read at click time, and
 * the resulting CheckoutSubmission goes to onAction. When store is null the bar is not drawn at
 * all.
 */
package app.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.marketplace.CheckoutSavedAddress
import app.marketplace.CheckoutSavedRecipient
import app.marketplace.StoreDto
import app.ui.bottomInsetPadding
import app.chat.PayButtonContent as ButtonContent2

internal class BonusSummaryContent(
    private val store: StoreDto?,
    private val buttonEnabled: Boolean,
    private val bonusPoints: Double,
    private val bonusAmount: Int,
    private val address: CheckoutSavedRecipient?,
    private val isExpanded: Boolean,
    private val onAction: (CheckoutSubmission) -> Unit,
    private val pointsState: MutableState<String>,
    private val titleState: MutableState<String>,
    private val subtitleState: MutableState<String>,
    private val buttonState: MutableState<Double>,
    private val scoreState: MutableState<CheckoutSavedAddress?>,
    private val alignState: MutableState<Boolean>,
    private val showTerms: Boolean
) {
    @androidx.compose.runtime.Composable
    operator fun invoke() {
        val storeValue = store ?: return
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    AppColors2.surface,
                    RectangleShape
                )
        ) {
            HorizontalDivider()
            // The bottomInsetPadding() value is added on top of the 12 dp vertical padding, so the
            // bottom gap is larger than the top one.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .padding(bottom = bottomInsetPadding()),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the text column whatever width the button leaves. The total
                    // shows 1500.0 as "1500 ₽" and 1499.5 as "1499.50 ₽". The two-decimal format
                    // uses the default locale, so the decimal separator can be a comma.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        // Whole totals show without decimals; others show two decimal places.
                        Text(
                            text = "${if (bonusPoints % 1.0 == 0.0) bonusPoints.toInt().toString() else "%.2f".format(bonusPoints)} ₽",
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            text = "Начислим $bonusAmount бонусов",
                            color = AppColors2.textSecondary,
                            fontSize = 11.sp
                        )
                    }
                    // The state fields map to differently named roles. pointsState becomes the
                    // primary input and titleState the secondary input. subtitleState becomes the
                    // promo code and buttonState the discount amount. scoreState becomes the
                    // selected address and alignState the leaveAtDoor flag. isExpanded decides
                    // pickup versus courier.
                    Button(
                        onClick = AddressSubmitAction(
                            store = storeValue,
                            address = address,
                            isPickup = isExpanded,
                            onResult = onAction,
                            primaryInput = pointsState,
                            secondaryInput = titleState,
                            comment = subtitleState,
                            amount = buttonState,
                            selectedPoint = scoreState,
                            saveFlag = alignState
                        ),
                        modifier = Modifier.height(44.dp),
                        enabled = buttonEnabled,
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = AppColors2.accent)
                    ) {
                        // ButtonContent2 is PayButtonContent imported under another name, and it
                        // receives showTerms.
                        ButtonContent2(showTerms)
                    }
                }
                // The consent note is fixed Russian text shown in 9 sp secondary colour, with no
                // click handling of its own.
                Text(
                    text = "Нажимая на кнопку, вы соглашаетесь с " +
                        "Условиями обработки персональных данных, а также с условиями оферты.",
                    color = AppColors2.textSecondary,
                    fontSize = 9.sp,
                    lineHeight = 13.sp
                )
            }
        }
    }
}
