// Stand-in for the app's backend (not available here): the receipts of admin broadcasts
// (POST push/broadcast-analytics), kept in memory.
package stub.server

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse

class PushRoutes(private val backend: BackendStub) : (BackendStub.Call) -> MockResponse? {
    /** "broadcastId event" for each receipt, oldest first. */
    val receipts = mutableListOf<String>()

    override fun invoke(c: BackendStub.Call): MockResponse? = with(backend) {
        when ("${c.method} ${c.path}") {
            "POST push/broadcast-analytics" -> authed(c) {
                synchronized(receipts) { receipts += "${c.str("broadcastId")} ${c.str("event")}" }
                ok(buildJsonObject { put("success", true) })
            }
            else -> null
        }
    }
}
