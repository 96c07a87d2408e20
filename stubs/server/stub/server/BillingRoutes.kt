// Stand-in for the app's backend (not available here): the billing paths. The plan catalog is what a
// test puts in [plans]; an account is on the free plan "Старт" and unpaid unless a test gave it a paid
// [subscriptions] entry. A payment started here gets a payment URL but is never marked paid (the
// billing stand-in answers unpaid); only a test may change a payment's status. Auto-renew off, card
// unlink and refund change a paid subscription and answer with the account's new state. An account
// whose paid plan ran out, over the limit, is offered the slot choice: the device it keeps is active,
// the others paused.
package stub.server

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse

class BillingRoutes(private val backend: BackendStub) : (BackendStub.Call) -> MockResponse? {
    companion object {
        /** The billing routes a stand-in answers with (a test seeds them through this). */
        fun of(backend: BackendStub): BillingRoutes = backend.area()
    }

    /** The plans of billing/catalog, as the app reads them: BillingPlanDto's JSON keys. */
    val plans: MutableList<JsonObject> = java.util.Collections.synchronizedList(mutableListOf())

    /** The devices the free plan allows. */
    @Volatile var limit = 1

    /** The payments started, by id: what was asked (planId, interval), who (email), and its status ("pending"). */
    val payments = ConcurrentHashMap<String, MutableMap<String, String>>()

    /** A paid subscription, which only a test gives an account (kopecks paid for totalDays, usedDays of them gone). */
    class Subscription(val planId: String, val planName: String, val paidKopecks: Int, val totalDays: Int, val usedDays: Int) {
        var autoRenew = true
        var card = true
        val refundKopecks get() = paidKopecks * (totalDays - usedDays) / totalDays
    }

    /** The paid subscriptions by e-mail. */
    val subscriptions = ConcurrentHashMap<String, Subscription>()

    /** Accounts whose paid plan ran out (a test sets it): holding more than [limit] devices, they keep one. */
    val lapsed: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The device each lapsed account chose to keep (a one-time choice). */
    val kept = ConcurrentHashMap<String, String>()

    override fun invoke(c: BackendStub.Call): MockResponse? {
        val parts = c.path.split('/')
        return when {
            parts[0] != "billing" -> null
            c.method == "GET" && c.path == "billing/me" -> backend.authed(c) { u -> backend.ok(me(u.email)) }
            c.method == "GET" && c.path == "billing/catalog" -> backend.ok(buildJsonObject {
                put("enabled", true); put("tbankConfigured", true); put("plans", JsonArray(synchronized(plans) { plans.toList() }))
            })
            c.method == "POST" && c.path == "billing/checkout" -> backend.authed(c) { u -> checkout(u.email, c) }
            c.method == "GET" && parts.size == 3 && parts[1] == "payments" -> backend.authed(c) { u ->
                val p = payments[parts[2]]?.takeIf { it["email"] == u.email } ?: return@authed backend.error(404, "Платёж не найден")
                backend.ok(buildJsonObject {
                    put("paymentId", parts[2]); put("status", p["status"]); put("planId", p["planId"]); put("interval", p["interval"])
                })
            }
            c.method == "POST" && c.path == "billing/choose-device" -> backend.authed(c) { u ->
                val devices = DevicesRoutes.of(backend).of(u.email)
                val id = with(backend) { c.str("deviceId") }
                if (u.email !in lapsed || subscriptions[u.email] != null || devices.size <= limit || kept.containsKey(u.email)) return@authed backend.error(409, "Выбор недоступен")
                if (devices.none { (it["_id"] as? JsonPrimitive)?.content == id }) return@authed backend.error(404, "Устройство не найдено")
                kept[u.email] = id
                synchronized(devices) {
                    devices.replaceAll { d -> JsonObject(d + ("billingPaused" to JsonPrimitive((d["_id"] as? JsonPrimitive)?.content != id))) }
                }
                backend.logLine("choose-device $id for ${u.email}")
                backend.ok(buildJsonObject { put("deviceId", id) })
            }
            c.method == "POST" && parts.size == 2 && parts[1] in setOf("cancel-auto-renew", "unbind-card", "refund") -> backend.authed(c) { u ->
                val sub = subscriptions[u.email] ?: return@authed backend.error(409, "Нет оплаченной подписки")
                when (parts[1]) {
                    "cancel-auto-renew" -> sub.autoRenew = false
                    "unbind-card" -> { sub.card = false; sub.autoRenew = false }
                    else -> subscriptions.remove(u.email)
                }
                backend.logLine("${parts[1]} for ${u.email}")
                backend.ok(me(u.email, refunded = sub.takeIf { parts[1] == "refund" }))
            }
            else -> null
        }
    }

    private fun used(email: String) = DevicesRoutes.of(backend).of(email).size

    /** The account's plan (status = the plan's id), its actions and refund preview; used = devices held. */
    private fun me(email: String, refunded: Subscription? = null) = buildJsonObject {
        val sub = subscriptions[email]
        put("enabled", true); put("planId", sub?.planId ?: "start"); put("planName", sub?.planName ?: "Старт"); put("status", sub?.planId ?: "start")
        put("limit", limit); put("used", used(email)); put("canAddDevice", used(email) < limit)
        if (sub != null) put("actions", buildJsonObject {
            put("hasSavedCard", sub.card); put("canCancelAutoRenew", sub.autoRenew); put("canUnbindCard", sub.card); put("canRequestRefund", true)
            put("refundPreview", preview(sub))
        })
        if (refunded != null) put("refund", preview(refunded))
        val devices = DevicesRoutes.of(backend).of(email)
        // Over the limit after the paid plan ran out, the devices are paused until one is kept or a plan is paid.
        if (sub == null && email in lapsed && devices.size > limit) put("slotChoice", buildJsonObject {
            put("needed", !kept.containsKey(email)); put("locked", true); put("limit", limit)
            put("devices", JsonArray(synchronized(devices) { devices.map { d -> buildJsonObject { put("id", d["_id"]!!); d["name"]?.let { put("name", it) }; d["code"]?.let { put("code", it) } } } }))
        })
    }

    private fun preview(sub: Subscription) = buildJsonObject {
        put("usedDays", sub.usedDays); put("unusedDays", sub.totalDays - sub.usedDays); put("totalDays", sub.totalDays)
        put("paidKopecks", sub.paidKopecks); put("refundKopecks", sub.refundKopecks)
    }

    private fun checkout(email: String, c: BackendStub.Call): MockResponse = with(backend) {
        val plan = synchronized(plans) { plans.firstOrNull { (it["id"] as? JsonPrimitive)?.content == c.str("planId") } }
            ?: return error(400, "Тариф не найден")
        if ((plan["paid"] as? JsonPrimitive)?.content != "true") return error(400, "Этот тариф не оплачивается")
        if (c.str("autoRenewConsent") != "true") return error(400, "Нужно согласие на автопродление")
        val interval = if (c.str("interval") == "year") "year" else "month"
        val rub = (plan[if (interval == "year") "yearlyRub" else "monthlyRub"] as? JsonPrimitive)?.content?.toIntOrNull() ?: 0
        val id = "pay-${payments.size + 1}"
        payments[id] = ConcurrentHashMap(mapOf("email" to email, "planId" to c.str("planId"), "interval" to interval, "status" to "pending"))
        logLine("payment $id for $email: ${c.str("planId")} / $interval, $rub ₽")
        ok(buildJsonObject {
            put("paymentId", id); put("paymentUrl", "https://pay.example/checkout/$id"); put("status", "pending")
            put("planId", c.str("planId")); put("interval", interval); put("amountKopecks", rub * 100)
        })
    }
}
