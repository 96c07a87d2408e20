package app.checkout

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.marketplace.MarketplaceCartLine
import app.marketplace.ProductDto
import app.marketplace.StoreDto
import components.formatPrice

// The product page's pieces that ProductContent names (written for it: they were missing).

/** Room under the top bar where the photos go (no image loader here). */
@Composable
internal fun productGallery(product: ProductDto) = Spacer(Modifier.height(64.dp))

/** The price, and the struck one above it. */
@Composable
internal fun priceBlock(product: ProductDto) {
    Text(formatPrice(product.price.toInt()), fontSize = 24.sp, fontWeight = FontWeight.Bold)
    product.originalPrice?.takeIf { it > product.price }?.let { Text(formatPrice(it.toInt()), color = AppColors2.secondaryText) }
}

/** Tab 0 the characteristics, tab 1 the reviews. */
@Composable
internal fun tabSelector(selected: Int, onSelect: (Int) -> Unit) = Row(Modifier.padding(horizontal = AppColors2.horizontalPadding)) {
    listOf("Характеристики", "Отзывы").forEachIndexed { i, title ->
        TextButton(onClick = { onSelect(i) }) { Text(title, fontWeight = if (i == selected) FontWeight.Bold else FontWeight.Normal) }
    }
}

@Composable
internal fun characteristics(product: ProductDto) {
    if (product.specifications.isEmpty()) Text("Характеристики не указаны", color = AppColors2.secondaryText)
    product.specifications.forEach { (name, value) -> Text("$name: $value") }
}

@Composable
internal fun showReviewsSection(product: ProductDto) = Text("Оценка ${"%.1f".format(product.rating)} из 5, отзывов: ${product.reviewCount}")

@Composable
internal fun productTabs(index: Int) = Text("Характеристики не указаны", color = AppColors2.secondaryText)

@Composable
internal fun reviewButtonLabel(sending: Boolean) = Text(if (sending) "Отправляем…" else "Написать отзыв")

/** The product's store: a tap opens its page. */
@Composable
internal fun storeHeader(store: StoreDto?, onOpen: () -> Unit) {
    if (store != null) Text(store.name, Modifier.fillMaxWidth().clickable(onClick = onOpen).padding(AppColors2.horizontalPadding), fontWeight = FontWeight.SemiBold)
}

/** The similar products: a tap opens the one at that index. */
@Composable
internal fun reviewsList(items: List<Any>, onClick: (Int) -> Unit) = items.forEachIndexed { i, item ->
    Text((item as ProductDto).name, Modifier.fillMaxWidth().clickable { onClick(i) }.padding(horizontal = AppColors2.horizontalPadding, vertical = 8.dp))
}

/** The bottom bar: into the cart (with the count already there). */
@Composable
internal fun searchSuggestions(product: ProductDto, line: MarketplaceCartLine?, onAddToCart: () -> Unit, onFavorite: () -> Unit, onShare: () -> Unit, onWriteReview: () -> Unit) =
    Button(onClick = onAddToCart, modifier = Modifier.fillMaxWidth().padding(AppColors2.horizontalPadding), enabled = product.isAvailable) {
        Text(if (line == null) "В корзину" else "В корзине: ${line.quantity}")
    }

@Composable
internal fun circleIconButton(onClick: () -> Unit, content: @Composable () -> Unit) = IconButton(onClick = onClick, content = content)

internal fun shareProduct(context: Context, product: ProductDto?) {
    if (product == null) return
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "${product.name} — ${formatPrice(product.price.toInt())}")
    context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
