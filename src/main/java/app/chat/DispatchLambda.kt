/*
 * Gathers many small UI callbacks in one class. Each instance captures two values and a case
 * number, and invoke runs the branch for that number after casting first and second to the types
 * the branch expects. Most branches forward a captured item to a handler, view model or state,
 * toggle or clear a selection, or open links and share sheets, and then return Unit. Case 17
 * returns a pager item provider, and case 18 returns the captured Rect, another computed value or
 * null. A captured value of the wrong type makes the cast throw.
 */
package app.chat

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.UriHandler
import app.billing.BillingPlanDto
import app.booking.BookingSlot
import app.data.dto.ServiceEngineerDto
import app.data.dto.ServiceEngineerOrderRowDto
import app.data.dto.ServiceOrderDto
import app.checkout.CartViewModel
import app.checkout.CloseAction
import app.checkout.StoreLoadState as StoreDetailState
import app.checkout.StoreDetailViewModel
import app.checkout.ViewModelActionLambda
import app.device.ui.InputCallbackDispatcher
import chat.SlotSelectionHandler
import app.marketplace.CategoryDto
import app.marketplace.CheckoutSavedAddress
import app.marketplace.MarketplaceCartLine
import app.marketplace.OrderItemDto
import app.marketplace.ProductDto
import app.data.dto.ServiceOfferingDto
import app.marketplace.StoreDto
import app.order.OrderAction
import app.order.OrderIcons
import app.order.OrderItemCallback
import app.order.OrderRowCallback
import chat.ChatViewModel as OrderViewModel
import app.ui.ActionHandler
import app.support.ContextRef
import app.support.StoreActionHandler
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.foundation.lazy.layout.LazyLayoutNearestRangeState
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.NodeCoordinator

/**
 * No-argument lambdas selected by [caseId], each working on the two captured values.
 */
class DispatchLambda(
    @JvmField val caseId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Builds the case-21 action, storing the handler as first and the uri as second.
     */
    constructor(owner: ContextRef, uriHandler: UriHandler, uri: String) : this(caseId = 21, first = uriHandler, second = uri)

    override fun invoke(): Any? {
        // Any caseId not matched below, including negative values and values above 28, reaches the
        // else branch.
        when (this.caseId) {
            0 -> {
                (this.first as InputCallbackDispatcher).invoke((this.second as BookingSlot).value)
                return Unit
            }

            1 -> {
                // The set is read once when the loop starts, and the callback runs once per id in
                // the set's iteration order before the selection is emptied. With {"a","b"} it is
                // called with "a" and then "b", and the state ends as an empty set.
                val selected = this.first as MutableState<Set<String>>
                val callback = this.second as ViewModelActionLambda
                for (id in selected.value) {
                    callback.invoke(id)
                }
                selected.value = emptySet()
                return Unit
            }

            2 -> {
                val selected = this.second as MutableState<Set<String>>
                val id = (this.first as MarketplaceCartLine).productId
                // Membership is toggled by assigning a new set, which the state registers as a
                // change. With {"p1"}, line p1 gives an empty set, and a second call restores
                // {"p1"}.
                selected.value = if (selected.value.contains(id)) selected.value - id else selected.value + id
                return Unit
            }

            3 -> {
                (this.first as (Any?) -> Any?).invoke(this.second as StoreDto)
                return Unit
            }

            4 -> {
                (this.first as StoreDetailViewModel).selectStore(this.second as String)
                return Unit
            }

            5 -> {
                // A null product does nothing.
                val product = this.first as ProductDto?
                if (product != null) {
                    (this.second as CartViewModel).addToCart(product)
                }
                return Unit
            }

            6 -> {
                val line = this.first as MarketplaceCartLine?
                if (line != null) {
                    val id = line.productId
                    val cart = this.second as CartViewModel
                    val quantity = line.quantity
                    // Quantity 3 leads to updateQuantity(2, id). Quantity 1, or any value below 2,
                    // removes the line, so the quantity never reaches zero.
                    if (quantity > 1) {
                        cart.updateQuantity(quantity - 1, id)
                    } else {
                        cart.removeFromCart(id)
                    }
                }
                return Unit
            }

            7 -> {
                (this.second as MutableState<Any?>).value = (this.first as CheckoutSavedAddress).id
                return Unit
            }

            8 -> {
                (this.second as MutableState<Any?>).value = (this.first as CategoryDto).id
                return Unit
            }

            9 -> {
                val website = (this.first as StoreDetailState).store?.website
                // Only non-blank links are opened.
                val nonBlankUrl = website?.trim()?.takeIf { it.isNotEmpty() }
                // Surrounding whitespace is trimmed before the link is opened. runCatching catches
                // any exception from openUri and drops it, so no failure is reported.
                if (nonBlankUrl != null) {
                    val uriHandler = this.second as UriHandler
                    runCatching {
                        uriHandler.openUri(nonBlankUrl)
                    }
                }
                return Unit
            }

            // Clears the text state first, then passes an empty string to the handler.
            10 -> {
                (this.second as MutableState<String>).value = ""
                (this.first as SlotSelectionHandler).invoke("")
                return Unit
            }

            // If the keyboard controller is null, only the close action runs.
            11 -> {
                (this.first as SoftwareKeyboardController?)?.hide()
                (this.second as CloseAction).invoke()
                return Unit
            }

            12 -> {
                (this.first as (Any?) -> Any?).invoke((this.second as OrderItemDto).orderId)
                return Unit
            }

            13 -> {
                val product = this.first as ProductDto?
                if (product != null) {
                    val name = product.name
                    // The text is the name, a line break and the price with its fraction dropped
                    // by toInt, followed by the currency sign. For example, a price of 1999.9
                    // gives 1999.
                    val text = "$name\n${product.price.toInt()} \u20bd"
                    val context = this.second as Context
                    // Any exception while building or starting the chooser is caught and ignored.
                    runCatching {
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "text/plain"
                        intent.putExtra(Intent.EXTRA_SUBJECT, name)
                        intent.putExtra(Intent.EXTRA_TEXT, text)
                        // The context may not be an Activity, so the chooser intent needs a new task.
                        val chooser = Intent.createChooser(intent, null)
                        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(chooser)
                    }
                }
                return Unit
            }

            // Starts a coroutine in the captured scope with the snackbar host state and returns
            // without waiting for it.
            14 -> {
                (this.first as CoroutineScope).launch(block = c2.l0_2(this.second as SnackbarHostState, null, 4))
                return Unit
            }

            15 -> {
                (this.first as ViewModelActionLambda).invoke(this.second as ProductDto)
                return Unit
            }

            16 -> {
                (this.first as ActionHandler).invoke(this.second as ServiceOfferingDto)
                return Unit
            }

            17 -> {
                // The state's current value is read on each call, so every invocation builds a new
                // provider over the latest content. That provider is returned instead of Unit.
                val content = (this.first as State<*>).value as LazyLayoutIntervalContent<androidx.compose.foundation.pager.PagerIntervalContent>
                val state = this.second as PagerState
                val keyIndexMap = c2.a0_2(state.c.f.value, content)
                return PagerLazyLayoutItemProvider(state, content, keyIndexMap)
            }

            18 -> {
                // A non-null rect is returned unchanged. Otherwise the coordinator is checked, and
                // either a value built from its size or null is returned, so callers must accept
                // null.
                val rect = this.first as Rect?
                if (rect == null) {
                    val coordinator = (this.second as NodeCoordinator).takeIf { it.U0().m }
                    if (coordinator != null) {
                        val size = c6.f_2.v0(coordinator.c)
                        return n0.n0_2.b(0L, size)
                    }
                    return null
                }
                return rect
            }

            19 -> {
                (this.second as MutableState<Any?>).value = (this.first as BillingPlanDto).id
                return Unit
            }

            // The store may be null, and null is then stored in the state.
            20 -> {
                (this.second as MutableState<StoreDto?>).value = this.first as StoreDto?
                return Unit
            }

            21 -> {
                // Works like case 9 without the blank check: the uri is opened as given, and any
                // failure is swallowed.
                val uriHandler = this.first as UriHandler
                val uri = this.second as String
                runCatching {
                    uriHandler.openUri(uri)
                }
                return Unit
            }

            22 -> {
                // The visible state is set to false before the action runs, so the action already
                // sees it hidden.
                val visible = this.second as MutableState<Boolean>
                val closeIcon = OrderIcons.close
                visible.value = false
                (this.first as OrderAction).invoke()
                return Unit
            }

            // Focus is cleared before the order action is invoked.
            23 -> {
                (this.first as FocusManager).clearFocus()
                (this.second as OrderAction).invoke()
                return Unit
            }

            24 -> {
                (this.first as OrderItemCallback).invoke(this.second as ServiceEngineerDto)
                return Unit
            }

            25 -> {
                (this.first as OrderItemCallback).invoke(this.second as ServiceOrderDto)
                return Unit
            }

            26 -> {
                (this.first as OrderRowCallback).invoke(this.second as ServiceOrderDto)
                return Unit
            }

            27 -> {
                (this.first as StoreActionHandler).invoke(this.second as StoreDto)
                return Unit
            }

            28 -> {
                (this.first as OrderViewModel).openOrder((this.second as ServiceEngineerOrderRowDto).orderId)
                return Unit
            }

            else -> {
                (this.first as OrderItemCallback).invoke(this.second as String)
                return Unit
            }
        }
    }
}
