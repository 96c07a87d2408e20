// Stand-in for the app's backend (not available here): the Wi-Fi setup paths. A board's MQTT
// password is read by the device id (404 until one is issued); a board of the user's devices is
// asked by its code to go into setup mode (404 for a code the user does not hold).
package stub.server

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse

class WifiRoutes(private val backend: BackendStub) : (BackendStub.Call) -> MockResponse? {
    /** The MQTT passwords issued, by device id. */
    val passwords = ConcurrentHashMap<String, String>()

    /** The codes asked into setup mode, in order. */
    val prepared = java.util.Collections.synchronizedList(mutableListOf<String>())

    private fun held(u: BackendStub.User, key: String, value: String): JsonObject? = DevicesRoutes.of(backend).find(u.email, key, value)

    override fun invoke(c: BackendStub.Call): MockResponse? {
        val parts = c.path.split('/')
        if (parts.size != 3 || parts[0] != "devices") return null
        return when {
            c.method == "GET" && parts[2] == "mqtt-password" -> backend.authed(c) { u ->
                val device = held(u, "_id", parts[1]) ?: return@authed backend.error(404, "Устройство не найдено")
                passwords[parts[1]]?.let { backend.ok(buildJsonObject { put("username", device["code"]!!.jsonPrimitive.content); put("password", it) }) }
                    ?: backend.error(404, "Пароль не выдан")
            }
            c.method == "POST" && parts[2] == "prepare-setup" -> backend.authed(c) { u ->
                if (held(u, "code", parts[1]) == null) backend.error(404, "Устройство не найдено")
                else MockResponse().setResponseCode(204).also { prepared += parts[1] }
            }
            else -> null
        }
    }
}
