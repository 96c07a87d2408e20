// Stand-in for the app's backend (not available here): the add-device paths. A board's code is
// activated (checked) and then added to the user's devices (kept by DevicesRoutes) within the
// account's device limit (an added board gets its MQTT password, which WifiRoutes hands out); the wizard config is answered only when a test has set one.
package stub.server

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse

class SetupRoutes(private val backend: BackendStub) : (BackendStub.Call) -> MockResponse? {
    /** A manufactured board: its device type and manufacturing date. */
    class Board(val type: String, val manufacturingDate: String)

    /** The boards made, by their 12-digit code (a test seeds them). */
    val boards = ConcurrentHashMap<String, Board>()

    /** How many devices the account's plan (unpaid here) may hold. */
    @Volatile var deviceLimit = 1

    /** False: the code service answers 503. */
    @Volatile var available = true

    /** The wizard's catalog (DeviceWizardConfigDto's keys); unset answers 404. */
    @Volatile var wizardConfig: JsonObject? = null

    private val devices get() = backend.area<DevicesRoutes>()

    private fun held(code: String) = devices.devices.values.any { list ->
        synchronized(list) { list.any { it["code"]?.jsonPrimitive?.content == code } }
    }

    /** Why a code can't be taken (status and text), or null when it can. */
    private fun refusal(code: String): Pair<Int, String>? = when {
        !available -> 503 to "Сервис недоступен"
        !code.matches(Regex("\\d{12}")) -> 400 to "Неверный формат кода"
        boards[code] == null -> 404 to "Код не найден"
        held(code) -> 409 to "Устройство уже добавлено"
        else -> null
    }

    override fun invoke(c: BackendStub.Call): MockResponse? {
        val parts = c.path.split('/')
        return when {
            parts[0] != "devices" -> null
            c.method == "POST" && parts.size == 3 && parts[2] == "activate" -> backend.authed(c) {
                val board = boards[parts[1]]
                refusal(parts[1])?.let { (status, text) -> backend.error(status, text) }
                    ?: backend.ok(buildJsonObject { put("type", board!!.type); put("manufacturingDate", board.manufacturingDate); put("isValid", true) })
            }
            c.method == "POST" && parts.size == 1 -> backend.authed(c) { u ->
                val code = with(backend) { c.str("code") }
                val list = devices.of(u.email)
                refusal(code)?.let { (status, text) -> return@authed backend.error(status, text) }
                if (list.size >= deviceLimit) {
                    return@authed MockResponse().setResponseCode(403).setHeader("Content-Type", "application/json")
                        .setBody(buildJsonObject { put("code", "DEVICE_LIMIT"); put("error", "Лимит устройств по тарифу: $deviceLimit") }.toString())
                }
                val device = buildJsonObject {
                    put("_id", UUID.randomUUID().toString()); put("type", boards[code]!!.type); put("name", code); put("code", code)
                    put("manufacturingDate", boards[code]!!.manufacturingDate)
                }
                synchronized(list) { list += device }
                backend.area<WifiRoutes>().passwords[device.getValue("_id").jsonPrimitive.content] = "mq-" + UUID.randomUUID().toString().take(8)
                backend.ok(device)
            }
            c.method == "GET" && c.path == "devices/wizard-config" ->
                wizardConfig?.let { backend.ok(it) } ?: backend.error(404, "Конфигурация мастера не задана")
            else -> null
        }
    }
}
