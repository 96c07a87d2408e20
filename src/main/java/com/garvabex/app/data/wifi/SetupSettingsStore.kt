package com.garvabex.app.data.wifi

import android.content.Context
import android.content.SharedPreferences
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * The saved Wi-Fi networks of the device setup, as one JSON list under "savedWiFiNetworks". The
 * setup screens write the list themselves (newest first, at most five) through prefs and json.
 */
class SetupSettingsStore(context: Context) {
    val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("flowx_wifi_setup", Context.MODE_PRIVATE)
    val preferences: SharedPreferences get() = prefs
    val json = Json { ignoreUnknownKeys = true }

    /** A missing or unreadable list reads as empty. */
    fun savedNetworks(): List<WiFiNetwork> {
        val raw = prefs.getString("savedWiFiNetworks", null) ?: return emptyList()
        return runCatching { json.decodeFromString(ListSerializer(WiFiNetwork.serializer()), raw) }
            .getOrDefault(emptyList())
    }

    fun load(): List<WiFiNetwork> = savedNetworks()
}
