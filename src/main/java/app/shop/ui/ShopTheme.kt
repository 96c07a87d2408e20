package app.shop.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * Colours and small composables of the store's order screens. Colours are packed (Long) and the
 * composables take the composer and changed flags by hand, as their compiled-form callers pass them.
 */
object ShopTheme {
    val textPrimary: Long = ShopScreens.textPrimary
    val textSecondary: Long = ShopScreens.textSecondary
    val cardContainer: Long = Color.White.value.toLong()
    val headerBackground: Long = Color(0xFFF2F2F7).value.toLong()

    fun formatPrice(price: Double?): String = ShopScreens.formatAmount(price)

    private val statRow: @Composable (String, String) -> Unit = ::StatRowContent
    private val productImage: @Composable (String?, Dp) -> Unit = ::ProductImageContent

    @Suppress("UNCHECKED_CAST")
    fun StatRow(label: String, value: String, composer: Composer, changed: Int) =
        (statRow as (String, String, Composer, Int) -> Unit)(label, value, composer, changed)

    @Suppress("UNCHECKED_CAST")
    fun ProductImage(url: String?, size: Float, composer: Composer, changed: Int) =
        (productImage as (String?, Dp, Composer, Int) -> Unit)(url, Dp(size), composer, changed)
}

@Composable
private fun StatRowContent(label: String, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(text = label, color = ShopScreens.textSecondaryColor)
        Text(text = value, color = ShopScreens.textPrimaryColor, fontWeight = FontWeight.SemiBold)
    }
}

@Composable
private fun ProductImageContent(url: String?, size: Dp) {
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = Modifier.size(size).clip(RoundedCornerShape(8.dp)).background(Color(0xFFF2F2F7)),
        contentScale = ContentScale.Crop,
    )
}
