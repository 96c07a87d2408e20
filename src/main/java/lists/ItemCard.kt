package lists

import androidx.compose.foundation.clickable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.marketplace.ProductDto
import components.AppCard
import components.formatPrice
import kotlin.jvm.internal.Lambda

private val productCard: @Composable (ProductDto, MutableState<Any?>) -> Unit = { product, selected ->
    AppCard(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp).clickable { selected.value = product }) {
        Text(product.name, fontWeight = FontWeight.SemiBold)
        Text(formatPrice(product.price.toInt()))
        // A struck price shows only above the current one
        product.originalPrice?.takeIf { it > product.price }?.let {
            Text(formatPrice(it.toInt()), textDecoration = TextDecoration.LineThrough)
        }
    }
}

/**
 * A catalog list's indexed row in compiled form: kind 1 is the product card of the recommendations
 * (CartListBuilder); a tap puts the product into the selected-product state.
 */
class ItemCard(private val items: List<Any?>, private val selected: MutableState<Any?>, private val kind: Int) :
    Lambda<Unit>(4), (LazyItemScope, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        if (kind != 1) throw IllegalArgumentException("ItemCard has no kind $kind")
        (productCard as ComposableLambda).invoke(items[index] as ProductDto, selected, composer, 0)
    }
}
