package auth

import app.data.network.RefreshRequest
import app.di.ServiceFactory
import app.storage.SecureSessionStore
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401 by trading the stored refresh token for a new pair (auth/refresh) and repeating the
 * request once with the new access token. A failed refresh ends the session.
 */
class TokenAuthenticator(
    private val storage: SecureSessionStore,
    private val sessionProvider: ServiceFactory,
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        // A request that was already repeated with a fresh token is not tried a third time.
        if (response.priorResponse != null) return null
        val sent = response.request.header("Authorization")?.removePrefix("Bearer ")
        synchronized(this) {
            val current = storage.getAccessToken()
            // Another call refreshed while this one waited: repeat with that token.
            if (current != null && current != sent) return withToken(response.request, current)
            val refreshToken = storage.getRefreshToken() ?: return null
            val tokens = runCatching {
                runBlocking { sessionProvider().refreshToken(RefreshRequest(refreshToken)) }
            }.getOrNull()
            if (tokens == null) {
                storage.clearSession()
                return null
            }
            storage.saveTokens(tokens.accessToken, tokens.refreshToken)
            return withToken(response.request, tokens.accessToken)
        }
    }

    private fun withToken(request: Request, token: String) =
        request.newBuilder().header("Authorization", "Bearer $token").build()
}
