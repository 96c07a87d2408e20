/*
 * Holds store data, texts, a flag, a callback and a view model captured at construction, and
 * passes them with the composer to ScreenComponents.checkoutScreen each time it is invoked as a
 * composable lambda.
 */
package app.checkout

import androidx.compose.runtime.Composer
import app.marketplace.MarketplaceCache
import app.marketplace.StoreDto

/**
 * All fields are read-only references, so every invoke passes the same objects.
 */
class StoreFormContent(
    val store: StoreDto,
    val items: ArrayList<Any?>,
    val config: ProductLookup,
    val filter: MarketplaceCache,
    val title: String,
    val subtitle: String,
    val enabled: Boolean,
    val hint: String,
    val label: String,
    val onAction: () -> Unit,
    val options: OrderViewModel,
    changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Always passes x0.d_2.a0(1601609) whatever changed holds. Every field goes to
        // checkoutScreen in declaration order.
        val updatedFlags = x0.d_2.a0(1601609)
        // The composer is passed through unchanged, between the eleven fields and the flags.
        ScreenComponents.checkoutScreen(
            store,
            items,
            config,
            filter,
            title,
            subtitle,
            enabled,
            hint,
            label,
            onAction,
            options,
            composer,
            updatedFlags,
        )
    }
}
