// Stand-in for the app's backend (not available here): the boards' firmware updates. A device's
// manifest names its current version and the release published for its type (releases); starting
// an update needs the device online and sends the board the ota_update command over MQTT (through
// DeviceFeed's client); the progress is the last stage the board reported for the update started.
package stub.server

import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse

class OtaRoutes(private val backend: BackendStub) : (BackendStub.Call) -> MockResponse? {
    /** The firmware version published for each device type. */
    val releases = ConcurrentHashMap<String, String>()

    /** The updates started, by device id: the target version. */
    val started = ConcurrentHashMap<String, String>()

    /** The last OTA report of each board, by code (stage, firmwareVersion), with its time. */
    private val reports = ConcurrentHashMap<String, JsonObject>()

    /** Publishes a command to a board (set by DeviceFeed while the broker runs). */
    @Volatile var publish: ((topic: String, message: String) -> Unit)? = null

    fun report(code: String, message: JsonObject) {
        reports[code] = JsonObject(message + ("updatedAt" to JsonPrimitive(Instant.now().toString())))
    }

    override fun invoke(c: BackendStub.Call): MockResponse? {
        val parts = c.path.split('/')
        if (parts.size != 4 || parts[0] != "devices" || parts[2] != "ota") return null
        if ("${c.method} ${parts[3]}" !in setOf("GET manifest", "POST start", "GET progress")) return null
        return backend.authed(c) { u ->
            val device = DevicesRoutes.of(backend).find(u.email, "_id", parts[1]) ?: return@authed backend.error(404, "Устройство не найдено")
            val type = device["type"]!!.jsonPrimitive.content
            val code = device["code"]!!.jsonPrimitive.content
            val current = device["firmwareVersion"]?.jsonPrimitive?.content
            when {
                c.method == "GET" && parts[3] == "manifest" -> backend.ok(buildJsonObject {
                    put("deviceCode", code); put("deviceType", type); put("channel", "stable")
                    current?.let { put("current", it) }
                    releases[type]?.let { v ->
                        put("update", buildJsonObject { put("version", v); put("url", "https://fw.vendor.example/$type/$v.bin"); put("sha256", "%064x".format(v.hashCode())) })
                    }
                })
                c.method == "POST" && parts[3] == "start" -> {
                    val target = releases[type]
                    val send = publish
                    when {
                        target == null -> backend.error(404, "Обновление не найдено")
                        device["isOnline"]?.jsonPrimitive?.booleanOrNull != true -> backend.error(409, "Устройство не в сети")
                        send == null -> backend.error(503, "MQTT недоступен")
                        else -> {
                            started[parts[1]] = target
                            reports.remove(code)
                            send("device/$type/$code/command", buildJsonObject { put("type", "command"); put("command", "ota_update"); put("version", target) }.toString())
                            MockResponse().setResponseCode(204)
                        }
                    }
                }
                else -> {
                    val target = started[parts[1]] ?: return@authed backend.error(404, "Обновление не запущено")
                    backend.ok(JsonObject((reports[code] ?: JsonObject(emptyMap())) + ("targetVersion" to JsonPrimitive(target))))
                }
            }
        }
    }
}
