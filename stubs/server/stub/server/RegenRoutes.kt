// Stand-in for the app's backend (not available here): a device's regeneration paths. Each device's
// schedule, cancel plan and regeneration log are kept in memory; every answer is computed from what
// was posted (or seeded by a test through the public state), only for the signed-in user's own devices.
package stub.server

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse

class RegenRoutes(private val backend: BackendStub) : (BackendStub.Call) -> MockResponse? {
    /** Each device's regeneration schedule: stage name to its length in ms, in order. */
    val schedules = ConcurrentHashMap<String, List<Pair<String, Int>>>()

    /** Each device's active cancel plan: the stage lengths (ms) it was built from. */
    val plans = ConcurrentHashMap<String, List<Int>>()

    /** The regeneration log, as RegenerationEntryDto's JSON (keys id, deviceId, startDate, duration, isCompleted, ...). */
    val entries: MutableList<JsonObject> = java.util.Collections.synchronizedList(mutableListOf())

    override fun invoke(c: BackendStub.Call): MockResponse? {
        val parts = c.path.split('/')
        return when {
            parts[0] == "regeneration-entries" -> backend.authed(c) { u -> regenerationEntries(c, parts, u.email) }
            parts[0] != "devices" || parts.size < 3 -> null
            parts[2] == "regen-schedule" || parts[2] == "regen-cancel-plan" -> backend.authed(c) { u ->
                if (!owns(u.email, parts[1])) backend.error(404, "Устройство не найдено") else device(c, parts)
            }
            else -> null
        }
    }

    private fun owns(email: String, deviceId: String) =
        synchronized(DevicesRoutes.of(backend).of(email)) {
            DevicesRoutes.of(backend).of(email).any { it["_id"]?.jsonPrimitive?.contentOrNull == deviceId }
        }

    private fun scheduleJson(id: String) = buildJsonObject {
        put("stages", JsonArray(schedules[id].orEmpty().map { (name, ms) -> buildJsonObject { put("name", name); put("ms", ms) } }))
    }

    private fun planJson(id: String, stages: List<Int>) = buildJsonObject {
        put("message", "План отмены: ${stages.size} этапов, ${stages.sum() / 1000} с")
        put("regenerationId", "plan-$id")
    }

    private fun device(c: BackendStub.Call, parts: List<String>): MockResponse {
        val id = parts[1]
        return when ("${c.method} ${parts.drop(2).joinToString("/")}") {
            "GET regen-schedule" -> backend.ok(scheduleJson(id))
            "PUT regen-schedule" -> {
                val stages = (c.body["stages"] as? JsonArray).orEmpty().map { it.jsonObject }
                val parsed = stages.map { it["name"]?.jsonPrimitive?.contentOrNull to it["ms"]?.jsonPrimitive?.intOrNull }
                if (parsed.any { (name, ms) -> name.isNullOrBlank() || ms == null || ms < 0 }) return backend.error(400, "Некорректный этап")
                schedules[id] = parsed.map { (name, ms) -> name!! to ms!! }
                backend.ok(scheduleJson(id))
            }
            "POST regen-cancel-plan" -> {
                val stages = (c.body["stages_ms"] as? JsonArray)?.map { it.jsonPrimitive.intOrNull ?: -1 }
                if (stages.isNullOrEmpty() || stages.any { it < 0 }) return backend.error(400, "Нет этапов для плана отмены")
                plans[id] = stages
                backend.ok(planJson(id, stages))
            }
            "GET regen-cancel-plan", "GET regen-cancel-plan/status" ->
                plans[id]?.let { backend.ok(planJson(id, it)) } ?: backend.error(404, "План отмены не найден")
            "DELETE regen-cancel-plan" ->
                if (plans.remove(id) != null) backend.ok(backend.message("План отмены удалён")) else backend.error(404, "План отмены не найден")
            else -> backend.error(405, "Метод не поддерживается")
        }
    }

    private fun JsonObject.str(key: String) = (this[key] as? JsonPrimitive)?.contentOrNull

    /** The device's log, oldest first: the newest `limit` entries, or those started in [from, to]. */
    private fun regenerationEntries(c: BackendStub.Call, parts: List<String>, email: String): MockResponse {
        if (c.method == "PATCH" && parts.size == 2) {
            synchronized(entries) {
                val i = entries.indexOfFirst { it.str("id") == parts[1] }
                if (i < 0 || !owns(email, entries[i].str("deviceId").orEmpty())) return backend.error(404, "Запись не найдена")
                entries[i] = JsonObject(entries[i] + c.body.filterKeys { it != "id" && it != "deviceId" })
                return backend.ok(entries[i])
            }
        }
        if (c.method != "GET" || parts.size != 1) return backend.error(405, "Метод не поддерживается")
        val deviceId = c.query["deviceId"].orEmpty()
        if (!owns(email, deviceId)) return backend.error(404, "Устройство не найдено")
        var list = synchronized(entries) { entries.filter { it.str("deviceId") == deviceId } }.sortedBy { it.str("startDate") }
        c.query["from"]?.let { from -> list = list.filter { it.str("startDate").orEmpty() >= from } }
        c.query["to"]?.let { to -> list = list.filter { it.str("startDate").orEmpty() <= to } }
        c.query["limit"]?.toIntOrNull()?.let { list = list.takeLast(it) }
        return backend.ok(JsonArray(list))
    }
}
