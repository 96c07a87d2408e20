package interceptor

import app.data.network.ServiceContainer
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the stored access token with every request that does not carry its own Authorization. */
class AuthInterceptor(private val container: ServiceContainer) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = container.storage.getAccessToken()
        if (token.isNullOrBlank() || request.header("Authorization") != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}
