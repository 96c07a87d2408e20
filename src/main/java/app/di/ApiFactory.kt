/*
 * Builds the Retrofit authentication API against a fixed host, using a new OkHttpClient and the
 * shared JsonConfig settings, and hands out MQTT service instances.
 */
package app.di

import app.data.network.AuthApi
import app.mqtt.MqttService
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import app.config.ServerSettings
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object ApiFactory {

    /**
     * Called as ApiFactory(). Nothing is cached here, so each call builds a new client and a new
     * Retrofit instance.
     */
    operator fun invoke(): AuthApi {
        val json = Json(builderAction = JsonConfig)
        val client = OkHttpClient.Builder().build()
        val host = "api.vendor.example".trim().removeSuffix("/")
        val path = "/api".trim()
        val contentType = "application/json".toMediaType()
        // An empty path falls back to "/api"; a path without a leading slash gets one
        val apiPath = if (path.isNotEmpty()) {
            if (!path.startsWith("/")) "/$path" else path
        } else {
            "/api"
        }
        return Retrofit.Builder()
            .baseUrl(ServerSettings.baseUrl("https://$host$apiPath/"))
            .client(client)
            .addConverterFactory(json.asConverterFactory(contentType))
            .build()
            .create(AuthApi::class.java)
    }

    /**
     * Returns a new MqttService on every call.
     */
    fun getMqttService(): MqttService = MqttService()
}
