/*
 * Fills a lazy list with the cart screen's rows, driven by a CartState and several lists and
 * states. A spacer and a top item always come first. Alerts, cart items, saved items and order
 * history sections follow only when their data is non-empty. An unconditional divider comes next,
 * then loading and error rows, and finally either an empty-state action or recommendations plus a
 * footer. Single rows go through c0.j.y0, and most bodies are wrapped in f1.a_2 with a constant
 * int.
 */
package app.checkout

import android.content.Context
import components.CartItemsSection
import components.ItemKeys
import app.device.ui.ScreenSlotLambda
import lists.ItemCard
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.UriHandler
import kotlinx.coroutines.CoroutineScope

class CartListBuilder(val header: CartState, val cartItems: List<Any?>, val savedItems: List<Any?>, val recommended: List<Any?>, val bottomInset: Float, val totalState: MutableState<Any?>, val context: Context, val scope: CoroutineScope, val actions: SearchViewModel, val promoCodes: List<Any?>, val formatter: UriHandler, val state1: MutableState<Any?>, val state2: MutableState<Any?>, val state3: MutableState<Any?>, val state4: MutableState<Any?>, val state5: MutableState<Any?>, val state6: MutableState<Any?>, val footerItems: List<Any?>) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        c0.j.y0(lazyListScope, null, f1.a_2(SpacerItem(bottomInset), true, -247753394), 3)
        c0.j.y0(lazyListScope, null, CartListSingletons.topItem, 3)

        val alerts = header.unpaidPendingOrders
        val history = header.myOrders
        val error = header.error
        val loading = header.isLoading

        if (alerts.isNotEmpty()) {
            c0.j.y0(lazyListScope, null, f1.a_2(ScreenSlotLambda(header, totalState, context, scope, actions), true, 1727951337), 3)
        }

        if (cartItems.isEmpty().not()) {
            c0.j.y0(lazyListScope, null, f1.a_2(CartItemsSection(promoCodes, formatter, state1, state2, state3, state4, state5, cartItems), true, 360843936), 3)
        }

        // The saved-items section needs cart items, order history and saved items all to be
        // non-empty; with no history it is skipped even when both item lists have entries.
        if (cartItems.isNotEmpty() && history.isNotEmpty() && savedItems.isNotEmpty()) {
            c0.j.y0(lazyListScope, null, f1.a_2(ListSection(savedItems, formatter, state1, state2, state3, 1), true, -182012831), 3)
        }

        if (history.isNotEmpty()) {
            c0.j.y0(lazyListScope, null, f1.a_2(HistorySection(state6, header, state2), true, -724869598), 3)
        }

        // The divider is added in every state, so it always separates the order sections from the
        // loading, error or result rows.
        c0.j.y0(lazyListScope, null, CartListSingletons.dividerItem, 3)
        if (loading) {
            c0.j.y0(lazyListScope, null, CartListSingletons.loadingItem, 3)
        }

        val errorText = error
        if (errorText != null) {
            // A non-null error adds two rows: one built by b0.j2_2(13, header) and an ActionItem
            // given 0.
            c0.j.y0(lazyListScope, null, f1.a_2(b0.j2_2(13, header), true, -1810583132), 3)
            c0.j.y0(lazyListScope, null, f1.a_2(ActionItem(actions, 0), true, -1780446565), 3)
        }

        // With no loading, no error, and header holding neither products nor stores, only the
        // ActionItem given 1 is added. Otherwise, still without loading or error, recommendations
        // or the empty item are added, followed by the footer section. While loading or on error,
        // neither branch adds rows.
        if (!loading && error == null && header.products.isEmpty() && header.stores.isEmpty()) {
            c0.j.y0(lazyListScope, null, f1.a_2(ActionItem(actions, 1), true, 1941527397), 3)
        } else if (!loading && error == null) {
            if (recommended.isEmpty()) {
                c0.j.y0(lazyListScope, null, CartListSingletons.emptyItem, 3)
            } else {
                // All recommended rows come from one call that takes their count, keys from
                // ItemKeys(18, recommended) and a single ItemCard body over the same list.
                c0.j.A0(lazyListScope, recommended.size, ItemKeys(18, recommended), f1.a_2(ItemCard(recommended, state3, 1), true, -1995534213), 4)
            }
            c0.j.y0(lazyListScope, null, f1.a_2(ListSection(footerItems, formatter, state1, state2, state3, 0), true, -1391727986), 3)
        }
    }
}
