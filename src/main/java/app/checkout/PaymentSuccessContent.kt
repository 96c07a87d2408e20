/*
 * Renders a confirmation card for a paid order: a green check badge, a title and an explanation,
 * the order number, and three buttons. Each button sets showSuccess to false so the caller can
 * hide the card, and each calls one navigation callback. The order comes in whole and is handed
 * back unchanged to onOrderClick, so the caller chooses where it leads.
 */
package app.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.marketplace.OrderDto

@Composable
fun PaymentSuccessContent(
    order: OrderDto,
    onOrdersClick: () -> Unit,
    onCatalogClick: () -> Unit,
    onOrderClick: (OrderDto) -> Unit,
    showSuccess: MutableState<Boolean>
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = MaterialTheme.colorScheme.surface,
        tonalElevation = 6.dp
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 22.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The halo and the solid circle are stacked in the same centred Box, so the 64.dp
            // green circle sits in the middle of the wider translucent halo.
            Box(Modifier.size(88.dp).padding(bottom = 4.dp), contentAlignment = Alignment.Center) {
                Box(
                    Modifier.size(88.dp).padding(4.dp).align(Alignment.Center),
                    contentAlignment = Alignment.Center
                ) {
                    // Soft halo behind the check mark
                    Surface(
                        modifier = Modifier.size(88.dp),
                        shape = CircleShape,
                        color = Color(0xFF34C759).copy(alpha = 0.15f)
                    ) {}
                    Surface(
                        modifier = Modifier.size(64.dp),
                        shape = CircleShape,
                        color = Color(0xFF34C759)
                    ) {
                        // With a null contentDescription, screen readers skip the icon, and the
                        // title text below carries the message instead.
                        Icon(Icons.Default.Check, contentDescription = null, tint = Color.White)
                    }
                }
            }
            Text(text = "Заказ оплачен и оформлен!", fontSize = 22.sp, fontWeight = FontWeight.SemiBold)
            Text(
                text = "Оплата подтверждена. Заказ передан в магазин. Статус можно отслеживать в разделе «Мои заказы».",
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Text(text = "Номер заказа", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
            // When orderNumber is null, the number shown is the first 8 characters of the id. For
            // example, an id "a1b2c3d4e5f6" shows as "a1b2c3d4", and an id shorter than 8
            // characters is shown whole.
            Text(
                text = order.orderNumber ?: order.id.take(8),
                color = Color(0xFF007AFF),
                fontSize = 24.sp,
                fontWeight = FontWeight.SemiBold
            )
            // This button calls onOrderClick before clearing the flag, while the other two clear
            // it first. Both steps run within the same click, so the order only matters if the
            // callback reads showSuccess.
            Button(
                onClick = {
                    onOrderClick(order)
                    showSuccess.value = false
                },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF34C759))
            ) {
                Text(text = "Открыть заказ")
            }
            // Closes the card and leaves navigation to the caller's onOrdersClick.
            Button(
                onClick = {
                    showSuccess.value = false
                    onOrdersClick()
                },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp)
            ) {
                Text(text = "Мои заказы")
            }
            // Closes the card in the same way, then calls onCatalogClick.
            Button(
                onClick = {
                    showSuccess.value = false
                    onCatalogClick()
                },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF007AFF))
            ) {
                Text(text = "В каталог")
            }
        }
    }
}
