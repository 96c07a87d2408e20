package com.garvabex.app

import androidx.compose.ui.test.junit4.createAndroidComposeRule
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

/** A board's live state from the start: MQTT through an in-JVM broker, the board stand-in answering it. */
@RunWith(RobolectricTestRunner::class)
class DeviceLiveJobsTest {
    private val backend = startHost()
    private val feed = DeviceFeed(backend).start()
    private val devices = DevicesRoutes.of(backend).of("ann@example.com")
    private val boards = mutableListOf<Board>()

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() {
        boards.forEach { it.stop() }
        feed.stop()
    }

    private fun device(type: String, id: String, name: String, code: String) =
        buildJsonObject { put("_id", id); put("type", type); put("name", name); put("code", code) }

    @Test
    fun theStatusAValveAnswersToTheListsRequestShowsOnItsCardAndAFilterIsNotAsked() {
        devices += device("valve", "d1", "Кухня", "100000000001")
        devices += device("filter", "d2", "Фильтр", "100000000002")
        boards += Board("valve", "100000000001").also { it.goOnline() }
        boards += Board("filter", "100000000002").also { it.goOnline() }
        compose.signInAnn(backend)
        compose.waitForText("Кухня", 20_000)
        compose.click("Кухня")
        compose.waitForText("Не в сети")
        // The list asked the board for its status; the backend records the answer, and the list
        // loads it when it is entered again.
        compose.waitUntil(30_000) { devices[0]["isOnline"]?.jsonPrimitive?.booleanOrNull == true }
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.click("Кухня")
        compose.waitForText("В сети")
        compose.waitForText("87%")
        // A filter is not asked over MQTT.
        assertEquals(emptyList<String>(), boards[1].commands.toList())
    }
}
