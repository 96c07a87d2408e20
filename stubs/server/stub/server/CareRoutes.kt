// Stand-in for the app's backend (not available here): a device's care data: its salt stock history,
// and a filter's cartridge (a filter added from the setup, a cartridge replaced). Each device's stock records are kept in memory: a test seeds them, and a settings
// update that posts saltStockKg adds one (the update itself is answered by DevicesRoutes). The
// history answer is computed from them: the records between from and to, each as kg and percent of
// the device's nominal stock.
package stub.server

import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse

class CareRoutes(private val backend: BackendStub) : (BackendStub.Call) -> MockResponse? {
    /** One stock record: when, how many kg were in the tank, whether it was taken after a regeneration. */
    class Stock(val at: String, val kg: Double, val afterRegen: Boolean = false)

    /** Each device's stock records, in the order they came. */
    val stock = ConcurrentHashMap<String, MutableList<Stock>>()

    override fun invoke(c: BackendStub.Call): MockResponse? {
        val parts = c.path.split('/')
        if (parts[0] != "devices" || parts.size < 2) return null
        if (c.method == "PATCH" && parts.size == 2) {
            ((c.body["settings"] as? JsonObject)?.get("saltStockKg"))?.jsonPrimitive?.contentOrNull
                ?.replace(',', '.')?.toDoubleOrNull()
                ?.let { stock.getOrPut(parts[1]) { mutableListOf() } += Stock(Instant.now().toString(), it) }
            return null
        }
        return when {
            c.method == "GET" && parts.size == 3 && parts[2] == "salt-stock-history" -> backend.authed(c) { u ->
                val device = DevicesRoutes.of(backend).find(u.email, "_id", parts[1])
                if (device == null) backend.error(404, "Устройство не найдено") else saltHistory(c, parts[1], device)
            }
            c.method == "PUT" && parts.size == 3 && parts[2] == "cartridge" -> backend.authed(c) { u -> replaceCartridge(u.email, parts[1], c.body) }
            c.method == "POST" && c.path == "devices/filters" -> backend.authed(c) { u -> addFilter(u.email, c.body) }
            else -> null
        }
    }

    /** A new cartridge: the posted kind and capacity, nothing consumed yet, installed now. */
    private fun replaceCartridge(email: String, id: String, body: JsonObject): MockResponse {
        val capacity = body["cartridgeCapacityLiters"]?.jsonPrimitive?.contentOrNull?.toDoubleOrNull()
        val cartridge = body["cartridgeId"]?.jsonPrimitive?.contentOrNull
        if (capacity == null || capacity <= 0.0 || cartridge.isNullOrBlank()) return backend.error(400, "Не указан картридж")
        val list = DevicesRoutes.of(backend).of(email)
        synchronized(list) {
            val i = list.indexOfFirst { it["_id"]?.jsonPrimitive?.contentOrNull == id && it["type"]?.jsonPrimitive?.contentOrNull == "filter" }
            if (i < 0) return backend.error(404, "Устройство не найдено")
            val settings = (list[i]["settings"] as? JsonObject).orEmpty() + mapOf(
                "cartridgeId" to JsonPrimitive(cartridge), "cartridgeCapacityLiters" to JsonPrimitive(capacity),
                "cartridgeConsumedLiters" to JsonPrimitive(0.0), "cartridgeInstalledAt" to JsonPrimitive(Instant.now().toString()),
            )
            val status = (list[i]["filterStatus"] as? JsonObject)?.let {
                JsonObject(it + mapOf("capacityLiters" to JsonPrimitive(capacity), "consumedLiters" to JsonPrimitive(0.0), "remainingLiters" to JsonPrimitive(capacity)))
            }
            list[i] = JsonObject(list[i] + ("settings" to JsonObject(settings)) + (status?.let { mapOf("filterStatus" to it) } ?: emptyMap()))
            return backend.ok(list[i])
        }
    }

    /** A filter device from the setup's choices, linked to one of the user's valves. */
    private fun addFilter(email: String, body: JsonObject): MockResponse {
        val str = { k: String -> body[k]?.jsonPrimitive?.contentOrNull }
        val capacity = str("cartridgeCapacityLiters")?.toDoubleOrNull()
        val valve = str("linkedValveId")
        val list = DevicesRoutes.of(backend).of(email)
        synchronized(list) {
            if (capacity == null || capacity <= 0.0 || list.none { it["_id"]?.jsonPrimitive?.contentOrNull == valve }) return backend.error(400, "Неверные параметры фильтра")
            val id = "f${list.size + 1}"
            val device = buildJsonObject {
                put("_id", id); put("type", "filter"); put("name", str("name") ?: "Фильтр"); put("code", "F-$id"); put("isOnline", false)
                put("billingPaused", false)
                put("settings", buildJsonObject {
                    listOf("filterFunction", "filterHousingType", "cartridgeId", "linkedValveId").forEach { k -> put(k, str(k)) }
                    put("cartridgeCapacityLiters", capacity); put("cartridgeConsumedLiters", 0.0); put("cartridgeInstalledAt", Instant.now().toString())
                })
            }
            list += device
            return backend.ok(device)
        }
    }

    private fun saltHistory(c: BackendStub.Call, id: String, device: JsonObject): MockResponse {
        val from = c.query["from"]?.let(Instant::parse) ?: Instant.EPOCH
        val to = c.query["to"]?.let(Instant::parse) ?: Instant.now()
        val settings = device["settings"] as? JsonObject
        val nominal = listOf("saltNominalStockKg", "saltStockKg").firstNotNullOfOrNull { k ->
            settings?.get(k)?.jsonPrimitive?.contentOrNull?.replace(',', '.')?.toDoubleOrNull()?.takeIf { it > 0 }
        } ?: 24.5
        val records = synchronized(stock) { stock[id].orEmpty().toList() }
            .filter { Instant.parse(it.at) in from..to }
        return backend.ok(JsonArray(records.mapIndexed { i, r ->
            buildJsonObject {
                put("id", "$id-$i"); put("deviceId", id); put("saltKg", r.kg)
                put("saltPercent", r.kg / nominal * 100); put("regenerationMarker", r.afterRegen); put("timestamp", r.at)
            }
        }))
    }
}
