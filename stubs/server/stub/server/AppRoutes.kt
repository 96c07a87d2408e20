// Stand-in for the app's backend (not available here): the app-release check, GET app/update, which
// offers the newest release published here to a client of an older version, and the client-device
// reports (POST service/client-report), kept by the signed-in user's email.
package stub.server

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse

class AppRoutes(private val backend: BackendStub) : (BackendStub.Call) -> MockResponse? {
    class Release(val version: String, val message: String, val storeUrl: String)

    /** The newest release; none until one is published. */
    @Volatile var latest: Release? = null

    /** Each client-device report as it came, with its user's email. */
    val clientReports = java.util.concurrent.CopyOnWriteArrayList<Pair<String, JsonObject>>()

    override fun invoke(c: BackendStub.Call): MockResponse? = when ("${c.method} ${c.path}") {
        "GET app/update" -> update(c.query["version"].orEmpty())
        "POST service/client-report" -> backend.authed(c) { user ->
            clientReports += user.email to c.body
            backend.ok(buildJsonObject { put("success", true) })
        }
        else -> null
    }

    private fun update(clientVersion: String): MockResponse {
        val release = latest?.takeIf { newer(it.version, clientVersion) }
        return backend.ok(buildJsonObject {
            put("updateAvailable", release != null)
            if (release != null) {
                put("message", release.message)
                put("storeUrl", release.storeUrl)
                put("targetVersion", release.version)
            }
        })
    }

    /** Compares dotted versions part by part as numbers (1.0.10 is newer than 1.0.9). */
    private fun newer(version: String, than: String): Boolean {
        val a = version.split('.').map { it.toIntOrNull() ?: 0 }
        val b = than.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val d = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
            if (d != 0) return d > 0
        }
        return false
    }
}
