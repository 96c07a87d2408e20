// Stand-in for the app's backend (not available here): an okhttp MockWebServer dispatcher with
// in-memory state that answers the paths the app's Retrofit interfaces call, computing every
// answer from the requests. E-mail verification and reset codes are written to the log (stdout).
package stub.server

import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class BackendStub : Dispatcher() {
    class User(
        val id: String,
        var email: String,
        var username: String,
        var password: String,
        var phone: String? = null,
        var role: String = "customer",
        var verified: Boolean = false,
    )

    /** One request as a route sees it. */
    class Call(val method: String, val path: String, val query: Map<String, String>, val body: JsonObject, val user: User?)

    val users = ConcurrentHashMap<String, User>()
    private val codes = ConcurrentHashMap<String, String>()
    private val accessTokens = ConcurrentHashMap<String, String>()
    private val refreshTokens = ConcurrentHashMap<String, String>()
    private val random = SecureRandom()
    val log = mutableListOf<String>()
    /** Requests ("GET /devices") answered 503, as by a server that is down for them. */
    val refused: MutableSet<String> = ConcurrentHashMap.newKeySet()
    private val json = Json { ignoreUnknownKeys = true }

    private val server = MockWebServer().also { it.dispatcher = this }

    /** The other areas' routes (files beside this one); each answers null for a path it does not serve. */
    val areas: List<(Call) -> MockResponse?> = listOf(EngineerRoutes(this), ProfileRoutes(this), AppRoutes(this), PushRoutes(this), CareRoutes(this), DevicesRoutes(this), WorkspacesRoutes(this), MarketplaceRoutes(this), BillingRoutes(this), RegenRoutes(this), SetupRoutes(this), BookingRoutes(this), WifiRoutes(this), OtaRoutes(this))

    /** The one route file of that type (a test seeds its state through it). */
    inline fun <reified T> area(): T = areas.filterIsInstance<T>().single()

    /** Base URL of the stand-in, e.g. http://127.0.0.1:40123 (no trailing slash). */
    fun start(): String {
        server.start()
        return server.url("/").toString().removeSuffix("/")
    }

    fun stop() = server.shutdown()

    /** Forgets every access token, so the app's next call answers 401 and it has to refresh. */
    fun expireAccessTokens() = accessTokens.clear()

    fun logLine(line: String) {
        synchronized(log) { log += line }
        println("[backend] $line")
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return error(400, "bad request")
        // Every backend path is matched without its "/api/" prefix.
        val path = url.encodedPath.removePrefix("/").removePrefix("api/").removeSuffix("/")
        val bodyText = request.body.readUtf8()
        val body = if (bodyText.isBlank()) JsonObject(emptyMap())
        else runCatching { json.parseToJsonElement(bodyText).jsonObject }.getOrElse { JsonObject(emptyMap()) }
        val token = request.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()
        val user = token?.let { accessTokens[it] }?.let { users[it] }
        val query = url.queryParameterNames.associateWith { url.queryParameter(it).orEmpty() }
        val call = Call(request.method ?: "GET", path, query, body, user)
        logLine("${call.method} /$path${if (user != null) " (${user.email})" else ""}")
        if ("${call.method} /$path" in refused) return error(503, "Сервер недоступен")
        return route(call) ?: error(404, "not found: ${call.method} /$path")
    }

    private fun route(c: Call): MockResponse? = when ("${c.method} ${c.path}") {
        "POST auth/register" -> register(c)
        "POST auth/send-verification" -> sendCode(c.str("email"), "verification")
        "POST auth/verify-email" -> verifyEmail(c)
        "POST auth/login" -> login(c)
        "GET auth/me" -> authed(c) { ok(userJson(it)) }
        "POST auth/refresh" -> refresh(c)
        "POST auth/forgot-password" -> sendCode(c.str("email"), "reset")
        "POST auth/reset-password" -> resetPassword(c)
        "POST auth/update-profile" -> authed(c) { updateProfile(it, c) }
        "DELETE users/delete-account" -> authed(c) { users.remove(it.email); ok(message("Аккаунт удалён")) }
        else -> areas.firstNotNullOfOrNull { it(c) }
    }

    private fun register(c: Call): MockResponse {
        val email = c.str("email").trim().lowercase()
        val password = c.str("password")
        if (email.isEmpty() || !email.contains("@")) return error(400, "Некорректный email")
        if (password.length < 6) return error(400, "Пароль должен быть не короче 6 символов")
        val existing = users[email]
        if (existing != null && existing.verified) return error(409, "Пользователь с таким email уже существует")
        users[email] = User(UUID.randomUUID().toString(), email, c.str("username"), password)
        return sendCode(email, "verification")
    }

    private fun sendCode(rawEmail: String, purpose: String): MockResponse {
        val email = rawEmail.trim().lowercase()
        if (users[email] == null) return error(404, "Пользователь не найден")
        val code = (100000 + random.nextInt(900000)).toString()
        codes["$purpose:$email"] = code
        logLine("$purpose code for $email: $code")
        return ok(message("Код отправлен на $email"))
    }

    private fun verifyEmail(c: Call): MockResponse {
        val email = c.str("email").trim().lowercase()
        val user = users[email] ?: return error(404, "Пользователь не найден")
        if (codes["verification:$email"] != c.str("code").trim()) return error(400, "Неверный код")
        codes.remove("verification:$email")
        user.verified = true
        return ok(session(user))
    }

    private fun login(c: Call): MockResponse {
        val user = users[c.str("email").trim().lowercase()]
        if (user == null || user.password != c.str("password")) return error(401, "Неверный email или пароль")
        if (!user.verified) return error(403, "Email не подтверждён")
        return ok(session(user))
    }

    private fun refresh(c: Call): MockResponse {
        val email = refreshTokens.remove(c.str("refreshToken")) ?: return error(401, "Сессия истекла")
        val user = users[email] ?: return error(401, "Сессия истекла")
        val pair = session(user)
        return ok(buildJsonObject { put("accessToken", pair["accessToken"]!!); put("refreshToken", pair["refreshToken"]!!) })
    }

    private fun resetPassword(c: Call): MockResponse {
        val email = c.str("email").trim().lowercase()
        val user = users[email] ?: return error(404, "Пользователь не найден")
        if (codes["reset:$email"] != c.str("code").trim()) return error(400, "Неверный код")
        if (c.str("newPassword").length < 6) return error(400, "Пароль должен быть не короче 6 символов")
        codes.remove("reset:$email")
        user.password = c.str("newPassword")
        return ok(message("Пароль изменён"))
    }

    private fun updateProfile(user: User, c: Call): MockResponse {
        val email = c.str("email").trim().lowercase()
        if (email != user.email) {
            if (users.containsKey(email)) return error(409, "Email уже занят")
            users.remove(user.email)
            user.email = email
            users[email] = user
        }
        user.username = c.str("username")
        user.phone = c.body["phone"]?.jsonPrimitive?.contentOrNull
        return ok(userJson(user))
    }

    private fun session(user: User): JsonObject {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        accessTokens[access] = user.email
        refreshTokens[refresh] = user.email
        return buildJsonObject {
            put("accessToken", access)
            put("refreshToken", refresh)
            put("user", userJson(user))
        }
    }

    fun userJson(user: User) = buildJsonObject {
        put("_id", user.id)
        put("id", user.id)
        put("email", user.email)
        put("username", user.username)
        put("phone", user.phone?.let { JsonPrimitive(it) } ?: JsonNull)
        put("isPhoneVerified", false)
        put("role", user.role)
        put("hasPassword", true)
    }

    fun authed(c: Call, block: (User) -> MockResponse): MockResponse =
        if (c.user == null) error(401, "Требуется авторизация") else block(c.user)

    fun Call.str(key: String): String = body[key]?.jsonPrimitive?.contentOrNull.orEmpty()

    fun message(text: String) = buildJsonObject { put("message", text) }

    fun ok(body: JsonElement) = MockResponse().setResponseCode(200)
        .setHeader("Content-Type", "application/json").setBody(body.toString())

    fun error(code: Int, text: String) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json")
        .setBody(buildJsonObject { put("error", text); put("message", text) }.toString())
}
