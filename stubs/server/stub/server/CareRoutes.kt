// Stand-in for the app's backend (not available here): a device's care data, starting with its salt
// stock history. Each device's stock records are kept in memory: a test seeds them, and a settings
// update that posts saltStockKg adds one (the update itself is answered by DevicesRoutes). The
// history answer is computed from them: the records between from and to, each as kg and percent of
// the device's nominal stock.
package stub.server

import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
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
                val device = synchronized(DevicesRoutes.of(backend).of(u.email)) {
                    DevicesRoutes.of(backend).of(u.email).firstOrNull { it["_id"]?.jsonPrimitive?.contentOrNull == parts[1] }
                }
                if (device == null) backend.error(404, "Устройство не найдено") else saltHistory(c, parts[1], device)
            }
            else -> null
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
