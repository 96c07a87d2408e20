package com.garvabex.app

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.device.Board
import stub.server.DeviceFeed
import stub.server.DevicesRoutes
import stub.server.WifiRoutes

/** Wi-Fi provisioning from the start: the valve found over BLE (Robolectric's shadows) gets the network, then comes online on MQTT. */
@RunWith(RobolectricTestRunner::class)
class WifiSetupJobsTest {
    private val backend = startHost()
    private val feed = DeviceFeed(backend).start()
    private val devices = DevicesRoutes.of(backend).of("ann@example.com")
    private val wifi = backend.area<WifiRoutes>()
    private val board = Board("valve", "100000000001")

    init {
        val app = ApplicationProvider.getApplicationContext<Application>()
        grant(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        board.advertise(app, "AA:BB:CC:00:00:01")
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() {
        board.stop()
        feed.stop()
    }

    @Test
    fun theNetworkTypedForAValveIsWrittenOverBleAndTheValveComesOnline() {
        devices += buildJsonObject { put("_id", "d1"); put("type", "valve"); put("name", "Кухня"); put("code", "100000000001") }
        wifi.passwords["d1"] = "mq-7f3a"
        compose.signInAnn(backend)
        // Granted after the primers (a granted location permission leaves its primer out); the setup screen asks for it.
        grant(Manifest.permission.ACCESS_FINE_LOCATION)
        compose.waitForText("Кухня", 20_000)
        compose.click("Кухня")
        compose.waitForText("Не в сети")
        // The entry is the detail list's last item: scroll the list that holds it.
        val lists = compose.onAllNodes(hasScrollToNodeAction())
        lists.fetchSemanticsNodes().indices.firstNotNullOf { i -> runCatching { lists[i].performScrollToNode(hasText("Настройка WiFi")) }.getOrNull() }
        compose.click("Настройка WiFi")
        compose.waitForText("Клапан найден")
        compose.type("SSID", "Home-5G")
        // The form refuses an empty password; nothing goes to the board.
        compose.click("Подключить к Wi-Fi")
        compose.waitForText("Введите имя сети и пароль")
        compose.click("OK")
        compose.type("Пароль", "wifi-pass")
        compose.click("Подключить к Wi-Fi")
        compose.waitForText("Настройки WiFi успешно сохранены", 30_000)
        // The network sent is kept and offered on the form.
        compose.waitForText("Сохранённые сети")
        assertEquals(listOf("Home-5G", "wifi-pass", "mq-7f3a"), listOf("ssid", "password", "mqttPassword").map { board.wifi!![it]!!.jsonPrimitive.content })
        assertEquals(listOf("100000000001"), wifi.prepared.toList())
        // The board joined the broker and announced itself; the backend recorded it online.
        compose.waitUntil(30_000) { devices[0]["isOnline"]?.jsonPrimitive?.booleanOrNull == true }
    }
}
