package app.config

import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Where the backends are. Every base URL the app builds passes through [baseUrl]: with the system
 * property `flowx.server` set (e.g. `http://127.0.0.1:8080`), all of them point at that one server,
 * keeping their paths; unset, the built-in hosts are used. The AppMetrica API key is a builder's
 * setting too (`flowx.appmetrica.key`); unset, it is empty and FlowXApplication skips activation.
 */
object ServerSettings {
    fun baseUrl(builtIn: String): String {
        val server = System.getProperty("flowx.server")?.trim()?.removeSuffix("/")
        if (server.isNullOrEmpty()) return builtIn
        return server + builtIn.toHttpUrl().encodedPath
    }

    fun appMetricaKey(): String = System.getProperty("flowx.appmetrica.key").orEmpty()
}
