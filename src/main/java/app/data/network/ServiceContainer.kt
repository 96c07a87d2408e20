package app.data.network

import app.di.ServiceFactory
import app.storage.SecureSessionStore
import auth.TokenAuthenticator
import interceptor.AuthInterceptor
import kotlinx.serialization.json.Json
import app.config.ServerSettings
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Builds one OkHttp client and one Retrofit instance per container, lazily, on the first
 * getRetrofit() call.
 */
class ServiceContainer(val storage: SecureSessionStore, val sessionProvider:
    ServiceFactory) {
  /**
   * ignoreUnknownKeys lets responses carry extra fields. explicitNulls=false drops null properties
   * when encoding and reads absent nullable fields as null.
   */
  val json: Json = Json { ignoreUnknownKeys = true; isLenient =
      true; explicitNulls = false }

  /**
   * Interceptors run in the order they are added. The authenticator is consulted when a response
   * comes back 401.
   */
  val okHttpClient by lazy {
      OkHttpClient.Builder()
          .addInterceptor(LoggingInterceptor())
          .addInterceptor(AuthInterceptor(this))
          .authenticator(TokenAuthenticator(storage, sessionProvider))
          .build()

  }
  // The same client as a Lazy (ViewModelFactory2 reads httpClient.value for the chat socket).
  val httpClient: Lazy<OkHttpClient> = lazy { okHttpClient }

  // Read as a property by the container and through getRetrofit() by the stores.
  @get:JvmName("retrofitInstance")
  val retrofit by lazy {
      // Base URL is built from a trimmed host and an API path that always starts with "/"
      val host = "api.service.example".trim().removeSuffix("/")
      val path = "/api".trim()
      // Retrofit rejects a base URL without a trailing "/", hence the final "/". An empty path
      // falls back to "/api".
      Retrofit.Builder()
          .baseUrl(ServerSettings.baseUrl("https://" + host
              + (if (path.length != 0) (if (!path.startsWith("/")) "/" + path else path) else "/api") + "/"))
          .client(okHttpClient)
          .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
          .build()

  }

 fun getRetrofit(): Retrofit {
    return retrofit
  }
}
