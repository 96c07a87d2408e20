/*
 * Renders one lazy grid cell by taking the product at the given index, building its image URL and
 * padding, and handing all of it to ProductCard on the caller's composer.
 */
package app.checkout

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.marketplace.ProductDto
import app.chat.DispatchLambda
import app.util.buildUploadUrl
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.lazy.grid.LazyGridItemScope

internal class LazyItemsLambda(
    private val entries: List<ProductDto>,
    private val spacing: Dp,
    private val itemContent: (ProductDto) -> Unit,
    private val itemAction: ProductLookup,
) : Lambda<Unit>(4), Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        // index must lie inside entries, or this throws IndexOutOfBoundsException.
        val product = entries[index]
        // The image URL is rebuilt from the display image on every invocation.
        val image = buildUploadUrl(product.getDisplayImage())
        // Every side gets the same padding, so two neighbouring cells are at least 2 × spacing
        // apart, for example 16dp when spacing is 8dp.
        val modifier = Modifier.padding(all = spacing)
        // New click and dispatch lambdas are built on each call, and both are bound to this
        // product.
        ProductCard(product, image, PromoClickAction(itemContent, product, 2), modifier, DispatchLambda(15, itemAction, product), composer, 3080, 0,)
    }
}
