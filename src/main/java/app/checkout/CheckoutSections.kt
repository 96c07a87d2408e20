package app.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.marketplace.CheckoutSavedAddress
import app.marketplace.CheckoutSavedRecipient
import app.marketplace.StoreDto

// The checkout's sections as PaymentSectionContent calls them.

/** The recipient as one line, or null while none is chosen. */
internal fun formatRecipient(recipient: CheckoutSavedRecipient?): String? = recipient?.let { "${it.name}, ${it.phone}" }

@Composable
private fun SectionTitle(text: String) = Text(text, fontSize = 17.sp, fontWeight = FontWeight.Bold)

@Composable
private fun SectionBox(onClick: (() -> Unit)?, content: @Composable () -> Unit) {
    val base = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(Bg)
    Column((if (onClick != null) base.clickable(onClick = onClick) else base).padding(12.dp)) { content() }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun FulfillmentMethodSection(isPickup: Boolean, onDelivery: () -> Unit, onPickup: () -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        FilterChip(selected = !isPickup, onClick = onDelivery, label = { Text("Доставка курьером") })
        FilterChip(selected = isPickup, onClick = onPickup, label = { Text("Самовывоз") })
    }
}

@Composable
internal fun StoreAddressSection(store: StoreDto) {
    SectionTitle("Самовывоз")
    SectionBox(null) {
        Text(store.name, fontWeight = FontWeight.Medium)
        Text(store.address, color = TextHint, fontSize = 13.sp)
    }
}

@Composable
internal fun RecipientSection(recipient: String?, onClick: () -> Unit) {
    SectionTitle("Получатель")
    SectionBox(onClick) { Text(recipient ?: "Получатель", color = if (recipient == null) TextHint else TextPrimary) }
}

@Composable
internal fun DeliveryAddressSection(
    addresses: List<CheckoutSavedAddress>,
    selected: CheckoutSavedAddress?,
    onSelect: (CheckoutSavedAddress) -> Unit,
    onAdd: () -> Unit,
    recipient: String?,
    onRecipientClick: () -> Unit,
    comment: String,
    onComment: (String) -> Unit,
    leaveAtDoor: Boolean,
    onLeaveAtDoor: (Boolean) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SectionTitle("Доставка")
        for (address in addresses) {
            Row(Modifier.fillMaxWidth().clickable { onSelect(address) }, verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = selected?.id == address.id, onClick = { onSelect(address) })
                Text(address.fullAddress, Modifier.weight(1f))
            }
        }
        TextButton(onClick = onAdd) { Text("Добавить адрес") }
        RecipientSection(recipient, onRecipientClick)
        OutlinedTextField(comment, onComment, Modifier.fillMaxWidth(), label = { Text("Комментарий") }, minLines = 2)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = leaveAtDoor, onCheckedChange = onLeaveAtDoor)
            Text("Оставить у двери")
        }
    }
}

@Composable
internal fun BonusRow(storeName: String, points: Int) {
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(AppColors2.bonusBackground).padding(12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(storeName, Modifier.weight(1f))
        Text("$points бонусов")
    }
}

@Composable
internal fun PromoCodeRow(code: String, discount: Double, onOpen: () -> Unit, onClear: () -> Unit) {
    SectionBox(if (code.isEmpty()) onOpen else null) {
        if (code.isEmpty()) {
            Text("Промокод или сертификат", color = Accent)
        } else {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text("$code: −${discount.toInt()} ₽", Modifier.weight(1f))
                TextButton(onClick = onClear) { Text("Удалить") }
            }
        }
    }
}

@Composable
internal fun OrderSummarySection(itemCount: Int, itemsTotal: Double, deliveryFee: Double) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text("Товары ($itemCount)")
            Text("${itemsTotal.toInt()} ₽")
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text("Доставка")
            Text("${deliveryFee.toInt()} ₽")
        }
    }
}
