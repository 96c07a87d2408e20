// Stand-in for the app's backend (not available here): the devices paths. Devices are kept in
// memory per user (by e-mail); details and settings are patched and returned, deletes remove them.
// Manual cycles are recorded. Also the app notice the device list reads.
package stub.server

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse

class DevicesRoutes(private val backend: BackendStub) : (BackendStub.Call) -> MockResponse? {
    companion object {
        /** The devices routes a stand-in answers with (a test seeds them through this). */
        fun of(backend: BackendStub): DevicesRoutes = backend.area()
    }

    /** Each user's devices (by e-mail), as the app reads them: DeviceDto's JSON keys. */
    val devices = ConcurrentHashMap<String, MutableList<JsonObject>>()

    /** The manual cycles started, in order: device id to the cycle named ("fast_rinse", "brine_fill", "regeneration"). */
    val cycles = java.util.Collections.synchronizedList(mutableListOf<Pair<String, String>>())

    /** The app notice the device list shows above the rows. */
    @Volatile var notice: String = ""

    fun of(email: String): MutableList<JsonObject> = devices.getOrPut(email) { mutableListOf() }

    /** The user's device whose [key] (`_id`, `code`) holds [value]. */
    fun find(email: String, key: String, value: String): JsonObject? =
        synchronized(of(email)) { of(email).firstOrNull { (it[key] as? kotlinx.serialization.json.JsonPrimitive)?.content == value } }

    override fun invoke(c: BackendStub.Call): MockResponse? {
        val parts = c.path.split('/')
        return when {
            c.method == "GET" && c.path == "app/notice" ->
                backend.ok(buildJsonObject { put("enabled", notice.isNotEmpty()); put("text", notice) })
            parts[0] != "devices" -> null
            c.method == "GET" && parts.size == 1 -> backend.authed(c) { u -> backend.ok(JsonArray(synchronized(of(u.email)) { of(u.email).toList() })) }
            c.method == "PATCH" && parts.size == 2 -> backend.authed(c) { u -> patch(u.email, parts[1], c.body) }
            c.method == "DELETE" && parts.size == 2 -> backend.authed(c) { u ->
                if (synchronized(of(u.email)) { of(u.email).removeIf { it.id() == parts[1] } }) backend.ok(backend.message("Устройство удалено"))
                else backend.error(404, "Устройство не найдено")
            }
            c.method == "POST" && parts.size == 3 && parts[2] == "manual-cycle" -> backend.authed(c) { u ->
                val cycle = with(backend) { c.str("cycle") }
                when {
                    synchronized(of(u.email)) { of(u.email).none { it.id() == parts[1] } } -> backend.error(404, "Устройство не найдено")
                    cycle.isBlank() -> backend.error(400, "Не указан цикл")
                    else -> { cycles += parts[1] to cycle; backend.ok(backend.message("Цикл $cycle запущен")) }
                }
            }
            else -> null
        }
    }

    private fun JsonObject.id() = (this["_id"] as? kotlinx.serialization.json.JsonPrimitive)?.content

    /** Merges the posted keys into the device; a posted "settings" object is merged into its settings. */
    private fun patch(email: String, id: String, body: JsonObject): MockResponse {
        val list = of(email)
        synchronized(list) {
            val i = list.indexOfFirst { it.id() == id }
            if (i < 0) return backend.error(404, "Устройство не найдено")
            val old = list[i]
            val merged = old.toMutableMap()
            body.forEach { (k, v) ->
                merged[k] = if (k == "settings" && v is JsonObject) JsonObject((old[k] as? JsonObject).orEmpty() + v) else v
            }
            merged["_id"] = old["_id"]!!
            list[i] = JsonObject(merged)
            return backend.ok(list[i])
        }
    }
}
