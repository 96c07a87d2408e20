package com.garvabex.app.data.wifi

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import kotlinx.serialization.builtins.ListSerializer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SetupSettingsStoreTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun readsTheListTheSetupScreensWrite() {
        val store = SetupSettingsStore(context)
        val saved = listOf(WiFiNetwork("Home", "secret", 2L), WiFiNetwork("Dacha", "pw", 1L))
        store.prefs.edit()
            .putString("savedWiFiNetworks", store.json.encodeToString(ListSerializer(WiFiNetwork.serializer()), saved))
            .commit()
        assertEquals(saved, SetupSettingsStore(context).savedNetworks())
    }

    @Test
    fun missingOrUnreadableListIsEmpty() {
        val store = SetupSettingsStore(context)
        assertEquals(emptyList<WiFiNetwork>(), store.savedNetworks())
        store.prefs.edit().putString("savedWiFiNetworks", "{not a list").commit()
        assertEquals(emptyList<WiFiNetwork>(), store.load())
    }
}
