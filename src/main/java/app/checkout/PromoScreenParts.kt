package app.checkout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.device.ui.ItemCardContent
import app.marketplace.FooterPromoDto
import app.marketplace.ProductDto
import components.formatPrice

// The promo screen's colours and grid spacing, from the app's palette.
val MarketplaceSurface = theme.AppColors.CardBackground
val MarketplaceSurfaceMuted = theme.AppColors.FieldBackground
val MarketplaceTextSecondary = theme.SecondaryText
val MarketplaceGridSpacing = 12.dp

@Composable
fun HeaderIconButton(onClick: () -> Unit, content: @Composable () -> Unit) = IconButton(onClick = onClick, content = content)

/** A chosen sort is kept as its label and closes the menu (StateUpdateLambda kind 6). */
@Composable
fun SortMenuItems(sortOption: MutableState<String>, expanded: MutableState<Boolean>) {
    for (label in listOf("По популярности", "Сначала дешевле", "Сначала дороже")) {
        DropdownMenuItem(text = { Text(label) }, onClick = { StateUpdateLambda(label, sortOption, expanded as Any?, 6)() })
    }
}

@Composable
fun FilterChipToggle(label: String, selected: Boolean, onChange: (Boolean) -> Unit) =
    FilterChip(selected = selected, onClick = { onChange(!selected) }, label = { Text(label) })

/** A grid cell of the promo screen: the product's card, its price and "В корзину". */
@Composable
fun ProductCard(product: ProductDto, width: Dp, onItemClick: (ProductDto) -> Unit, onAddToCart: (ProductDto) -> Unit) {
    Column(Modifier.width(width)) {
        ItemCardContent(product) { onItemClick(product) }
        Text(formatPrice(product.price.toInt()))
        TextButton(onClick = { onAddToCart(product) }) { Text("В корзину") }
    }
}

/** As the promo action (ActionRunner kind 15): an external promo opens its link; any other goes to the promo screen. */
fun handleClick(promo: FooterPromoDto, onNavigate: (String) -> Unit, onShare: (Any?) -> Unit, onClick: (String) -> Unit, onOpenUrl: (String) -> Unit) {
    val url = promo.externalUrl?.trim().orEmpty()
    if (promo.linkType == "external" && url.isNotEmpty()) onOpenUrl(url) else onNavigate(promo.targetId.orEmpty())
}
