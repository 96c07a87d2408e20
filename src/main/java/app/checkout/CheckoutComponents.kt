/*
 * Renders the horizontal strip of orders waiting for payment. PendingOrders lays out a titled
 * LazyRow and builds one OrderCard per order, passing that order into the open and pay callbacks.
 * Each card holds its own countdown state, seeded from the order's remaining payment seconds and
 * decremented by a coroutine. That one value decides whether the timer row is shown and whether
 * the pay button is enabled. StatusText is the shared pill used for both the unpaid status and the
 * amount.
 */
package app.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.support.SupportUtils
import coil.compose.AsyncImage
import app.marketplace.OrderDto
import app.jobs.AppNavigation
import kotlinx.coroutines.delay
import payment.CharCase

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * The card Box and its inner Row both use this height, so they match, and the pay button aligned
 * to the Box's bottom end sits on the row's lower edge.
 */
val cardHeight = 96.dp
val imageSize = 76.dp

/**
 * RoundedCornerShape(50) rounds each corner by half the height, giving a pill. Background comes
 * before padding, so the fill also covers the padded area.
 */
@Composable
fun StatusText(text: String, textColor: Color, containerColor: Color) {
    Text(
        text = text,
        modifier =
            Modifier
                .background(containerColor, RoundedCornerShape(50))
                .padding(horizontal = 8.dp, vertical = 3.dp),
        color = textColor,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.labelSmall,
    )
}

/**
 * Order ids are the LazyRow keys, so they must be unique within the list, because LazyRow rejects
 * duplicate keys. Keys also let each card keep its countdown state when the list reorders.
 */
@Composable
fun PendingOrders(
    orders: List<OrderDto>,
    onOpenOrder: (OrderDto) -> Unit,
    actionHandler: (OrderDto) -> Unit,
    modifier: Modifier,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text(
            "Ожидают оплаты",
            modifier = Modifier.padding(horizontal = ScreenHorizontalPadding),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = ScreenHorizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            items(orders, key = { it.id }) { order ->
                OrderCard(
                    order = order,
                    onClick = { onOpenOrder(order) },
                    onAction = { actionHandler(order) },
                )
            }
        }
    }
}

@Composable
fun OrderCard(
    order: OrderDto,
    onClick: () -> Unit,
    onAction: () -> Unit,
) {
    // The state is remembered per id and per server value, so a new expiry resets the counter. A
    // null expiry becomes 0, which hides the timer and disables the button.
    val countdown =
        remember(order.id, order.paymentExpiresInSeconds) {
            mutableIntStateOf(order.paymentExpiresInSeconds ?: 0)
        }

    // Ticks the remaining payment time down once per second.
    LaunchedEffect(countdown) {
        // The loop stops once the count reaches zero, so a card that starts at 0 never ticks. The
        // effect is cancelled when the card leaves composition.
        while (countdown.intValue > 0) {
            delay(1000)
            // maxOf clamps the count at zero, and reaching zero also ends the loop.
            countdown.intValue = maxOf(0, countdown.intValue - 1)
        }
    }

    // The first item with a non-blank image URL supplies the picture. If no item has one, resolved
    // is null.
    val resolved = order.items.firstOrNull { !it.imageURL.isNullOrBlank() }?.imageURL
    // The result is remembered per raw URL, so it is not resolved again on every countdown tick. A
    // null result shows the placeholder icon below.
    val resolvedImageUrl = remember(resolved) { SupportUtils.resolveMarketplaceUrl(resolved) }

    val amountText =
        remember(order.totalAmount) {
            // ru-RU symbols with a space as the grouping separator. toInt drops the fraction, so
            // 1234567.8 becomes "1 234 567 ₽".
            val symbols = DecimalFormatSymbols(Locale("ru", "RU")).apply { groupingSeparator = ' ' }
            val format = DecimalFormat("#,###", symbols)
            "${format.format(order.totalAmount.toInt())} ₽"
        }

    // A Box is used instead of a Row so the pay button can overlay the content row at the bottom
    // end.
    Box(
        modifier =
            Modifier
                .height(cardHeight)
                .wrapContentWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(CardBackground),
    ) {
        Row(
            modifier =
                Modifier
                    .wrapContentWidth()
                    .height(cardHeight)
                    .padding(horizontal = 12.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The image and the details column both call onClick, while the button calls onAction,
            // so opening an order and paying for it stay separate gestures.
            Box(
                modifier =
                    Modifier
                        .size(imageSize)
                        .clip(RoundedCornerShape(10.dp))
                        .background(Color(4293256682L))
                        .clickable(onClick = onClick),
                contentAlignment = Alignment.Center,
            ) {
                if (resolvedImageUrl != null) {
                    AsyncImage(
                        model = resolvedImageUrl,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    Icon(
                        imageVector = AppNavigation.placeholderIcon(),
                        contentDescription = null,
                        tint = TextPrimary,
                    )
                }
            }

            Column(
                modifier =
                    Modifier
                        .wrapContentWidth()
                        .align(Alignment.CenterVertically)
                        .clickable(onClick = onClick),
                verticalArrangement = Arrangement.spacedBy(3.dp),
            ) {
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // The unpaid pill appears only when CharCase.isUnpaid returns true. The amount
                    // pill after it is always shown.
                    if (CharCase.isUnpaid(order)) {
                        StatusText(
                            text = "Не оплачено",
                            textColor = Color(4294939904L),
                            containerColor = Color(4294939904L).copy(alpha = 0.18f),
                        )
                    }

                    StatusText(
                        text = amountText,
                        textColor = TextPrimary,
                        containerColor = Color(4293256682L).copy(alpha = 0.9f),
                    )
                }

                // The timer row disappears once the countdown reaches zero.
                if (countdown.intValue > 0) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            "Осталось на оплату:",
                            color = TextPrimary,
                            style = MaterialTheme.typography.labelSmall,
                        )
                        // Minutes are not wrapped into hours. For example, 125 seconds shows as
                        // 02:05, and 3725 seconds shows as 62:05.
                        val safeSeconds = countdown.intValue.coerceAtLeast(0)
                        Text(
                            text = "%02d:%02d".format(safeSeconds / 60, safeSeconds % 60),
                            color = AccentColor,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.labelMedium,
                        )
                    }
                }
            }
        }

        // The button is enabled only while time remains. It disables when the countdown hits zero
        // or when the expiry was null from the start.
        Button(
            onClick = onAction,
            modifier = Modifier.align(Alignment.BottomEnd).padding(8.dp),
            enabled = countdown.intValue > 0,
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AccentColor),
            contentPadding = PaddingValues(start = 10.dp, top = 4.dp, end = 10.dp, bottom = 4.dp),
        ) {
            Text("Оплатить")
        }
    }
}
