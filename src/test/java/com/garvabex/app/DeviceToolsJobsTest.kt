package com.garvabex.app

import android.Manifest
import android.app.Application
import android.os.Looper
import java.time.Duration
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.device.Board
import stub.server.DeviceFeed
import stub.server.DevicesRoutes
import stub.server.OtaRoutes
import stub.server.WifiRoutes

/** A valve's tools from the start, with its board stand-in nearby and on the broker: protection, homing, firmware. */
@RunWith(RobolectricTestRunner::class)
class DeviceToolsJobsTest {
    private val backend = startHost()
    private val feed = DeviceFeed(backend).start()
    private val devices = DevicesRoutes.of(backend).of("ann@example.com")
    private val board = Board("valve", "100000000001")

    init {
        val app = ApplicationProvider.getApplicationContext<Application>()
        grant(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        board.advertise(app, "AA:BB:CC:00:00:01")
        board.goOnline()
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() {
        board.stop()
        feed.stop()
    }

    private fun device(type: String, code: String, settings: JsonObject = JsonObject(emptyMap()), online: Boolean = true) = buildJsonObject {
        put("_id", "d1"); put("type", type); put("name", "Кухня"); put("code", code); put("isOnline", online)
        put("billingPaused", false); put("settings", settings)
    }

    /** Signs Ann in with the device and opens its settings from the detail's header. */
    private fun openSettings(device: JsonObject) {
        devices += device
        compose.signInAnn(backend)
        compose.waitForText("Кухня", 20_000)
        compose.click("Кухня")
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("Инфо об устройстве")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasClickAction() and hasContentDescription("Инфо об устройстве"))[0].performClick()
        compose.waitForText("Адрес устройства")
    }

    @Test
    fun protectionWritesTheIssuedPasswordToTheValveOverBle() {
        backend.area<WifiRoutes>().passwords["d1"] = "mq-5d2c"
        openSettings(device("valve", "100000000001"))
        compose.click("Подключить защиту")
        compose.click("Записать")
        compose.waitForText("Запись пароля…")
        // The app waits 12 s for the board after setup_wifi, then scans: the host's clock runs on.
        compose.waitUntil(90_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); board.mqttPassword != null }
        assertEquals("mq-5d2c", board.mqttPassword)
        assertTrue(board.commands.contains("setup_wifi"))
        // Done: the dialog closes and the row offers protection again.
        compose.waitUntil(30_000) { compose.onAllNodes(hasText("Записать")).fetchSemanticsNodes().isEmpty() }
        compose.waitForText("Подключить защиту")
    }

    @Test
    fun protectionIsRefusedForAFilter() {
        openSettings(device("filter", "200000000002"))
        compose.click("Подключить защиту")
        compose.click("Записать")
        compose.waitForText("Защита доступна только для клапана")
        assertEquals(null, board.mqttPassword)
    }

    @Test
    fun homingConfirmedInItsDialogSendsTheValveHomingStart() {
        devices += device("valve", "100000000001")
        compose.signInAnn(backend)
        compose.waitForText("Кухня", 20_000)
        compose.click("Кухня")
        compose.waitForText("TDS воды")
        compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText("Запустить калибровку"))
        compose.click("Запустить калибровку")
        // The dialog's confirm is the second button with the label.
        compose.onAllNodes(hasClickAction() and hasText("Запустить калибровку")).onLast().performClick()
        compose.waitUntil(10_000) { board.commands.contains("homing_start") }
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Запустить калибровку")).fetchSemanticsNodes().size == 1 }
    }

    @Test
    fun aFirmwareUpdateRunsOnTheBoardToItsEnd() {
        backend.area<OtaRoutes>().releases["valve"] = "1.5.0"
        openSettings(device("valve", "100000000001"))
        compose.waitForText("Обновить до 1.5.0")
        compose.click("Обновить до 1.5.0")
        // The app polls the update's progress every 2 s: the host's clock runs on.
        compose.waitUntil(60_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            compose.onAllNodes(hasText("Обновление установлено (версия 1.5.0)")).fetchSemanticsNodes().isNotEmpty()
        }
        assertEquals("1.5.0", board.firmware)
    }

    @Test
    fun aFirmwareUpdateOfAnOfflineDeviceFails() {
        backend.area<OtaRoutes>().releases["valve"] = "1.5.0"
        openSettings(device("valve", "100000000009", online = false))
        compose.waitForText("Обновить до 1.5.0")
        compose.click("Обновить до 1.5.0")
        compose.waitForText("HTTP 409")
        assertTrue(backend.area<OtaRoutes>().started.isEmpty())
    }
}
