/*
 * Holds the marketplace screen state in one Compose state value and keeps the cart in it in step
 * with the local cache. Every change goes through update, which applies a transform to the current
 * state and writes the result back; each cart mutation then saves the new line list to localStore.
 * Loads launched in viewModelScope fill stores, categories, products, banners and search results,
 * and load reprices cart lines from freshly fetched products. submitOrder turns one store's cart
 * lines and a CheckoutSubmission into a checkout request and returns the API's answer.
 */
package app.checkout

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.marketplace.AddressDto
import app.marketplace.CheckoutInitRequestDto
import app.marketplace.DeliveryOptionDto
import app.marketplace.HomeBannerDto
import app.marketplace.MarketplaceCache
import app.marketplace.MarketplaceCartLine
import app.marketplace.MarketplaceRepository
import app.marketplace.OrderLinePayload
import app.marketplace.OrderPricingPayloadDto
import app.marketplace.PaymentMethodDto
import app.marketplace.ProductDto
import app.marketplace.StoreDto
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import java.util.UUID

class CartViewModel(
    val repo: MarketplaceRepository,
    val localStore: MarketplaceCache
) : ViewModel() {
    /**
     * The cart is read from the cache once, at construction; every other field starts at its
     * MarketplaceUiState default.
     */
    private val _state = mutableStateOf(
        MarketplaceUiState(
            cartItems = localStore.loadCart()
        )
    )
    val state: MarketplaceUiState
        get() = _state.value

    private var fetchProductsJob: Job? = null
    val searchJob: Job? get() = fetchProductsJob
    val uiState get() = _state

    /**
     * There is no replay: with no collector an emission is simply dropped. With a slow collector,
     * one emission waits in the buffer and further tryEmit calls return false instead of
     * suspending.
     */
    private val _cartUpdates = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Emits once each time addToCart has changed the cart. */
    val cartUpdates: SharedFlow<Unit> = _cartUpdates

    /** Reads the saved cart again; the store drops a cart older than 48 h and keys it by user. */
    fun loadCart() = update { it.copy(cartItems = localStore.loadCart()) }

    fun removeFromCart(itemId: String) = removeItem(itemId)

    init {
        update { it.copy() }
    }

    /**
     * Merges by product id. A product already in the cart gets its quantity raised by one;
     * otherwise a new line is appended with a random id, quantity 1 and the product's current
     * price. State is updated before the cache is saved, and cartUpdates fires in both cases.
     */
    fun addToCart(product: ProductDto) {
        val productName = product.name
        val price = product.price
        val originalPrice = product.originalPrice
        val imageURL = product.getDisplayImage()
        // A blank description is stored as null.
        val desc = product.description.takeIf { it.isBlank() == false }
        // Only the first line with this product id is considered. The map below matches on that
        // line's own id, so for example quantity 2 becomes 3 on that line alone.
        val existing = state.cartItems.find { it.productId == product.id }
        if (existing != null) {
            val updated = state.cartItems.map { if (it.id == existing.id) it.copy(quantity = it.quantity + 1) else it }
            update { currentState -> currentState.copy(cartItems = updated) }
            localStore.saveCart(updated)
        } else {
            val newItem = MarketplaceCartLine(
                id = UUID.randomUUID().toString(),
                productId = product.id,
                storeId = product.storeId,
                quantity = 1,
                addedAtEpochMs = System.currentTimeMillis(),
                productName = productName,
                price = price,
                originalPrice = originalPrice,
                imageURL = imageURL,
                productDescription = desc
            )
            val newCart = state.cartItems + newItem
            update { currentState -> currentState.copy(cartItems = newCart) }
            localStore.saveCart(newCart)
        }
        _cartUpdates.tryEmit(Unit)
    }

    /**
     * Runs two unfiltered store requests one after the other: the first fills stores, the second
     * allStores. Each failure is swallowed on its own, so one failing leaves the other's field
     * untouched.
     */
    fun loadStores() {
        viewModelScope.launch {
            try {
                val response = repo.api.getStores(null, null, null, null, null, null, null, null, null)
                update { it.copy(stores = response.stores) }
            } catch (ignored: Exception) {
            }
            try {
                val resp = repo.api.getStores(null, null, null, null, null, null, null, null, null)
                val detailed = resp
                update {
                    currentState ->
                    currentState.copy(allStores = detailed.stores)
                }
            } catch (ignored: Exception) {
            }
        }
    }

    companion object {
        /**
         * Reprices cart lines from fetched products matched by product id; lines with no match
         * keep their prices. Example: a line at 100 struck from 120 and a product at 90 with no
         * originalPrice becomes 90 struck from 120, because a missing product originalPrice keeps
         * the line's own.
         */
        private fun applyProductPrices(ref: CartViewModel, fetched: List<ProductDto>) {
            if (ref.state.cartItems.isEmpty()) return
            if (fetched.isEmpty()) return
            val map = fetched.associateBy { it.id }
            // Set only when some line differs, so an unchanged cart causes no state write and no
            // cache save.
            var changed = false
            val repriced = ref.state.cartItems.map {
            line ->
            val pid = line.productId
            val curOriginal = line.originalPrice
            val p = map.get(pid) ?: return@map line
            val targetPrice = p.price
            val targetOrig = p.originalPrice ?: curOriginal
            val sameFinal = line.price == targetPrice
            val sameStruck = curOriginal == targetOrig
            if (sameFinal && sameStruck) {
                line
            } else {
                changed = true
                line.copy(price = targetPrice, originalPrice = targetOrig)
            }
            }
            if (changed) {
                ref.update { currentState -> currentState.copy(cartItems = repriced) }
                ref.localStore.saveCart(repriced)
            }
        }
    }

    /**
     * Looks in loaded products first, then in search results; returns null when neither holds the
     * id.
     */
    fun findProduct(productId: String): ProductDto? {
        state.products.find { it.id == productId }?.let { return it }
        return state.searchResultProducts.find { it.id == productId }
    }

    fun linePrice(line: MarketplaceCartLine): Double {
        val product = findProduct(line.productId)
        // Falls back step by step whenever a price is not positive. Product price 0 with line
        // price 150 gives 150; an unknown product with line price 0 gives 0.
        return product?.price?.takeIf { it > 0.0 } ?: line.price.takeIf { it > 0.0 } ?: 0.0
    }

    /**
     * Only lines of this store are ordered, and having none throws IllegalArgumentException before
     * any request is made. Payment is the first available method, or a default PaymentMethodDto.
     */
    suspend fun submitOrder(store: StoreDto, submission: CheckoutSubmission): Any {
        val lines = state.cartItems.filter { it.storeId == store.id }
        if (lines.isEmpty()) throw IllegalArgumentException("Корзина пуста")
        val payment = store.paymentMethods.find { it.isAvailable } ?: PaymentMethodDto()
        // Pickup takes the first available pickup option, and courier takes the first available
        // delivery or express option. With no match, a bare option of the wanted type is sent.
        val delivery = if (submission.isPickup) {
            store.deliveryOptions.find { it.type == "pickup" && it.isAvailable } ?: DeliveryOptionDto(type = "pickup")
        } else {
            store.deliveryOptions.find { (it.type == "delivery" || it.type == "express") && it.isAvailable } ?: DeliveryOptionDto(type = "delivery")
        }
        // The subtotal sums pre-discount prices. The line's own originalPrice wins whenever it is
        // set; otherwise the product's originalPrice is used when it is above the unit price;
        // otherwise the unit price is used. Example: unit price 80, no line originalPrice, product
        // originalPrice 100 and quantity 2 give 200.
        val totalList = lines.sumOf {
            val p = linePrice(it)
            val striked = findProduct(it.productId)?.originalPrice?.takeIf { top -> top > p }
            val orig = it.originalPrice ?: striked
            (orig ?: p) * it.quantity
        }
        val linesPayload = lines.map {
            val p = linePrice(it)
            val striked = findProduct(it.productId)?.originalPrice?.takeIf { top -> top > p }
            val orig = it.originalPrice ?: striked ?: p
            // id carries the cart line id, not the product id. originalPrice is never
            // null because it falls back to the unit price.
            OrderLinePayload(
                id = it.id,
                productId = it.productId,
                storeId = it.storeId,
                quantity = it.quantity,
                addedAt = it.addedAtEpochMs,
                productName = it.productName,
                price = p,
                originalPrice = orig,
                imageURL = it.imageURL,
                productDescription = it.productDescription
            )
        }
        // An address is sent only for courier orders that carry a courier payload; the street is
        // the trimmed full address.
        val address = if (!submission.isPickup && submission.courier != null) {
            AddressDto(
                street = submission.courier.address.fullAddress.trim(),
                city = if ("Москва".isBlank()) "—" else "Москва"
            )
        } else null
        // Pickup always sends the fixed pickup note. For courier, the trimmed comment and the
        // leave-at-door text are joined by a newline, so comment ' ring ' with leaveAtDoor gives
        // 'ring' followed by the door text. An empty result or a missing courier payload gives
        // null.
        val courierNotes: String? = if (submission.isPickup) {
            "Самовывоз"
        } else {
            val c = submission.courier
            if (c != null) {
                val sb = StringBuilder()
                c.comment?.trim()?.takeIf(String::isNotEmpty)?.let { sb.append(it) }
                if (c.leaveAtDoor) {
                    if (sb.length > 0) sb.append("\n")
                    sb.append("Оставить у двери")
                }
                sb.toString().trim().takeIf(String::isNotEmpty)
            } else null
        }
        // Notes and recipient fields are trimmed and sent as null when empty. Recipient fields
        // come from the pickup fields or from the courier payload, matching the chosen mode.
        val generalNotes = submission.notes?.trim()?.takeIf(String::isNotEmpty)
        val recipientName = (if (submission.isPickup) submission.pickupRecipientName else submission.courier?.recipientName)
            ?.trim()
            ?.takeIf(String::isNotEmpty)
        val recipientPhone = (if (submission.isPickup) submission.pickupRecipientPhone else submission.courier?.recipientPhone)
            ?.trim()
            ?.takeIf(String::isNotEmpty)
        val request = CheckoutInitRequestDto(
            storeId = store.id,
            items = linesPayload,
            deliveryAddress = address,
            deliveryOption = delivery,
            paymentMethod = payment,
            notes = generalNotes,
            recipientName = recipientName,
            recipientPhone = recipientPhone,
            deliveryNote = courierNotes,
            // A stored key shorter than 8 characters is replaced by a fresh random one.
            clientTrackingKey = localStore.userScopedKey("order_tracking_key").let {
                val p = it
                val prefs = localStore.prefs
                val existing = (prefs.getString(p, null)
                    ?.trim()
                    ?.let { trimmed -> trimmed.takeIf {
                    value -> value.length >= 8
                    } } ?: "")
                // A generated key is saved under the user-scoped name, so later orders by the same
                // user send the same key.
                if (existing.length >= 8) existing else UUID.randomUUID().toString().let {
                    generated ->
                    prefs.edit().putString(p, generated).apply()
                    generated
                }
            },
            pricing = OrderPricingPayloadDto(
                subtotalAmount = totalList,
                promoDiscountAmount = submission.promoDiscountAmount,
                promoCode = submission.promoCode
            )
        )
        // Sends the request and returns the API's answer as is; exceptions from the call reach the
        // caller.
        return repo.api.initCheckout(request)
    }

    /**
     * Search text and coordinates are read before the coroutine starts, so later edits do not
     * affect this run. isLoading is set and error cleared at once, and isLoading is cleared on
     * both success and failure.
     */
    fun fetchProducts() {
        val search = state.searchText.takeIf { it.isBlank() == false }
        val lat = state.userLat
        val lng = state.userLng
        update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            try {
                val storesResp = repo.api.getStores(lat, lng, null, null, null, null, null, null, null)
                update { it.copy(stores = storesResp.stores) }
                // Makes one getStore request per store, one after another; a failing store maps to
                // an empty category list. The key is the id returned by getStore.
                val mapping = storesResp.stores.associate { s ->
                    try {
                        val r = repo.api.getStore(s.id)
                        r.id to r.categories
                    } catch (ignored: Exception) {
                        s.id to emptyList<String>()
                    }
                }
                var combined = mapping.values.flatten().map { it.trim() }.distinct()
                // When no store details yield categories, the names from the store list are used,
                // trimmed but not deduplicated.
                if (combined.isEmpty()) {
                    combined = storesResp.stores.flatMap { it.categories }.map { it.trim() }
                }
                update { it.copy(categories = combined) }
                // A failure of this request is swallowed, leaving products as they were.
                try {
                    val searchPicks = repo.api.getProducts(null, null, null, 60, null)
                    update { it.copy(products = searchPicks.products) }
                } catch (ignored: Exception) {
                }
                // The check reads the state, so products still present from an earlier load skip
                // the per-category requests. In this loop a failing request aborts the whole run
                // into the outer catch, which records the error.
                if (state.products.isEmpty()) {
                    val acc = ArrayList<List<ProductDto>>(combined.size)
                    for (c in combined) {
                        val list = ArrayList<ProductDto>()
                        val prodResp = repo.api.getProducts(null, c, search, null, null)

                        list.addAll(prodResp.products)
                        acc.add(list)
                    }
                    // Merges the per-category results, keeping the first product for each id.
                    val flattened = acc.flatten().distinctBy { it.id }
                    update { it.copy(products = flattened) }
                }
                update { it.copy(isLoading = false) }
            } catch (e: Exception) {
                update { it.copy(isLoading = false, error = e.message) }
            }
        }
    }

    /**
     * A blank query sends no request and sets a prompt message as the error. Otherwise suggestions
     * are cleared, loading is set and the trimmed query is sent. An exception without a message
     * falls back to a fixed error text.
     */
    fun searchProducts() {
        val q = state.searchText.trim()
        if (q.isEmpty()) {
            update { it.copy(searchResultProducts = emptyList(), searchResultsError = "Введите запрос") }
            return
        }
        update { it.copy(searchSuggestions = emptyList(), searchResultsLoading = true, searchResultsError = null) }
        viewModelScope.launch {
            try {
                val searchResp = repo.api.getProducts(null, null, q, 50, 1)
                update {
                    currentState ->
                    currentState.copy(
                        searchResultProducts = searchResp.products,
                        searchResultsLoading = false
                    )
                }
            } catch (e: Exception) {
                update {
                    currentState ->
                    currentState.copy(
                        searchResultsLoading = false,
                        searchResultsError = e.message ?: "Ошибка поиска"
                    )
                }
            }
        }
    }

    /**
     * Drops every line of that store and saves the remaining cart.
     */
    fun removeStore(storeId: String) {
        val updated = state.cartItems.filter { it.storeId != storeId }
        update { currentState -> currentState.copy(cartItems = updated) }
        localStore.saveCart(updated)
    }

    /**
     * Prefers stores, which fetchProducts fills from a request carrying the user's coordinates,
     * over allStores.
     */
    fun findStore(storeId: String): StoreDto? {
        return state.stores.find { it.id == storeId }
            ?: state.allStores.find { it.id == storeId }
    }

    /**
     * A first call, with no categories, stores or products, delegates to fetchProducts; later
     * calls refresh in the background. loadStores runs in both cases, right away and alongside the
     * launched work.
     */
    fun load() {
        if (state.categories.isEmpty() && state.stores.isEmpty() && state.products.isEmpty()) {
            fetchProducts()
        } else {
            viewModelScope.launch {
                try {
                    // coroutineScope waits for all three requests. Each one catches its own
                    // failure, so one failing neither cancels the others nor stops the update.
                    coroutineScope {
                        val categoriesDef = async {
                            try {
                                repo.api.getCategories().map { c -> c.name }
                            } catch (ignored: Exception) {
                                emptyList()
                            }
                        }
                        val homeDef = async {
                            try {
                                repo.api.getHomeBanner()
                            } catch (ignored: Exception) {
                                null
                            }
                        }
                        val marketDef = async {
                            try {
                                repo.api.getPromoBlocks()
                            } catch (ignored: Exception) {
                                null
                            }
                        }
                        val categories = categoriesDef.await()
                        val home = homeDef.await()
                        val market = marketDef.await()
                        // A banner and promo blocks already shown are kept; categories
                        // are always replaced with this result.
                        update {
                            // Example: a banner still equal to the default HomeBannerDto() is
                            // replaced by the fetched one when that is not null.
                            val banner = if (it.homeBanner != HomeBannerDto()) it.homeBanner else home ?: it.homeBanner
                            val promoBlocks = (it.promoBlocks.ifEmpty { market?.blocks ?: it.promoBlocks })
                            it.copy(
                                categories = categories,
                                homeBanner = banner,
                                promoBlocks = promoBlocks,
                            )
                        }
                    }
                    // These two requests are not caught one by one. A failure skips the rest,
                    // including allStores, and records its message in error.
                    repo.api.getStores(null, null, null, null, null, null, null, null, null).stores.let {
                        storesList ->
                        update { curr -> curr.copy(stores = storesList) }
                    }
                    repo.api.getProducts(null, null, null, null, null).let {
                        resp ->
                        update { curr -> curr.copy(products = resp.products) }
                        // Cart lines are repriced only after the products in state have been
                        // replaced.
                        applyProductPrices(this@CartViewModel, resp.products)
                    }
                    try {
                        val all = repo.api.getStores(null, null, null, null, null, null, null, null, null)
                        update { curr -> curr.copy(allStores = all.stores) }
                    } catch (ignored: Exception) {
                    }
                } catch (e: Exception) {
                    update { curr -> curr.copy(error = e.message) }
                }
            }
        }
        loadStores()
    }

    fun removeItem(itemId: String) {
        val updated = state.cartItems.filter { it.id != itemId }
        update { currentState -> currentState.copy(cartItems = updated) }
        localStore.saveCart(updated)
    }

    /**
     * Quantities below 1 become 1, so 0 or -3 gives 1. An unknown id leaves the lines unchanged,
     * but they are still saved.
     */
    fun updateQuantity(quantity: Int, itemId: String) {
        val normalized = quantity.coerceAtLeast(1)
        val updated = state.cartItems.map { if (it.id == itemId) it.copy(quantity = normalized) else it }
        update { currentState -> currentState.copy(cartItems = updated) }
        localStore.saveCart(updated)
    }

    fun setQuantity(quantity: Int, itemId: String) = updateQuantity(quantity, itemId)

    /**
     * The transform always receives the current state, and its result replaces that state whole,
     * so transforms must copy every field they do not change.
     */
    fun update(transform: (MarketplaceUiState) -> MarketplaceUiState) {
        val newState = transform(state)
        _state.value = newState
    }

    fun updateState(transform: (MarketplaceUiState) -> MarketplaceUiState) = update(transform)

    /** Same repository as [repo] (callers of the shop form read it as repository). */
    val repository: MarketplaceRepository get() = repo

    /** Takes freshly loaded products in: cart lines are repriced from them (see applyProductPrices). */
    fun cacheProducts(products: List<ProductDto>) = applyProductPrices(this, products)

    fun refresh() = load()

    /** Reads the unpaid orders again, e.g. once an order's payment page was opened. */
    fun reloadUnpaidOrders() {
        // Runs a ParallelLoader built from this view model and 0 inside a coroutine of
        // viewModelScope.
        viewModelScope.launch { ParallelLoader(this@CartViewModel, 0)(this) }
    }

    /** Stores and products are fetched again around the new coordinates. */
    fun recalculateDelivery() = fetchProducts()
}

/** The search screens name this view model SearchViewModel. */
typealias SearchViewModel = CartViewModel
