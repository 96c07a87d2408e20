/*
 * When invoked, runs one of four composables on a ProductDto, chosen by mode: drawItemDescription
 * (0), productGallery (1), cartItemPriceText (2), or characteristics for any other value.
 */
package app.checkout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.marketplace.ProductDto

internal class ModelIndexLambda(private val model: ProductDto, private val index: Int, private val mode: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (this.mode) {
            0 -> {
                // Every branch ignores changed. It passes the stored index, with bit 1 set,
                // through updateChangedFlags as the composable's flags argument.
                val flags = updateChangedFlags(index or 1)
                drawItemDescription(model, composer, flags)
            }
            1 -> {
                val flags = updateChangedFlags(index or 1)
                productGallery(model, composer, flags)
            }
            2 -> {
                val flags = updateChangedFlags(index or 1)
                cartItemPriceText(model, composer, flags)
            }
            else -> {
                val flags = updateChangedFlags(index or 1)
                characteristics(model, composer, flags)
            }
        }
    }
}
