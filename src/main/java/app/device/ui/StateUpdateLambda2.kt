/*
 * Callbacks over two MutableStates are chosen by kind. Most kinds cast the argument, store it or a
 * value drawn from it in target, and put a fixed value or the argument in loading. Kinds 1 and 9
 * instead add LazyList items for the list held in target. An argument of the wrong type makes its
 * cast throw ClassCastException.
 */
package app.device.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.address.AddressSuggestionLine
import app.chat.ClientSettings
import app.chat.ListContent
import app.order.OrderStage
import app.shared.updateState

class StateUpdateLambda2(
    val kind: Int,
    val target: MutableState<Any?>,
    val loading: MutableState<Any?>
) : Function1<Any?, Unit> {
    /** The form its callers build it in: the two states first, then the kind. */
    @Suppress("UNCHECKED_CAST")
    constructor(target: MutableState<Any?>, loading: MutableState<*>, kind: Int) : this(kind, target, loading as MutableState<Any?>)

    override fun invoke(p1: Any?) = when (kind) {
        // Kinds 0 and 2 differ only in whether target becomes false or null; the string goes to
        // loading.
        0 -> {
            val msg = p1 as String
            target.value = false
            loading.value = msg
        }
        1 -> {
            val scope = p1 as LazyListScope
            val levels = levelRange
            val value = target.value as List<*>
            // It adds one item per list entry, keyed through two ListItemKeyMapper kinds over the
            // same list. The item content comes from DeviceListItems, which receives both states.
            scope.z0(value.size, ListItemKeyMapper(0, value), ListItemKeyMapper(1, value), f1.a_2(DeviceListItems(value, loading, target, 0), true, -632812321))
        }
        2 -> {
            val msg = p1 as String
            target.value = null
            loading.value = msg
        }
        3 -> {
            target.value = p1 as String
            loading.value = null
        }
        4 -> {
            target.value = p1 as String
            loading.value = null
        }
        5 -> {
            target.value = p1 as String
            loading.value = null
        }
        6 -> {
            target.value = p1 as com.garvabex.app.data.device.ValveBrandOptionDto
            loading.value = null
        }
        7 -> {
            val line = p1 as AddressSuggestionLine
            target.value = line.effectiveLine
            loading.value = emptyList<Any?>()
        }
        8 -> {
            val result = p1 as Map<*, *>
            // Target is true only when every value is true, so an empty map gives target true and
            // loading false. The map {a=true, b=false} gives target false and loading true, and a
            // non-Boolean value throws.
            target.value = result.values.all { it as Boolean }
            loading.value = !(target.value as Boolean)
        }
        9 -> {
            val scope = p1 as LazyListScope
            // It calls c0.j.y0 with the client email key before the list items and with the client
            // address key after them. The items use mapper kinds 8 and 9 and ListContent.
            c0.j.y0(scope, null, ClientSettings.clientEmailKey, 3)
            val value = target.value as List<*>
            scope.z0(value.size, ListItemKeyMapper(8, value), ListItemKeyMapper(9, value), f1.a_2(ListContent(value, loading, 0), true, -632812321))
            c0.j.y0(scope, null, ClientSettings.clientAddressKey, 3)
        }
        10 -> {
            val product = p1 as app.marketplace.ProductDto
            // Kinds 10 and 12 do the same thing, the reverse of kind 11, which puts the id in
            // target.
            target.value = null
            loading.value = product.id
        }
        11 -> {
            val product = p1 as app.marketplace.ProductDto
            target.value = product.id
            loading.value = false
        }
        12 -> {
            val product = p1 as app.marketplace.ProductDto
            target.value = null
            loading.value = product.id
        }
        13 -> {
            target.value = p1 as String
            loading.value = false
        }
        14 -> {
            target.value = p1 as String
            loading.value = false
        }
        15 -> {
            target.value = p1 as String
            loading.value = false
        }
        16 -> {
            target.value = p1 as String
            loading.value = false
        }
        17 -> {
            val id = p1 as String
            // This is the only kind that goes through updateState instead of assigning
            // target.value.
            target.updateState(false)
            loading.value = id
        }
        18 -> {
            target.value = p1 as String
            loading.value = OrderStage.SELECTED
        }
        else -> {
            // This branch is reached by every kind above 18 and by any other unlisted kind.
            target.value = p1 as String
            loading.value = true
        }
    }
}
