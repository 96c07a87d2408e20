// Stand-in for the app's backend (not available here): the store admin's and the service
// engineer's paths. One world with the customers' routes: the admin's stores and their orders are
// the marketplace's (MarketplaceRoutes), and the engineers' service orders are the customers'
// bookings (BookingRoutes reads and adds to [WorkspacesRoutes.serviceOrders]). Every answer is
// computed from that state and the calendar blocks.
package stub.server

import java.time.Instant
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.putJsonObject
import okhttp3.mockwebserver.MockResponse

class WorkspacesRoutes(private val backend: BackendStub) : (BackendStub.Call) -> MockResponse? {
    companion object {
        /** The routes the stand-in built (a test seeds their state). */
        fun of(backend: BackendStub): WorkspacesRoutes = backend.area()
    }

    /** An invoice line (materials) of a service order. */
    class Item(val productId: String, val name: String, val quantity: Int, val unitPrice: Double)
    class ServiceOrder(
        val id: String,
        val engineerEmail: String,
        val customerEmail: String,
        val serviceTitle: String,
        val startAt: Instant,
        val priceRub: Int,
        val durationMinutes: Int = 60,
        var status: String = "pending",
        var commentPublic: String? = null,
        var noteInternal: String? = null,
    ) {
        /** The invoice (materials) and its payment status as the engineer set them. */
        var invoiceLines = listOf<Item>()
        var paymentStatus: String? = null
        val photos = mutableListOf<String>()
        var signature: String? = null
        var showWorkPhotos: Boolean? = null
        var checklistCompletedAt: Instant? = null
        var actPdfPath: String? = null
        var escalation: String? = null
        var escalatedAt: Instant? = null
        /** What the customer's booking gave (BookingRoutes). */
        var offeringSlug = serviceTitle.lowercase().replace(' ', '-')
        var customerNote: String? = null
        var serviceAddress: String? = null
        var review: JsonObject? = null
        var createdAt: Instant = Instant.now()
    }

    /** Hours an engineer is not available for booking. */
    class Block(val id: String, val engineerEmail: String, val startAt: Instant, val endAt: Instant, val note: String? = null)

    /** The marketplace's stores and orders, which the admins' routes read and change. */
    private val market get() = MarketplaceRoutes.of(backend)
    val serviceOrders = CopyOnWriteArrayList<ServiceOrder>()
    val calendarBlocks = mutableListOf<Block>()

    /** Uploaded files by their URL path, and each admin-made product's images (main image first). */
    val uploads = mutableListOf<String>()
    val productImages = mutableMapOf<String, List<String>>()

    /** The engineer's dates are Moscow dates. */
    private val moscow = ZoneId.of("Europe/Moscow")

    /** The platform's share of an order's total (a guess: the real rate is the backend's). */
    val commissionRate = 0.1

    /** The statuses an engineer may move an order to from each status. */
    private val engineerSteps = mapOf(
        "pending" to setOf("accepted", "rejected", "cancelled"),
        "accepted" to setOf("en_route", "cancelled"),
        "en_route" to setOf("on_site", "cancelled"),
        "on_site" to setOf("completed"),
    )

    override fun invoke(c: BackendStub.Call): MockResponse? {
        val parts = c.path.split('/')
        return when {
            c.method == "GET" && c.path == "stores/user/my-stores" -> backend.authed(c) { u ->
                backend.ok(JsonArray(market.stores.values.filter { it.adminEmail == u.email }.map(::storeJson)))
            }
            c.method == "PUT" && parts.size == 2 && parts[0] == "stores" -> backend.authed(c) { u ->
                val store = adminStore(u, parts[1]) ?: return@authed backend.error(403, "Нет доступа к магазину")
                with(backend) {
                    if (c.str("name").isBlank()) return@authed error(400, "Укажите название магазина")
                    store.name = c.str("name"); store.description = c.str("description"); store.address = c.str("address")
                    store.phone = c.str("phone"); store.email = c.str("email")
                }
                backend.ok(storeJson(store))
            }
            c.method == "GET" && c.path == "analytics/dashboard" -> backend.authed(c) { u -> dashboard(u, c) }
            c.method == "GET" && c.path == "orders" -> backend.authed(c) { u -> storeOrdersOf(u, c) }
            c.method == "PATCH" && parts.size == 2 && parts[0] == "orders" -> backend.authed(c) { u -> patchStoreOrder(u, parts[1], c) }
            c.method == "GET" && c.path == "service/engineer/orders" -> backend.authed(c) { u ->
                backend.ok(JsonArray(serviceOrders.filter { it.engineerEmail == u.email && it.status != "awaiting_payment" }.map(::serviceRow)))
            }
            c.method == "GET" && parts.size == 4 && c.path.startsWith("service/engineer/orders/") ->
                backend.authed(c) { u -> engineerOrder(u, parts[3])?.let { backend.ok(serviceRow(it)) } ?: backend.error(404, "Заказ не найден") }
            c.method == "PUT" && parts.size == 5 && c.path.startsWith("service/engineer/orders/") && parts[4] == "status" ->
                backend.authed(c) { u -> setServiceStatus(u, parts[3], c) }
            c.method == "PUT" && parts.size == 5 && c.path.startsWith("service/engineer/orders/") && parts[4] == "comments" ->
                backend.authed(c) { u ->
                    val order = engineerOrder(u, parts[3]) ?: return@authed backend.error(404, "Заказ не найден")
                    with(backend) { order.commentPublic = c.str("engineerCommentPublic"); order.noteInternal = c.str("engineerNoteInternal") }
                    backend.ok(serviceRow(order))
                }
            c.method == "PUT" && parts.size == 5 && c.path.startsWith("service/engineer/orders/") && parts[4] == "invoice" ->
                backend.authed(c) { u ->
                    val order = engineerOrder(u, parts[3]) ?: return@authed backend.error(404, "Заказ не найден")
                    order.invoiceLines = c.body["invoiceLines"]?.jsonArray.orEmpty().map {
                        val line = it.jsonObject
                        Item("", line["title"]!!.jsonPrimitive.content, line["quantity"]!!.jsonPrimitive.int, line["unitPriceRub"]!!.jsonPrimitive.double)
                    }
                    c.body["paymentStatus"]?.jsonPrimitive?.contentOrNull?.let { order.paymentStatus = it }
                    backend.ok(serviceRow(order))
                }
            // The stand-in reads no multipart body, so it cannot tell a "before" photo from an "after" one: each counts as "before".
            c.method == "POST" && parts.size == 6 && c.path.startsWith("service/engineer/orders/") && c.path.endsWith("/checklist/photos") ->
                backend.authed(c) { u ->
                    val order = engineerOrder(u, parts[3]) ?: return@authed backend.error(404, "Заказ не найден")
                    val path = "/uploads/checklist_${order.id}_${order.photos.size + 1}.jpg".also { order.photos += it }
                    backend.ok(buildJsonObject { put("path", path) })
                }
            c.method == "PUT" && parts.size == 5 && c.path.startsWith("service/engineer/orders/") && parts[4] == "checklist" ->
                backend.authed(c) { u ->
                    val order = engineerOrder(u, parts[3]) ?: return@authed backend.error(404, "Заказ не найден")
                    c.body["clientSignature"]?.jsonPrimitive?.contentOrNull?.let { order.signature = it }
                    c.body["showWorkPhotosInProfile"]?.jsonPrimitive?.booleanOrNull?.let { order.showWorkPhotos = it }
                    if (c.body["markComplete"]?.jsonPrimitive?.booleanOrNull == true) order.checklistCompletedAt = Instant.now()
                    backend.ok(serviceRow(order))
                }
            c.method == "POST" && parts.size == 5 && c.path.startsWith("service/engineer/orders/") && parts[4] == "escalate" ->
                backend.authed(c) { u ->
                    val order = engineerOrder(u, parts[3]) ?: return@authed backend.error(404, "Заказ не найден")
                    val text = with(backend) { c.str("message") }
                    if (text.isBlank()) return@authed backend.error(400, "Опишите проблему")
                    order.escalation = text; order.escalatedAt = Instant.now()
                    backend.ok(serviceRow(order))
                }
            c.method == "GET" && parts.size == 4 && c.path.startsWith("service/orders/") && parts[3] == "act" -> backend.authed(c) { u ->
                val order = serviceOrders.firstOrNull { it.id == parts[2] && u.email in setOf(it.engineerEmail, it.customerEmail) }
                    ?: return@authed backend.error(404, "Заказ не найден")
                order.actPdfPath = "/uploads/act_${order.id}.pdf"
                backend.ok(buildJsonObject { put("actPdfPath", order.actPdfPath) })
            }
            c.method == "GET" && c.path == "service/engineer/calendar" -> backend.authed(c) { u ->
                val month = YearMonth.parse(c.query["month"])
                val inMonth = { at: Instant -> YearMonth.from(at.atZone(moscow)) == month }
                backend.ok(buildJsonObject {
                    put("items", JsonArray(serviceOrders.filter { it.engineerEmail == u.email && inMonth(it.startAt) }.map(::serviceRow)))
                    put("blocks", JsonArray(calendarBlocks.filter { it.engineerEmail == u.email && inMonth(it.startAt) }.map { b ->
                        buildJsonObject { put("_id", b.id); put("startAt", b.startAt.toString()); put("endAt", b.endAt.toString()); put("note", b.note) }
                    }))
                })
            }
            c.method == "GET" && c.path == "service/engineer/analytics" -> backend.authed(c) { u -> analytics(u, c) }
            // The stand-in reads no multipart body (BackendStub parses JSON), so each upload stores one file.
            c.method == "POST" && c.path == "upload" -> backend.authed(c) {
                val url = "/uploads/product_${uploads.size + 1}.jpg".also { uploads += it }
                backend.ok(buildJsonObject { put("success", true); putJsonArray("files") { add(buildJsonObject { put("url", url) }) } })
            }
            c.method == "POST" && c.path == "products" -> backend.authed(c) { u -> createProduct(u, c) }
            c.method in setOf("PUT", "DELETE") && parts.size == 2 && parts[0] == "products" -> backend.authed(c) { u -> changeProduct(u, c, parts[1]) }
            else -> null
        }
    }

    /** A product of one of the admin's stores, kept in the marketplace catalogue the customers' routes answer from. */
    private fun createProduct(user: BackendStub.User, c: BackendStub.Call): MockResponse = with(backend) {
        val store = adminStore(user, c.str("storeId")) ?: return error(403, "Нет доступа к магазину")
        val price = c.body["price"]?.jsonPrimitive?.doubleOrNull
        if (c.str("name").isBlank() || price == null || price <= 0) return error(400, "Укажите название и цену")
        val catalogue = MarketplaceRoutes.of(backend).products
        val id = "p${catalogue.size + 1}"
        catalogue[id] = MarketplaceRoutes.Product(
            id, store.id, c.str("categoryId"), c.str("name"), price,
            c.body["stockQuantity"]?.jsonPrimitive?.intOrNull ?: 0, c.str("description"),
        )
        productImages[id] = listOfNotNull(c.body["mainImage"]?.jsonPrimitive?.contentOrNull) +
            c.body["images"]?.jsonArray.orEmpty().map { it.jsonPrimitive.content }
        ok(buildJsonObject {
            put("_id", id); put("storeId", store.id); put("categoryId", c.str("categoryId")); put("name", c.str("name"))
            put("price", price); put("mainImage", productImages[id]!!.firstOrNull())
        })
    }

    /** An admin's edit (a field left out stays) or removal of a product of one of their stores. */
    private fun changeProduct(user: BackendStub.User, c: BackendStub.Call, id: String): MockResponse = with(backend) {
        val catalogue = MarketplaceRoutes.of(backend).products
        val p = catalogue[id]?.takeIf { adminStore(user, it.storeId) != null } ?: return error(404, "Товар не найден")
        if (c.method == "DELETE") return ok(buildJsonObject { put("success", catalogue.remove(id) != null) }).also { productImages.remove(id) }
        val field = { name: String -> c.body[name]?.jsonPrimitive }
        val name = field("name")?.contentOrNull ?: p.name
        val price = field("price")?.let { it.doubleOrNull ?: return error(400, "Укажите цену") } ?: p.price
        if (name.isBlank() || price <= 0) return error(400, "Укажите название и цену")
        catalogue[id] = MarketplaceRoutes.Product(
            id, p.storeId, p.categoryId, name, price, field("stockQuantity")?.intOrNull ?: p.stock, field("description")?.contentOrNull ?: p.description,
        )
        field("mainImage")?.let { main ->
            productImages[id] = listOfNotNull(main.contentOrNull?.ifBlank { null }) + c.body["images"]?.jsonArray.orEmpty().map { it.jsonPrimitive.content }
        }
        ok(buildJsonObject { put("_id", id); put("storeId", p.storeId); put("categoryId", p.categoryId); put("name", name); put("price", price) })
    }

    /** Statuses of an order the engineer took on (a guess at what the backend counts as accepted). */
    private val acceptedStatuses = setOf("accepted", "en_route", "on_site", "completed")

    /** The month's requests by outcome, and the minutes of completed work (all, and by weekday Mon..Sun). */
    private fun analytics(user: BackendStub.User, c: BackendStub.Call): MockResponse {
        val month = YearMonth.of(c.query["year"]!!.toInt(), c.query["month"]!!.toInt())
        val orders = serviceOrders.filter { it.engineerEmail == user.email && YearMonth.from(it.startAt.atZone(moscow)) == month }
        val done = orders.filter { it.status == "completed" }
        return backend.ok(buildJsonObject {
            put("year", month.year); put("month", month.monthValue)
            putJsonObject("counts") {
                put("total", orders.size)
                put("accepted", orders.count { it.status in acceptedStatuses })
                put("rejected", orders.count { it.status == "rejected" })
            }
            put("revenueRub", done.sumOf { it.priceRub })
            put("serviceMinutes", done.sumOf { it.durationMinutes })
            putJsonArray("heatmapWeekdayMinutes") {
                for (day in 1..7) add(done.filter { it.startAt.atZone(moscow).dayOfWeek.value == day }.sumOf { it.durationMinutes })
            }
        })
    }

    private fun storeJson(s: MarketplaceRoutes.Store) = buildJsonObject {
        put("_id", s.id); put("name", s.name); put("description", s.description); put("address", s.address)
        put("phone", s.phone); put("email", s.email)
    }

    private fun adminStore(user: BackendStub.User, storeId: String?) =
        market.stores[storeId]?.takeIf { it.adminEmail == user.email }

    private fun storeOrderJson(o: MarketplaceRoutes.Order) = buildJsonObject {
        put("_id", o.id)
        put("orderNumber", o.number)
        put("storeId", o.storeId)
        put("status", o.status)
        put("totalAmount", o.total)
        put("storePayoutAmount", o.total * (1 - commissionRate))
        put("commission", o.total * commissionRate)
        put("recipientName", o.recipientName ?: backend.users[o.userEmail]?.username ?: o.userEmail)
        put("createdAt", o.createdAt.toString())
        putJsonArray("items") {
            for (i in o.lines) add(buildJsonObject {
                put("productId", i.productId); put("productName", i.name); put("quantity", i.quantity)
                put("unitPrice", i.unitPrice); put("totalPrice", i.quantity * i.unitPrice)
            })
        }
    }

    private fun storeOrdersOf(user: BackendStub.User, c: BackendStub.Call): MockResponse {
        val store = adminStore(user, c.query["storeId"]) ?: return backend.error(403, "Нет доступа к магазину")
        val page = c.query["page"]?.toIntOrNull() ?: 1
        val limit = c.query["limit"]?.toIntOrNull() ?: 20
        val all = market.orders.values.filter { it.storeId == store.id && (c.query["status"].isNullOrEmpty() || it.status == c.query["status"]) }
            .sortedByDescending { it.createdAt }
        return backend.ok(buildJsonObject {
            put("orders", JsonArray(all.drop((page - 1) * limit).take(limit).map(::storeOrderJson)))
            putJsonObject("pagination") { put("page", page); put("limit", limit); put("total", all.size) }
        })
    }

    /** The store statuses in their order; an order moves forward only, or is cancelled before delivery. */
    private val storeStatuses = listOf("pending", "confirmed", "processing", "shipped", "delivered")

    private fun patchStoreOrder(user: BackendStub.User, id: String, c: BackendStub.Call): MockResponse {
        val order = market.orders[id] ?: return backend.error(404, "Заказ не найден")
        if (adminStore(user, order.storeId) == null) return backend.error(403, "Нет доступа к магазину")
        val next = with(backend) { c.str("status") }
        val from = storeStatuses.indexOf(order.status)
        val allowed = if (next == "cancelled") from in 0 until storeStatuses.lastIndex
        else from >= 0 && storeStatuses.indexOf(next) > from
        if (!allowed) return backend.error(400, "Недопустимый переход статуса")
        order.status = next
        return backend.ok(buildJsonObject {
            put("id", order.id); put("orderNumber", order.number); put("storeId", order.storeId)
            put("status", order.status); put("totalAmount", order.total)
        })
    }

    /** Figures of the paid-for (not cancelled) orders of the store in the period and the one before it. */
    private fun dashboard(user: BackendStub.User, c: BackendStub.Call): MockResponse {
        val store = adminStore(user, c.query["storeId"]) ?: return backend.error(403, "Нет доступа к магазину")
        val days = when (c.query["period"]) { "week" -> 7L; "year" -> 365L; else -> 30L }
        val now = Instant.now()
        val from = now.minus(days, ChronoUnit.DAYS)
        val counted = market.orders.values.filter { it.storeId == store.id && it.status != "cancelled" }
        val current = counted.filter { it.createdAt > from }
        val previous = counted.filter { it.createdAt <= from && it.createdAt > from.minus(days, ChronoUnit.DAYS) }
        val gmv = current.sumOf { it.total }
        val prevGmv = previous.sumOf { it.total }
        fun delta(now: Double, before: Double) = if (before == 0.0) 0.0 else (now - before) / before * 100
        return backend.ok(buildJsonObject {
            putJsonObject("current") {
                put("gmv", gmv); put("orders", current.size)
                put("storePayout", gmv * (1 - commissionRate)); put("platformRevenue", gmv * commissionRate)
            }
            put("aov", if (current.isEmpty()) 0.0 else gmv / current.size)
            putJsonObject("deltas") {
                put("gmv", delta(gmv, prevGmv)); put("orders", delta(current.size.toDouble(), previous.size.toDouble()))
                put("storePayout", delta(gmv, prevGmv)); put("platformRevenue", delta(gmv, prevGmv))
            }
            put("series", buildJsonArray {
                current.groupBy { it.createdAt.atZone(ZoneOffset.UTC).toLocalDate() }.toSortedMap().forEach { (day, list) ->
                    add(buildJsonObject {
                        put("date", day.toString()); put("gmv", list.sumOf { it.total })
                        put("storePayout", list.sumOf { it.total } * (1 - commissionRate)); put("orders", list.size)
                    })
                }
            })
            put("topProducts", buildJsonArray {
                current.flatMap { it.lines }.groupBy { it.productId }.values
                    .sortedByDescending { list -> list.sumOf { it.quantity * it.unitPrice } }.take(5).forEach { list ->
                        add(buildJsonObject {
                            put("productId", list[0].productId); put("name", list[0].name)
                            put("quantity", list.sumOf { it.quantity }); put("revenue", list.sumOf { it.quantity * it.unitPrice })
                        })
                    }
            })
        })
    }

    /** One of [user]'s orders; a booking reaches its engineer once its payment hold is paid (the app: "Оплатите холд, чтобы заявка ушла инженеру"). */
    private fun engineerOrder(user: BackendStub.User, id: String) =
        serviceOrders.firstOrNull { it.id == id && it.engineerEmail == user.email && it.status != "awaiting_payment" }

    fun serviceRow(o: ServiceOrder) = buildJsonObject {
        put("_id", o.id)
        put("serviceTitle", o.serviceTitle)
        put("startAt", o.startAt.toString())
        put("endAt", o.startAt.plus(o.durationMinutes.toLong(), ChronoUnit.MINUTES).toString())
        put("status", o.status)
        put("priceRub", o.priceRub)
        put("durationMinutes", o.durationMinutes)
        put("offeringSlug", o.offeringSlug)
        put("customerUsername", backend.users[o.customerEmail]?.username)
        put("customerEmail", o.customerEmail)
        put("engineerCommentPublic", o.commentPublic)
        put("engineerNoteInternal", o.noteInternal)
        putJsonArray("invoiceLines") {
            for (i in o.invoiceLines) add(buildJsonObject { put("title", i.name); put("quantity", i.quantity); put("unitPriceRub", i.unitPrice.toInt()) })
        }
        put("invoiceTotalRub", o.invoiceLines.sumOf { it.quantity * it.unitPrice }.toInt())
        put("paymentStatus", o.paymentStatus)
        putJsonArray("checklistPhotosBefore") { o.photos.forEach { add(it) } }
        put("checklistClientSignature", o.signature)
        put("showWorkPhotosInProfile", o.showWorkPhotos)
        put("checklistCompletedAt", o.checklistCompletedAt?.toString())
        put("actPdfPath", o.actPdfPath)
        if (o.escalation != null) putJsonObject("escalation") {
            put("active", true); put("message", o.escalation); put("createdAt", o.escalatedAt.toString())
        }
        with(EngineerRoutes.of(backend)) { putReschedule(o.id, o.durationMinutes) }
    }

    private fun setServiceStatus(user: BackendStub.User, id: String, c: BackendStub.Call): MockResponse {
        val order = engineerOrder(user, id) ?: return backend.error(404, "Заказ не найден")
        val next = with(backend) { c.str("status") }
        if (next !in engineerSteps[order.status].orEmpty()) return backend.error(409, "Недопустимый переход статуса")
        order.status = next
        return backend.ok(serviceRow(order))
    }
}
