// Stand-in for the app's backend (not available here): the customer's service booking paths
// (offerings, engineers, free slots, orders with their cancel and review, preferences) and the
// order chat, over HTTP and over the chat WebSocket. Engineers are the stand-in's users with the
// service_engineer role; a booked order gets the chosen engineer and waits for its payment hold,
// which the stand-in never marks paid. A booking is the engineer's service order (one list with
// WorkspacesRoutes): what the engineer does to it is what the customer reads. Chat messages are
// relayed to the other side's open sockets. Every answer is computed from in-memory state a test
// seeds (offerings) and from the requests.
package stub.server

import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.concurrent.CopyOnWriteArrayList
import stub.server.WorkspacesRoutes.ServiceOrder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse

class BookingRoutes(private val backend: BackendStub) : (BackendStub.Call) -> MockResponse? {
    companion object {
        fun of(backend: BackendStub): BookingRoutes = backend.area()
    }

    class Offering(val id: String, val slug: String, val title: String, val durationMinutes: Int, val priceRub: Int)
    class Message(val id: String, val orderId: String, val senderRole: String, val body: String, val createdAt: Instant)
    /** An open chat socket of [email] on order [orderId]. */
    class Socket(val orderId: String, val email: String, val socket: WebSocket)

    val offerings = mutableListOf<Offering>()
    private val workspaces get() = WorkspacesRoutes.of(backend)
    /** The bookings: the engineers' service orders. */
    val orders get() = workspaces.serviceOrders
    val messages = CopyOnWriteArrayList<Message>()
    private val preferred = mutableMapOf<String, String?>()
    val sockets = CopyOnWriteArrayList<Socket>()

    /** The engineers' working day, cut into visits of the offering's length (a guess: the real hours are the engineer's settings). */
    private val dayStart = LocalTime.of(10, 0)
    private val dayEnd = LocalTime.of(18, 0)
    private val zone = ZoneId.of("Europe/Moscow")

    override fun invoke(c: BackendStub.Call): MockResponse? {
        val parts = c.path.split('/')
        if (parts.getOrNull(0) != "service" || parts.getOrNull(1) == "engineer") return null
        return when {
            c.method == "GET" && c.path == "service/offerings" -> backend.ok(JsonArray(offerings.map(::offeringJson)))
            c.method == "GET" && parts.size == 4 && parts[1] == "offerings" && parts[3] == "guide" ->
                offerings.firstOrNull { it.id == parts[2] }?.let { o -> backend.ok(buildJsonObject { put("slug", o.slug); put("guideTitle", o.title) }) }
                    ?: backend.error(404, "Услуга не найдена")
            c.method == "GET" && c.path == "service/engineers" -> backend.ok(JsonArray(engineers().map(::engineerJson)))
            c.method == "GET" && c.path == "service/availability" -> availability(c)
            c.method == "GET" && c.path == "service/preferences" -> backend.authed(c) { u ->
                val engineer = engineers().firstOrNull { it.id == preferred[u.email] }
                backend.ok(buildJsonObject { put("preferredServiceEngineerId", engineer?.id); put("engineer", engineer?.let(::engineerJson) ?: JsonNull) })
            }
            c.method == "PUT" && c.path == "service/preferences" -> backend.authed(c) { u ->
                preferred[u.email] = c.body["preferredServiceEngineerId"]?.jsonPrimitive?.contentOrNull
                backend.ok(backend.message("ok"))
            }
            c.method == "GET" && c.path == "service/orders" -> backend.authed(c) { u ->
                backend.ok(JsonArray(orders.filter { it.customerEmail == u.email }.sortedBy { it.startAt }.map(::orderJson)))
            }
            c.method == "POST" && c.path == "service/orders" -> backend.authed(c) { u -> create(u, c) }
            c.method == "GET" && c.path == "service/ws/chat" -> backend.authed(c) { u ->
                val order = party(u, c.query["orderId"].orEmpty()) ?: return@authed backend.error(404, "Заказ не найден")
                MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                    override fun onOpen(webSocket: WebSocket, response: Response) { sockets += Socket(order.id, u.email, webSocket) }
                    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) { sockets.removeIf { it.socket === webSocket } }
                    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { sockets.removeIf { it.socket === webSocket } }
                })
            }
            parts.size >= 3 && parts[1] == "orders" -> backend.authed(c) { u ->
                val order = party(u, parts[2]) ?: return@authed backend.error(404, "Заказ не найден")
                when {
                    c.method == "GET" && parts.size == 3 -> backend.ok(orderJson(order))
                    c.method == "GET" && parts.getOrNull(3) == "messages" ->
                        backend.ok(JsonArray(messages.filter { it.orderId == order.id }.map(::messageJson)))
                    c.method == "POST" && parts.getOrNull(3) == "messages" -> send(u, order, with(backend) { c.str("body") }.trim())
                    c.method == "POST" && parts.getOrNull(3) == "cancel" -> { order.status = "cancelled"; backend.ok(orderJson(order)) }
                    c.method == "POST" && parts.getOrNull(3) == "review" -> when {
                        order.status != "completed" || order.review != null -> backend.error(409, "Отзыв оставить нельзя")
                        else -> { order.review = buildJsonObject { put("rating", c.body["rating"]!!.jsonPrimitive.content.toInt()); put("text", with(backend) { c.str("text") }) }; backend.ok(backend.message("ok")) }
                    }
                    else -> backend.error(404, "not found: ${c.method} /${c.path}")
                }
            }
            else -> null
        }
    }

    private fun engineers() = backend.users.values.filter { it.role == "service_engineer" }.sortedBy { it.username }

    /** A booking of [offering] with [engineerEmail] for [customerEmail], waiting for its payment hold unless [status] says otherwise. */
    fun order(
        id: String, customerEmail: String, engineerEmail: String, offering: Offering, startAt: Instant,
        customerNote: String? = null, serviceAddress: String? = null, status: String = "awaiting_payment", paymentStatus: String = "unpaid",
    ) = ServiceOrder(id, engineerEmail, customerEmail, offering.title, startAt, offering.priceRub, offering.durationMinutes, status).also {
        it.offeringSlug = offering.slug; it.customerNote = customerNote; it.serviceAddress = serviceAddress; it.paymentStatus = paymentStatus
    }

    /** The order, if [user] is its customer or its engineer. */
    private fun party(user: BackendStub.User, id: String) =
        orders.firstOrNull { it.id == id && (it.customerEmail == user.email || it.engineerEmail == user.email) }

    /** The starts of [engineerEmail]'s free visits of [minutes] on [date], none in the past and none over a booked one. */
    private fun freeSlots(engineerEmail: String, date: LocalDate, minutes: Int): List<Instant> {
        val booked = orders.filter { it.engineerEmail == engineerEmail && it.status != "cancelled" }
        val now = Instant.now()
        return generateSequence(date.atTime(dayStart).atZone(zone).toInstant()) { it.plus(minutes.toLong(), ChronoUnit.MINUTES) }
            .takeWhile { !it.plus(minutes.toLong(), ChronoUnit.MINUTES).isAfter(date.atTime(dayEnd).atZone(zone).toInstant()) }
            .filter { start ->
                start.isAfter(now) && booked.none { b ->
                    start.isBefore(b.startAt.plus(b.durationMinutes.toLong(), ChronoUnit.MINUTES)) &&
                        b.startAt.isBefore(start.plus(minutes.toLong(), ChronoUnit.MINUTES))
                }
            }.toList()
    }

    private fun availability(c: BackendStub.Call): MockResponse {
        val engineer = engineers().firstOrNull { it.id == c.query["engineerId"] } ?: return backend.error(404, "Инженер не найден")
        val date = runCatching { LocalDate.parse(c.query["date"]) }.getOrNull() ?: return backend.error(400, "Некорректная дата")
        val minutes = c.query["durationMinutes"]?.toIntOrNull()?.takeIf { it > 0 } ?: return backend.error(400, "Некорректная длительность")
        val slots = freeSlots(engineer.email, date, minutes).map { buildJsonObject { put("startAt", it.toString()) } }
        return backend.ok(buildJsonObject { put("slots", JsonArray(slots)); put("slotMinutes", minutes) })
    }

    private fun create(user: BackendStub.User, c: BackendStub.Call): MockResponse {
        val field = { key: String -> c.body[key]?.jsonPrimitive?.contentOrNull?.trim()?.ifEmpty { null } }
        val engineer = engineers().firstOrNull { it.id == field("engineerId") } ?: return backend.error(404, "Инженер не найден")
        val offering = offerings.firstOrNull { it.slug == field("offeringSlug") } ?: return backend.error(404, "Услуга не найдена")
        val start = runCatching { Instant.parse(field("startAt")) }.getOrNull() ?: return backend.error(400, "Не выбрано время")
        val day = start.atZone(zone).toLocalDate()
        if (start !in freeSlots(engineer.email, day, offering.durationMinutes)) return backend.error(409, "Это время уже занято")
        val order = order("so${orders.size + 1}", user.email, engineer.email, offering, start, field("customerNote"), field("serviceAddress"))
        orders += order
        return backend.ok(orderJson(order))
    }

    private fun send(user: BackendStub.User, order: ServiceOrder, text: String): MockResponse {
        if (text.isEmpty()) return backend.error(400, "Пустое сообщение")
        val role = if (user.email == order.engineerEmail) "engineer" else "customer"
        val message = Message("m${messages.size + 1}", order.id, role, text, Instant.now())
        messages += message
        val envelope = buildJsonObject { put("type", "message"); put("orderId", order.id); put("message", messageJson(message)) }.toString()
        sockets.filter { it.orderId == order.id && it.email != user.email }.forEach { it.socket.send(envelope) }
        return backend.ok(messageJson(message))
    }

    private fun offeringJson(o: Offering) = buildJsonObject {
        put("_id", o.id); put("slug", o.slug); put("title", o.title); put("durationMinutes", o.durationMinutes); put("priceRub", o.priceRub); put("active", true)
    }

    private fun engineerJson(u: BackendStub.User) = buildJsonObject {
        put("id", u.id); put("email", u.email); put("username", u.username); put("displayTitle", u.username)
    }

    /** The engineer's row of the order (status, materials, checklist) with what the customer's side adds. */
    private fun orderJson(o: ServiceOrder): JsonObject {
        val engineer = backend.users[o.engineerEmail]
        return JsonObject(workspaces.serviceRow(o) + buildJsonObject {
            put("customerNote", o.customerNote)
            put("serviceAddress", o.serviceAddress)
            put("engineerDisplayTitle", engineer?.username)
            put("engineerUsername", engineer?.username)
            put("engineerEmail", o.engineerEmail)
            put("paymentStatus", o.paymentStatus)
            putJsonArray("timeline") { add(buildJsonObject { put("action", "order_created"); put("at", o.createdAt.toString()) }) }
            o.review?.let { put("review", it) }
            // The hold is paid on the payment provider's page, which the stand-in does not serve.
            if (o.status == "awaiting_payment") put("paymentUrl", "https://pay.example/hold/${o.id}")
            putJsonArray("timeline") { add(buildJsonObject { put("action", "order_created"); put("at", o.createdAt.toString()) }) }
        })
    }

    private fun messageJson(m: Message) = buildJsonObject {
        put("_id", m.id); put("body", m.body); put("senderRole", m.senderRole); put("createdAt", m.createdAt.toString())
    }
}
