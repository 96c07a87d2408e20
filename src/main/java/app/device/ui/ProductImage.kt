package app.device.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Inventory2
import androidx.compose.material.icons.outlined.LocalOffer
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/** What stands in for a missing picture: a product box or a promo tag. */
enum class ProductImagePlaceholder(val icon: ImageVector) {
    PRODUCT(Icons.Outlined.Inventory2),
    PROMO(Icons.Outlined.LocalOffer),
}

/** The square picture at the start of a product or promo row, in compiled form. */
object ProductImage {
    private val image: @Composable (String, ProductImagePlaceholder) -> Unit = ::ProductImageContent

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun render(url: String, placeholder: ProductImagePlaceholder, composer: Composer, changed: Int) =
        (image as (String, ProductImagePlaceholder, Composer, Int) -> Unit)(url, placeholder, composer, changed)
}

// A blank url shows the placeholder icon instead of loading anything.
@Composable
private fun ProductImageContent(url: String, placeholder: ProductImagePlaceholder) {
    Box(
        modifier = Modifier.size(56.dp).clip(RoundedCornerShape(10.dp)).background(Color(0xFFF2F2F7)),
        contentAlignment = Alignment.Center,
    ) {
        if (url.isNotBlank()) {
            AsyncImage(model = url, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        } else {
            Icon(placeholder.icon, contentDescription = null, tint = Color(0xFF8E8E93))
        }
    }
}
