// Stand-in for the app's backend (not available here): the profile area's paths, the contact form
// and support tickets (POST help/tickets), the help config a test sets (GET help/config), kept in memory and answered from the requests.
package stub.server

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse

class ProfileRoutes(private val backend: BackendStub) : (BackendStub.Call) -> MockResponse? {
    /** The tickets received, oldest first (the request bodies as sent). */
    val tickets = mutableListOf<JsonObject>()

    /** The help config the backend sends (contacts, FAQ, legal links); unset, the app keeps its built-in one. */
    var helpConfig: JsonObject? = null

    override fun invoke(c: BackendStub.Call): MockResponse? = when ("${c.method} ${c.path}") {
        "POST help/tickets" -> ticket(c)
        "GET help/config" -> helpConfig?.let { backend.ok(it) }
        else -> null
    }

    private fun ticket(c: BackendStub.Call): MockResponse = with(backend) {
        if (c.str("name").isBlank()) return error(400, "Укажите имя")
        if (!c.str("email").contains("@")) return error(400, "Некорректный email")
        val number = synchronized(tickets) { tickets += c.body; "T-${tickets.size}" }
        logLine("ticket $number from ${c.str("name")} <${c.str("email")}>: ${c.str("subject")} / ${c.str("message")}")
        ok(buildJsonObject { put("success", true); put("ticketNumber", number); put("mailSent", true) })
    }
}
