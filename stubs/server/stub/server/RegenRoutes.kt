// Stand-in for the app's backend (not available here): a device's regeneration paths, its TDS history
// and its daily water usage. Each device's schedule, cancel plan, regeneration log, TDS samples and
// usage samples are kept in memory; every answer is computed from what was posted (or seeded by a test
// through the public state), only for the signed-in user's own devices.
package stub.server

import java.time.Instant
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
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

    /** Each device's TDS samples: ISO instant to ppm, as the board reports them. */
    val tds = ConcurrentHashMap<String, List<Pair<String, Double>>>()

    /** Each device's water usage samples: ISO instant to litres drawn. */
    val usage = ConcurrentHashMap<String, List<Pair<String, Double>>>()

    /** The TDS guide the server keeps (TdsGuideDto's JSON); none until one is put. */
    @Volatile var tdsGuide: JsonObject? = null

    override fun invoke(c: BackendStub.Call): MockResponse? {
        val parts = c.path.split('/')
        return when {
            c.method == "GET" && c.path == "tds/guide" -> tdsGuide?.let { backend.ok(it) } ?: backend.error(404, "Справочник не задан")
            c.method == "GET" && parts.size == 3 && parts[0] == "tds" && parts[2] == "history" -> backend.authed(c) { u ->
                if (!owns(u.email, parts[1])) backend.error(404, "Устройство не найдено") else tdsHistory(c, parts[1])
            }
            c.method == "GET" && parts.size == 3 && parts[0] == "water-flow" && parts[2] == "daily" -> backend.authed(c) { u ->
                if (!owns(u.email, parts[1])) backend.error(404, "Устройство не найдено") else dailyUsage(c, parts[1])
            }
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

    /** The samples of [from, to], oldest first; 400 when a bound is not an instant. */
    private fun inRange(c: BackendStub.Call, samples: List<Pair<String, Double>>?): List<Pair<Instant, Double>>? {
        val from = runCatching { Instant.parse(c.query["from"]) }.getOrNull() ?: return null
        val to = runCatching { Instant.parse(c.query["to"]) }.getOrNull() ?: return null
        return samples.orEmpty().map { Instant.parse(it.first) to it.second }.filter { it.first in from..to }.sortedBy { it.first }
    }

    private fun stats(values: List<Double>) = buildJsonObject {
        put("avg", values.average()); put("min", values.min()); put("max", values.max())
    }

    /** Raw samples, or their hourly or daily (UTC) averages, and the summary of the whole range. */
    private fun tdsHistory(c: BackendStub.Call, id: String): MockResponse {
        val samples = inRange(c, tds[id]) ?: return backend.error(400, "Некорректный период")
        val bucket = c.query["bucket"] ?: "raw"
        val unit = when (bucket) { "raw" -> null; "hour" -> ChronoUnit.HOURS; "day" -> ChronoUnit.DAYS; else -> return backend.error(400, "Некорректный шаг") }
        val groups = samples.groupBy { if (unit == null) it.first else it.first.truncatedTo(unit) }
        return backend.ok(buildJsonObject {
            put("bucket", bucket)
            put("points", JsonArray(groups.map { (at, group) ->
                JsonObject(stats(group.map { it.second }) + ("timestamp" to JsonPrimitive(at.toString())) + ("count" to JsonPrimitive(group.size)))
            }))
            if (samples.isNotEmpty()) put("summary", JsonObject(stats(samples.map { it.second }) + mapOf(
                "first" to JsonPrimitive(samples.first().second), "last" to JsonPrimitive(samples.last().second), "samples" to JsonPrimitive(samples.size))))
        })
    }

    /** One record per UTC day with usage: the litres of each hour and the day's summary. */
    private fun dailyUsage(c: BackendStub.Call, id: String): MockResponse {
        val samples = inRange(c, usage[id]) ?: return backend.error(400, "Некорректный период")
        val days = samples.groupBy { it.first.truncatedTo(ChronoUnit.DAYS) }.map { (day, group) ->
            val hours = group.groupBy { it.first.atOffset(ZoneOffset.UTC).hour }.mapValues { (_, h) -> h.sumOf { it.second } }
            buildJsonObject {
                put("_id", "$id-${day.toString().take(10)}"); put("deviceId", id); put("date", day.toString())
                put("hourlyData", JsonArray(hours.map { (hour, litres) -> buildJsonObject { put("hour", hour); put("volume", litres) } }))
                put("summary", buildJsonObject {
                    put("totalVolume", hours.values.sum()); put("maxHourlyVolume", hours.values.max())
                    put("minHourlyVolume", hours.values.min()); put("activeHours", hours.size)
                })
            }
        }
        return backend.ok(JsonArray(days))
    }
}
