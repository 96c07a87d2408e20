package app.checkout

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.device.ui.ItemCardContent
import app.marketplace.ProductDto
import components.formatPrice

/** A product cell of a two-column row: the card, its category and price; a tap runs [onClick]. */
@Composable
fun ProductCard(product: ProductDto, categoryLabel: String, onClick: () -> Unit, modifier: Modifier) {
    Column(modifier) {
        ItemCardContent(product) { onClick() }
        if (categoryLabel.isNotEmpty()) Text(categoryLabel, style = MaterialTheme.typography.labelSmall)
        Text(formatPrice(product.price.toInt()))
    }
}
