/*
 * Adds the checkout orders list to a lazy list. The list starts with a banner item and a spacer,
 * then each group adds an optional store header followed by one item per order. Every click
 * callback and the shared dialog state pass straight through to the banner or the per-order
 * content, so the caller decides what each click does.
 */
package app.checkout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

fun LazyListScope.OrdersListBuilder(
    groups: List<UserSession>,
    isLoadingMore: Boolean,
    notices: List<Any?>,
    dialogState: MutableState<Boolean?>,
    onOrderClick: (String) -> Unit,
    onRepeatClick: (String) -> Unit,
    onDetailsClick: (String) -> Unit,
    onPayClick: (String) -> Unit,
    onCancelClick: (String) -> Unit
) {
    item { NoticeBoxBanners(isLoadingMore, notices, dialogState, onOrderClick) }
    item { Spacer(Modifier.quadHeight) }
    groups.forEach { group ->
        if (group.store != null) {
            // The header is added only when the group has a store; otherwise that group's orders
            // continue straight after the previous group's items with no separator.
            item { TextStoreHeader(group) }
        }
        // Keys come from item.id and apply to the whole list, so ids must be unique across all
        // groups; a duplicate key makes the lazy list throw.
        itemsIndexed(
            items = group.items,
            key = { _, item -> item.id },
            contentType = { _, _ -> "ORDER" }
        ) { index, item ->
            OrderItemContent(
                item = item,
                onRepeatClick = onRepeatClick,
                onDetailsClick = onDetailsClick,
                onPayClick = onPayClick,
                onCancelClick = onCancelClick,
                onOrderClick = onOrderClick,
                dialogState = dialogState,
            )
        }
    }
}
