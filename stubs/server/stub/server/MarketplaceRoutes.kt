// Stand-in for the app's backend, marketplace part (not available here): stores, categories,
// products with search and filters, reviews, and the customer's orders, held in memory. A checkout prices
// the order from this catalogue, less a known promo code's discount, and hands out a payment URL that is never paid.
// A store with an admin is that admin's store, and its orders are the ones WorkspacesRoutes lists and moves.
package stub.server

import java.time.Duration
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse

class MarketplaceRoutes(private val backend: BackendStub) : (BackendStub.Call) -> MockResponse? {
    /** hours: day ("monday" ...) to "09:00-21:00"; a day left out is a day off. The admin edits the vars. */
    class Store(
        val id: String,
        var name: String,
        var address: String = "",
        val categories: List<String> = emptyList(),
        val hours: Map<String, String> = emptyMap(),
        val adminEmail: String? = null,
    ) {
        var description = ""
        var phone = ""
        var email = ""
        /** Where the store is, for the store map; a list asked for near a point gives its distance. */
        var latitude: Double? = null
        var longitude: Double? = null
    }

    class Category(val id: String, val name: String)

    class Product(
        val id: String,
        val storeId: String,
        val categoryId: String,
        val name: String,
        val price: Double,
        var stock: Int = 10,
        val description: String = "",
    )

    class Review(val productId: String, val userEmail: String, val rating: Int, val comment: String?)

    class Line(val productId: String, val name: String, val quantity: Int, val unitPrice: Double)

    class Order(
        val id: String,
        val number: String,
        val userEmail: String,
        val storeId: String,
        val lines: List<Line>,
        var status: String = "pending",
        val deliveryType: String = "pickup",
        val address: JsonElement = JsonNull,
        val recipientName: String? = null,
        val recipientPhone: String? = null,
        val trackingKey: String = "",
        val paymentId: String = UUID.randomUUID().toString(),
        val createdAt: Instant = Instant.now(),
        val discount: Double = 0.0,
    ) {
        val subtotal get() = lines.sumOf { it.unitPrice * it.quantity }
        val total get() = maxOf(0.0, subtotal - discount)
    }

    /** A home promo block; linkType "external" opens externalUrl, "category"/"store" name targetId. */
    class PromoBlock(val id: String, val title: String, val buttonLabel: String, val linkType: String = "none", val targetId: String? = null, val externalUrl: String? = null)

    /** Insertion order is the order the app sees. */
    val stores = linkedMapOf<String, Store>()
    val categories = linkedMapOf<String, Category>()
    val products = linkedMapOf<String, Product>()
    val reviews = mutableListOf<Review>()
    val orders = ConcurrentHashMap<String, Order>()
    val promoBlocks = mutableListOf<PromoBlock>()
    /** Promo code (upper case) to its discount in roubles. */
    val promoCodes = linkedMapOf<String, Double>()

    companion object {
        fun of(backend: BackendStub): MarketplaceRoutes = backend.area()
    }

    override fun invoke(c: BackendStub.Call): MockResponse? = with(backend) {
        val parts = c.path.split('/')
        when {
            c.method == "GET" && c.path == "stores" -> ok(buildJsonObject {
                put("stores", JsonArray(stores.values.map { storeJson(it, c.query["lat"]?.toDouble(), c.query["lng"]?.toDouble()) }))
                put("pagination", page(stores.size))
            })
            c.method == "GET" && parts.size == 2 && parts[0] == "stores" ->
                stores[parts[1]]?.let { ok(storeJson(it)) } ?: error(404, "Магазин не найден")
            c.method == "GET" && c.path == "categories" -> ok(JsonArray(categories.values.map {
                buildJsonObject { put("_id", it.id); put("name", it.name) }
            }))
            c.method == "GET" && c.path == "products" -> products(c)
            c.method == "GET" && parts.size == 2 && parts[0] == "products" ->
                products[parts[1]]?.let { ok(productJson(it)) } ?: error(404, "Товар не найден")
            c.method == "POST" && c.path == "reviews" -> authed(c) { user ->
                val product = products[c.str("productId")] ?: return@authed error(404, "Товар не найден")
                val rating = c.body["rating"]?.jsonPrimitive?.intOrNull ?: 0
                if (rating !in 1..5) return@authed error(400, "Оценка от 1 до 5")
                reviews += Review(product.id, user.email, rating, c.body["comment"]?.jsonPrimitive?.contentOrNull)
                ok(buildJsonObject { put("id", "r${reviews.size}"); put("rating", rating); put("ok", true) })
            }
            c.method == "GET" && c.path == "settings/home-banner" -> ok(JsonObject(emptyMap()))
            c.method == "GET" && c.path == "settings/promo-blocks" -> ok(buildJsonObject {
                put("blocks", JsonArray(promoBlocks.mapIndexed { i, b ->
                    buildJsonObject {
                        put("id", b.id); put("sortOrder", i); put("enabled", true); put("title", b.title); put("buttonLabel", b.buttonLabel)
                        put("linkType", b.linkType); put("targetId", b.targetId); put("externalUrl", b.externalUrl)
                    }
                }))
            })
            c.method == "GET" && c.path in setOf("salt-carousel/feed", "filter-carousel/feed") ->
                ok(buildJsonObject { put("items", JsonArray(emptyList())) })
            c.method == "POST" && c.path == "orders/checkout/init" -> authed(c) { checkout(it, c) }
            c.method == "GET" && c.path == "orders/my" -> authed(c) { user ->
                val key = c.query["trackingKey"]
                ok(ordersJson { it.userEmail == user.email || (!key.isNullOrEmpty() && it.trackingKey == key) })
            }
            c.method == "GET" && c.path == "orders/my/unpaid-pending" -> authed(c) { user ->
                ok(ordersJson { it.userEmail == user.email && it.status == "pending" })
            }
            parts.size >= 2 && parts[0] == "orders" -> authed(c) { user ->
                // The customer's own order; its store's admin reads it too.
                val order = orders[parts[1]]?.takeIf { it.userEmail == user.email || (c.method == "GET" && parts.size == 2 && stores[it.storeId]?.adminEmail == user.email) }
                    ?: return@authed error(404, "Заказ не найден")
                when ("${c.method} ${parts.drop(2).joinToString("/")}") {
                    "GET " -> ok(orderJson(order))
                    "PATCH cancel-by-client" -> {
                        if (order.status != "pending") return@authed error(409, "Заказ нельзя отменить")
                        order.status = "cancelled"
                        order.lines.forEach { line -> products[line.productId]?.let { it.stock += line.quantity } }
                        ok(message("Заказ отменён"))
                    }
                    "POST resume-payment" -> ok(buildJsonObject { put("order", orderJson(order)); put("payment", paymentJson(order)) })
                    // The payment is never made here: the status stays pending.
                    "POST payment-confirm" -> ok(buildJsonObject {
                        put("order", orderJson(order))
                        put("payment", buildJsonObject { put("paymentId", order.paymentId); put("status", "pending"); put("paid", false) })
                    })
                    else -> error(404, "not found: ${c.method} /${c.path}")
                }
            }
            else -> null
        }
    }

    private fun page(total: Int) = buildJsonObject { put("page", 1); put("limit", total); put("total", total); put("pages", 1) }

    private fun products(c: BackendStub.Call): MockResponse {
        val search = c.query["search"]?.trim()?.lowercase().orEmpty()
        val category = c.query["categoryId"].orEmpty()
        if (search.isNotEmpty()) backend.logLine("search \"$search\" limit ${c.query["limit"]}")
        val found = products.values.filter { p ->
            (c.query["storeId"].isNullOrEmpty() || p.storeId == c.query["storeId"]) &&
                (category.isEmpty() || p.categoryId == category || categories[p.categoryId]?.name == category) &&
                (search.isEmpty() || p.name.lowercase().contains(search) || p.description.lowercase().contains(search)) &&
                (c.query["minPrice"]?.toDoubleOrNull()?.let { p.price >= it } ?: true) &&
                (c.query["maxPrice"]?.toDoubleOrNull()?.let { p.price <= it } ?: true)
        }
        val limit = c.query["limit"]?.toIntOrNull() ?: found.size.coerceAtLeast(1)
        val pageNo = c.query["page"]?.toIntOrNull() ?: 1
        return backend.ok(buildJsonObject {
            put("products", JsonArray(found.drop((pageNo - 1) * limit).take(limit).map(::productJson)))
            put("pagination", page(found.size))
        })
    }

    private fun checkout(user: BackendStub.User, c: BackendStub.Call): MockResponse = with(backend) {
        val store = stores[c.str("storeId")] ?: return error(404, "Магазин не найден")
        val items = c.body["items"]?.jsonArray.orEmpty()
        if (items.isEmpty()) return error(400, "Корзина пуста")
        val deliveryType = c.body["deliveryOption"]?.jsonObject?.get("type")?.jsonPrimitive?.contentOrNull ?: "pickup"
        val address = c.body["deliveryAddress"] ?: JsonNull
        if (deliveryType != "pickup" && address !is JsonObject) return error(400, "Укажите адрес доставки")
        val key = c.str("clientTrackingKey")
        if (key.isEmpty()) return error(400, "clientTrackingKey обязателен")
        // Priced from this catalogue, not from the prices the phone sent.
        val lines = items.map { it.jsonObject }.map { item ->
            val product = products[item["productId"]?.jsonPrimitive?.contentOrNull.orEmpty()]
                ?.takeIf { it.storeId == store.id } ?: return error(400, "Товар не найден")
            val quantity = item["quantity"]?.jsonPrimitive?.intOrNull ?: 0
            if (quantity < 1) return error(400, "Неверное количество")
            if (quantity > product.stock) return error(409, "Недостаточно товара: ${product.name}")
            Line(product.id, product.name, quantity, product.price)
        }
        // A promo code counts only if this stand-in knows it; its discount is this one's, not the phone's.
        val code = c.body["pricing"]?.jsonObject?.get("promoCode")?.jsonPrimitive?.contentOrNull?.trim()?.uppercase()
        val discount = if (code.isNullOrEmpty()) 0.0 else promoCodes[code] ?: return error(400, "Промокод не найден")
        lines.forEach { line -> products.getValue(line.productId).stock -= line.quantity }
        val id = UUID.randomUUID().toString().replace("-", "").take(24)
        val order = Order(
            id, "FX-${1000 + orders.size + 1}", user.email, store.id, lines,
            deliveryType = deliveryType, address = address, trackingKey = key,
            recipientName = c.body["recipientName"]?.jsonPrimitive?.contentOrNull,
            recipientPhone = c.body["recipientPhone"]?.jsonPrimitive?.contentOrNull,
            discount = discount,
        )
        orders[id] = order
        logLine("order ${order.number} for ${user.email}: ${order.total}")
        ok(buildJsonObject { put("order", orderJson(order)); put("payment", paymentJson(order)) })
    }

    private fun storeJson(s: Store, fromLat: Double? = null, fromLng: Double? = null) = buildJsonObject {
        put("_id", s.id)
        put("name", s.name)
        put("address", s.address)
        val lat = s.latitude
        val lng = s.longitude
        if (lat != null && lng != null) {
            put("location", buildJsonObject { put("latitude", lat); put("longitude", lng) })
            if (fromLat != null && fromLng != null) put("distanceKm", distanceKm(fromLat, fromLng, lat, lng))
        }
        put("categories", JsonArray(s.categories.map(::JsonPrimitive)))
        put("workingHours", buildJsonObject {
            s.hours.forEach { (day, span) ->
                put(day, buildJsonObject { put("isOpen", true); put("openTime", span.substringBefore('-')); put("closeTime", span.substringAfter('-')) })
            }
        })
        put("deliveryOptions", buildJsonArray {
            add(buildJsonObject { put("type", "pickup"); put("price", 0.0); put("isAvailable", true) })
            add(buildJsonObject { put("type", "delivery"); put("price", 0.0); put("isAvailable", true) })
        })
        put("paymentMethods", buildJsonArray { add(buildJsonObject { put("type", "online"); put("isAvailable", true) }) })
    }

    /** Great-circle distance on a sphere of the Earth's mean radius. */
    private fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = Math.sin(dLat / 2).let { it * it } +
            Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2).let { it * it }
        return 2 * 6371.0 * Math.asin(Math.sqrt(a))
    }

    private fun productJson(p: Product) = buildJsonObject {
        put("_id", p.id)
        put("storeId", p.storeId)
        put("categoryId", p.categoryId)
        put("name", p.name)
        put("description", p.description)
        put("price", p.price)
        put("stockQuantity", p.stock)
        put("isAvailable", p.stock > 0)
        // An admin-made product's images (main image first), as WorkspacesRoutes keeps them.
        WorkspacesRoutes.of(backend).productImages[p.id]?.let { put("mainImage", it.firstOrNull()); put("images", JsonArray(it.drop(1).map { url -> JsonPrimitive(url) })) }
        val rated = reviews.filter { it.productId == p.id }
        put("reviewCount", rated.size)
        put("rating", if (rated.isEmpty()) 0.0 else rated.sumOf { it.rating }.toDouble() / rated.size)
    }

    private fun paymentJson(o: Order) = buildJsonObject {
        put("paymentId", o.paymentId)
        put("paymentUrl", "https://pay.stand-in.invalid/${o.paymentId}")
        put("status", "pending")
        put("flow", "single_stage")
    }

    private fun ordersJson(filter: (Order) -> Boolean) =
        buildJsonObject { put("orders", JsonArray(orders.values.filter(filter).map(::orderJson))) }

    private fun orderJson(o: Order) = buildJsonObject {
        put("id", o.id)
        put("_id", o.id)
        put("orderNumber", o.number)
        put("storeId", o.storeId)
        put("items", JsonArray(o.lines.mapIndexed { i, l ->
            buildJsonObject {
                put("id", "${o.id}-$i")
                put("productId", l.productId)
                put("productName", l.name)
                put("quantity", l.quantity)
                put("unitPrice", l.unitPrice)
                put("totalPrice", l.unitPrice * l.quantity)
            }
        }))
        put("status", o.status)
        put("totalAmount", o.total)
        put("subtotalAmount", o.subtotal)
        put("deliveryAddress", o.address)
        put("deliveryOption", buildJsonObject { put("type", o.deliveryType) })
        put("paymentMethod", buildJsonObject { put("type", "online"); put("status", "pending") })
        put("paymentSummary", buildJsonObject { put("isPaid", false); put("status", "pending") })
        put("paymentGateway", buildJsonObject { put("paymentId", o.paymentId); put("paymentUrl", "https://pay.stand-in.invalid/${o.paymentId}") })
        put("requiresPayment", o.status == "pending")
        put("canPayOnline", o.status == "pending")
        // An unpaid order waits an hour for its payment.
        if (o.status == "pending") put("paymentExpiresInSeconds", maxOf(0L, 3600 - Duration.between(o.createdAt, Instant.now()).seconds))
        put("recipientName", o.recipientName?.let(::JsonPrimitive) ?: JsonNull)
        put("recipientPhone", o.recipientPhone?.let(::JsonPrimitive) ?: JsonNull)
    }
}

/** The marketplace state of this stand-in, for tests to seed and read. */
val BackendStub.marketplace: MarketplaceRoutes get() = MarketplaceRoutes.of(this)
