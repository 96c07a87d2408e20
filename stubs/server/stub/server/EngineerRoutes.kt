// Stand-in for the app's backend (not available here): the service engineer's own settings, profile
// photo, deposit (its payment stays unpaid) and offerings, the ready replies to a customer, and the
// reschedule an engineer proposes and the customer answers. Answered
// from in-memory state: an offering an engineer publishes is one the customers' booking lists
// (BookingRoutes.offerings), and a proposal is shown on the order to both sides.
package stub.server

import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import okhttp3.mockwebserver.MockResponse

class EngineerRoutes(private val backend: BackendStub) : (BackendStub.Call) -> MockResponse? {
    companion object {
        fun of(backend: BackendStub): EngineerRoutes = backend.area()
    }

    /** An engineer's offering; [listed] is the one the customers' booking shows while it is active. */
    class Offering(val id: String, val engineerEmail: String, val slug: String, var title: String, var durationMinutes: Int, var priceRub: Int, var active: Boolean, var sortOrder: Int) {
        var listed: BookingRoutes.Offering? = null
    }
    /** The engineer's proposal of new times for an order; [chosen] is the slot the customer took. */
    class Proposal(val slots: List<String>, val createdAt: Instant = Instant.now()) {
        var status = "pending"
        var chosen: Instant? = null
    }

    /** An engineer's deposit; its payment is never marked paid here (only a test may set [held]). */
    class Deposit(val requiredRub: Int = 2000) {
        var status = "unpaid"
        var paymentUrl: String? = null
        var held = false
    }

    val deposits = ConcurrentHashMap<String, Deposit>()
    /** Visits each engineer did not come to, as the backend counts them. */
    val noShows = ConcurrentHashMap<String, Int>()

    /** Each engineer's settings as they saved them (the keys of the settings form). */
    val settings = ConcurrentHashMap<String, JsonObject>()
    val offerings = mutableListOf<Offering>()
    val proposals = ConcurrentHashMap<String, Proposal>()
    val photos = mutableListOf<String>()
    /** The ready messages engineers sent to their orders' customers (order id, reason code). */
    val quickReplies = java.util.concurrent.CopyOnWriteArrayList<Pair<String, String>>()
    /** Each engineer's last visit report (the order screen's report form). */
    val reports = ConcurrentHashMap<String, JsonObject>()

    override fun invoke(c: BackendStub.Call): MockResponse? {
        val parts = c.path.split('/')
        return when {
            c.method == "GET" && c.path == "service/engineer/settings" -> backend.authed(c) { u -> backend.ok(settingsJson(u)) }
            c.method == "PUT" && c.path == "service/engineer/settings" -> backend.authed(c) { u -> saveSettings(u, c) }
            c.method == "PUT" && c.path == "service/engineer/report" -> backend.authed(c) { u -> reports[u.email] = c.body; backend.ok(c.body) }
            // The stand-in reads no multipart body (BackendStub parses JSON): each upload stores one file.
            c.method == "POST" && c.path == "service/engineer/photo" -> backend.authed(c) { u ->
                val url = "/uploads/engineer_${u.id}_${photos.size + 1}.jpg".also { photos += it }
                backend.ok(buildJsonObject { put("photoUrl", url) })
            }
            c.method == "POST" && c.path == "service/engineer/deposit/checkout" -> backend.authed(c) { u ->
                val d = deposits.getOrPut(u.email) { Deposit() }
                if (!d.held) {
                    d.status = "pending"
                    d.paymentUrl = "https://pay.example/deposit/${u.id}-${deposits.values.count { it.paymentUrl != null } + 1}"
                }
                backend.ok(buildJsonObject {
                    put("alreadyHeld", d.held); if (!d.held) put("paymentUrl", d.paymentUrl); put("deposit", depositJson(d))
                })
            }
            c.method == "GET" && c.path == "service/engineer/offerings" -> backend.authed(c) { u ->
                backend.ok(JsonArray(offerings.filter { it.engineerEmail == u.email }.sortedBy { it.sortOrder }.map(::offeringJson)))
            }
            c.method == "POST" && c.path == "service/engineer/offerings" -> backend.authed(c) { u -> saveOffering(u, c, null) }
            c.method == "PUT" && parts.size == 4 && c.path.startsWith("service/engineer/offerings/") -> backend.authed(c) { u ->
                val o = offerings.firstOrNull { it.id == parts[3] && it.engineerEmail == u.email } ?: return@authed backend.error(404, "Услуга не найдена")
                saveOffering(u, c, o)
            }
            c.method == "POST" && parts.size == 5 && c.path.startsWith("service/engineer/orders/") && parts[4] == "quick-reply" ->
                backend.authed(c) { u ->
                    if (parties(parts[3])?.first != u.email) return@authed backend.error(404, "Заказ не найден")
                    val code = c.body["templateKey"]?.jsonPrimitive?.contentOrNull ?: return@authed backend.error(400, "Не выбран ответ")
                    quickReplies += parts[3] to code
                    backend.ok(backend.message("ok"))
                }
            c.method == "POST" && parts.size == 5 && c.path.startsWith("service/engineer/orders/") && parts[4] == "propose-reschedule" ->
                backend.authed(c) { u -> propose(u, parts[3], c) }
            c.method == "POST" && parts.size == 5 && parts[1] == "orders" && parts[3] == "reschedule" && parts[4] == "respond" ->
                backend.authed(c) { u -> respond(u, parts[2], c) }
            else -> null
        }
    }

    private fun settingsJson(u: BackendStub.User) = JsonObject(
        mapOf("firstName" to JsonPrimitive(u.username)) + settings[u.email].orEmpty() +
            mapOf("deposit" to depositJson(deposits.getOrPut(u.email) { Deposit() }), "noShowCount" to JsonPrimitive(noShows[u.email] ?: 0)),
    )

    private fun depositJson(d: Deposit) = buildJsonObject {
        put("requiredRub", d.requiredRub); put("balanceRub", if (d.held) d.requiredRub.toDouble() else 0.0)
        put("status", if (d.held) "held" else d.status); put("held", d.held); d.paymentUrl?.let { put("paymentUrl", it) }
    }

    private fun saveSettings(u: BackendStub.User, c: BackendStub.Call): MockResponse {
        val saved = c.body.toMutableMap()
        // The form sends the cities as one comma-separated string; they are kept as a list.
        (saved["serviceCityTags"] as? JsonPrimitive)?.contentOrNull?.let { tags ->
            saved["serviceCityTags"] = JsonArray(tags.split(',').map { it.trim() }.filter { it.isNotEmpty() }.map(::JsonPrimitive))
        }
        for (key in listOf("maxOrdersPerDay", "visitBufferMinutes", "slotMinutes")) {
            if ((saved[key] as? JsonPrimitive)?.intOrNull?.let { it < 0 } == true) return backend.error(400, "Значение не может быть отрицательным")
        }
        settings[u.email] = JsonObject(settings[u.email].orEmpty() + saved)
        return backend.ok(settingsJson(u))
    }

    private fun saveOffering(u: BackendStub.User, c: BackendStub.Call, existing: Offering?): MockResponse {
        val field = { key: String -> c.body[key]?.jsonPrimitive }
        val title = field("title")?.contentOrNull?.trim().orEmpty()
        val duration = field("durationMinutes")?.intOrNull ?: 0
        val price = field("priceRub")?.intOrNull ?: 0
        if (title.isEmpty()) return backend.error(400, "Укажите название")
        if (duration <= 0) return backend.error(400, "Укажите длительность")
        val o = existing ?: run {
            val slug = field("slug")?.contentOrNull.orEmpty()
            if (offerings.any { it.slug == slug } || BookingRoutes.of(backend).offerings.any { it.slug == slug }) return backend.error(409, "Такой slug уже есть")
            Offering("eo${offerings.size + 1}", u.email, slug, title, duration, price, true, 0).also { offerings += it }
        }
        o.title = title; o.durationMinutes = duration; o.priceRub = price
        o.active = field("active")?.booleanOrNull ?: true
        o.sortOrder = field("sortOrder")?.intOrNull ?: 0
        // The customers' list shows the offering as it is now, and only while it is active.
        val listed = BookingRoutes.of(backend).offerings
        o.listed?.let { listed.remove(it) }
        o.listed = if (o.active) BookingRoutes.Offering(o.id, o.slug, o.title, o.durationMinutes, o.priceRub).also { listed += it } else null
        return backend.ok(offeringJson(o))
    }

    private fun offeringJson(o: Offering) = buildJsonObject {
        put("_id", o.id); put("slug", o.slug); put("title", o.title); put("durationMinutes", o.durationMinutes)
        put("priceRub", o.priceRub); put("active", o.active); put("sortOrder", o.sortOrder)
    }

    /** The engineer and customer of an order (the bookings are the engineers' service orders). */
    private fun parties(id: String): Pair<String, String>? =
        WorkspacesRoutes.of(backend).serviceOrders.firstOrNull { it.id == id }?.let { it.engineerEmail to it.customerEmail }

    private fun propose(u: BackendStub.User, id: String, c: BackendStub.Call): MockResponse {
        if (parties(id)?.first != u.email) return backend.error(404, "Заказ не найден")
        val slots = c.body["slots"]?.jsonArray.orEmpty().map { it.jsonPrimitive.content.trim() }
        if (slots.isEmpty() || slots.size > 3) return backend.error(400, "Укажите 1–3 слота")
        if (slots.any { runCatching { Instant.parse(it) }.isFailure }) return backend.error(400, "Некорректное время")
        proposals[id] = Proposal(slots)
        return backend.ok(backend.message("ok"))
    }

    private fun respond(u: BackendStub.User, id: String, c: BackendStub.Call): MockResponse {
        if (parties(id)?.second != u.email) return backend.error(404, "Заказ не найден")
        val proposal = proposals[id]?.takeIf { it.status == "pending" } ?: return backend.error(409, "Нет предложения переноса")
        if (c.body["decline"]?.jsonPrimitive?.booleanOrNull == true) {
            proposal.status = "declined"
        } else {
            val index = c.body["acceptIndex"]?.jsonPrimitive?.intOrNull ?: return backend.error(400, "Не выбрано время")
            proposal.chosen = Instant.parse(proposal.slots.getOrNull(index) ?: return backend.error(400, "Не выбрано время"))
            proposal.status = "accepted"
        }
        return backend.ok(backend.message("ok"))
    }

    /** Puts order [id]'s proposal into its JSON, and the time taken from it as the order's time. */
    fun JsonObjectBuilder.putReschedule(id: String, durationMinutes: Int) {
        val p = proposals[id] ?: return
        put("rescheduleProposal", buildJsonObject {
            put("status", p.status); putJsonArray("slots") { p.slots.forEach { add(JsonPrimitive(it)) } }; put("createdAt", p.createdAt.toString())
        })
        p.chosen?.let { put("startAt", it.toString()); put("endAt", it.plus(durationMinutes.toLong(), ChronoUnit.MINUTES).toString()) }
    }
}
