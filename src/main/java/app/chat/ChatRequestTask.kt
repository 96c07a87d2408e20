package app.chat

import androidx.compose.runtime.MutableState
import app.data.dto.ServiceClient
import app.marketplace.MarketplaceRepository
import app.marketplace.ProductDto
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine bodies OrderSubmitAction launches: with a kind, a reason sent for order [orderId]
 * (kind 1: as a quick-reply template, saveStatusToken; else as a status, saveStatusItem); without
 * one, the product sheet's save (saveProductStatus). Each hands its states on in the order given.
 */
@Suppress("UNCHECKED_CAST")
class ChatRequestTask private constructor(private val body: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {
    constructor(
        saving: MutableState<*>, service: ServiceClient, orderId: String, code: String, scope: CoroutineScope,
        order: MutableState<*>, a: MutableState<*>, b: MutableState<*>, c: MutableState<*>, d: MutableState<*>,
        e: MutableState<*>, message: MutableState<*>, completion: Any?, kind: Int,
    ) : this({
        val save = if (kind == 1) ::saveStatusToken else ::saveStatusItem
        save(scope, saving.of(), order.of(), service, orderId, code, a.of(), b.of(), c.of(), d.of(), e.of(), message.of())
    })

    constructor(
        saving: MutableState<*>, error: MutableState<*>, repository: MarketplaceRepository, product: ProductDto,
        images: MutableState<*>, pending: MutableState<*>, title: MutableState<*>, description: MutableState<*>,
        price: MutableState<*>, stock: MutableState<*>, available: MutableState<*>, onSaved: () -> Unit, completion: Any?,
    ) : this({
        saveProductStatus(
            saving.of(), error.of(), repository, product, images.of(), pending.of(), title.of(), description.of(),
            price.of(), stock.of(), available.of(), onSaved,
        )
    })

    override suspend fun invoke(scope: CoroutineScope) = body()
}

@Suppress("UNCHECKED_CAST")
internal fun <T> MutableState<*>.of(): MutableState<T> = this as MutableState<T>
