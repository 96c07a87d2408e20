// Stand-in for the app's backend (not available here): the store admin's and the service
// engineer's paths, answered from in-memory state a test seeds (stores, the orders customers
// placed, the engineers' service orders). Every answer is computed from that state.
package stub.server

import java.time.Instant
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.mockwebserver.MockResponse

class WorkspacesRoutes(private val backend: BackendStub) : (BackendStub.Call) -> MockResponse? {
    companion object {
        /** The routes the stand-in built (a test seeds their state). */
        fun of(backend: BackendStub): WorkspacesRoutes = backend.area()
    }

    class Store(val id: String, val name: String, val adminEmail: String)
    class Item(val productId: String, val name: String, val quantity: Int, val unitPrice: Double)
    class StoreOrder(
        val id: String,
        val number: String,
        val storeId: String,
        val customerEmail: String,
        val items: List<Item>,
        var status: String = "pending",
        val createdAt: Instant = Instant.now(),
    ) {
        val total get() = items.sumOf { it.quantity * it.unitPrice }
    }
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
    )

    val stores = mutableListOf<Store>()
    val storeOrders = mutableListOf<StoreOrder>()
    val serviceOrders = mutableListOf<ServiceOrder>()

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
                backend.ok(JsonArray(stores.filter { it.adminEmail == u.email }.map { s -> buildJsonObject { put("_id", s.id); put("name", s.name) } }))
            }
            c.method == "GET" && c.path == "analytics/dashboard" -> backend.authed(c) { u -> dashboard(u, c) }
            c.method == "GET" && c.path == "orders" -> backend.authed(c) { u -> storeOrdersOf(u, c) }
            c.method == "PATCH" && parts.size == 2 && parts[0] == "orders" -> backend.authed(c) { u -> patchStoreOrder(u, parts[1], c) }
            c.method == "GET" && c.path == "service/engineer/orders" -> backend.authed(c) { u ->
                backend.ok(JsonArray(serviceOrders.filter { it.engineerEmail == u.email }.map(::serviceRow)))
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
            else -> null
        }
    }

    private fun adminStore(user: BackendStub.User, storeId: String?) =
        stores.firstOrNull { it.id == storeId && it.adminEmail == user.email }

    private fun storeOrderJson(o: StoreOrder) = buildJsonObject {
        put("_id", o.id)
        put("orderNumber", o.number)
        put("storeId", o.storeId)
        put("status", o.status)
        put("totalAmount", o.total)
        put("storePayoutAmount", o.total * (1 - commissionRate))
        put("commission", o.total * commissionRate)
        put("recipientName", backend.users[o.customerEmail]?.username ?: o.customerEmail)
        put("createdAt", o.createdAt.toString())
        putJsonArray("items") {
            for (i in o.items) add(buildJsonObject {
                put("productId", i.productId); put("productName", i.name); put("quantity", i.quantity)
                put("unitPrice", i.unitPrice); put("totalPrice", i.quantity * i.unitPrice)
            })
        }
    }

    private fun storeOrdersOf(user: BackendStub.User, c: BackendStub.Call): MockResponse {
        val store = adminStore(user, c.query["storeId"]) ?: return backend.error(403, "Нет доступа к магазину")
        val page = c.query["page"]?.toIntOrNull() ?: 1
        val limit = c.query["limit"]?.toIntOrNull() ?: 20
        val all = storeOrders.filter { it.storeId == store.id && (c.query["status"].isNullOrEmpty() || it.status == c.query["status"]) }
            .sortedByDescending { it.createdAt }
        return backend.ok(buildJsonObject {
            put("orders", JsonArray(all.drop((page - 1) * limit).take(limit).map(::storeOrderJson)))
            putJsonObject("pagination") { put("page", page); put("limit", limit); put("total", all.size) }
        })
    }

    /** The store statuses in their order; an order moves forward only, or is cancelled before delivery. */
    private val storeStatuses = listOf("pending", "confirmed", "processing", "shipped", "delivered")

    private fun patchStoreOrder(user: BackendStub.User, id: String, c: BackendStub.Call): MockResponse {
        val order = storeOrders.firstOrNull { it.id == id } ?: return backend.error(404, "Заказ не найден")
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
        val counted = storeOrders.filter { it.storeId == store.id && it.status != "cancelled" }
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
                current.flatMap { it.items }.groupBy { it.productId }.values
                    .sortedByDescending { list -> list.sumOf { it.quantity * it.unitPrice } }.take(5).forEach { list ->
                        add(buildJsonObject {
                            put("productId", list[0].productId); put("name", list[0].name)
                            put("quantity", list.sumOf { it.quantity }); put("revenue", list.sumOf { it.quantity * it.unitPrice })
                        })
                    }
            })
        })
    }

    private fun engineerOrder(user: BackendStub.User, id: String) =
        serviceOrders.firstOrNull { it.id == id && it.engineerEmail == user.email }

    private fun serviceRow(o: ServiceOrder) = buildJsonObject {
        put("_id", o.id)
        put("serviceTitle", o.serviceTitle)
        put("startAt", o.startAt.toString())
        put("endAt", o.startAt.plus(o.durationMinutes.toLong(), ChronoUnit.MINUTES).toString())
        put("status", o.status)
        put("priceRub", o.priceRub)
        put("durationMinutes", o.durationMinutes)
        put("offeringSlug", o.serviceTitle.lowercase().replace(' ', '-'))
        put("customerUsername", backend.users[o.customerEmail]?.username)
        put("customerEmail", o.customerEmail)
        put("engineerCommentPublic", o.commentPublic)
        put("engineerNoteInternal", o.noteInternal)
    }

    private fun setServiceStatus(user: BackendStub.User, id: String, c: BackendStub.Call): MockResponse {
        val order = engineerOrder(user, id) ?: return backend.error(404, "Заказ не найден")
        val next = with(backend) { c.str("status") }
        if (next !in engineerSteps[order.status].orEmpty()) return backend.error(409, "Недопустимый переход статуса")
        order.status = next
        return backend.ok(serviceRow(order))
    }
}
