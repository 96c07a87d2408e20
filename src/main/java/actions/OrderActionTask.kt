package actions

import android.content.Context
import android.widget.Toast
import app.checkout.CartViewModel
import app.marketplace.OrderDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Puts an order's goods into the cart again (ActionHandler kind 11, "repeat order"), each line with
 * its ordered quantity. A product not loaded in the catalog is fetched; a line whose product can't
 * be had is skipped. A toast tells how many lines went into the cart.
 */
class OrderActionTask(
    private val order: OrderDto,
    private val context: Context,
    private val viewModel: CartViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var added = 0
        for (item in order.items) {
            val product = viewModel.findProduct(item.productId)
                ?: runCatching { viewModel.repo.api.getProduct(item.productId) }.getOrNull()
                ?: continue
            withContext(Dispatchers.Main) {
                repeat(item.quantity.coerceAtLeast(1)) { viewModel.addToCart(product) }
            }
            added++
        }
        val text = if (added == 0) "Товары заказа недоступны" else "Добавлено в корзину: $added"
        withContext(Dispatchers.Main) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }
    }
}
