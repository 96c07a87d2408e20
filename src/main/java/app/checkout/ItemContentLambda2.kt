/*
 * Composable content callback that draws MarketplaceScreen with the stored modifier, view model
 * and index. Every value of kind leads to the same call. Neither the constructor's changed
 * argument nor the incoming changedFlags reach the screen.
 */
package app.checkout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ItemContentLambda2(
    private val modifier: Modifier,
    private val state: CartViewModel,
    changed: Int,
    private val index: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(comp: Composer, changedFlags: Int) {
        // The flags passed to the screen come from this call alone, so recomposition flags from
        // the caller never change what MarketplaceScreen receives.
        val updatedFlags = x0.d_2.a0(0x41)
        when (kind) {
            0 -> MarketplaceScreen(modifier, state, comp, updatedFlags, index)
            1 -> MarketplaceScreen(modifier, state, comp, updatedFlags, index)
            2 -> MarketplaceScreen(modifier, state, comp, updatedFlags, index)
            3 -> MarketplaceScreen(modifier, state, comp, updatedFlags, index)
            4 -> MarketplaceScreen(modifier, state, comp, updatedFlags, index)
            5 -> MarketplaceScreen(modifier, state, comp, updatedFlags, index)
            else -> MarketplaceScreen(modifier, state, comp, updatedFlags, index)
        }
    }
}
