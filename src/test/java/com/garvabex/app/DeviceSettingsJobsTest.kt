package com.garvabex.app

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.DevicesRoutes
import stub.server.RegenRoutes

/** The device's settings and details from the start: a setting saved, a rename, a delete. */
@RunWith(RobolectricTestRunner::class)
class DeviceSettingsJobsTest {
    private val backend = startHost()
    private val routes = DevicesRoutes.of(backend)

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun valve(id: String, name: String): JsonObject = buildJsonObject {
        put("_id", id); put("type", "valve"); put("name", name); put("code", "C-$id"); put("isOnline", true)
    }

    private fun stored(id: String, key: String): String? =
        synchronized(routes.of("ann@example.com")) { routes.of("ann@example.com").first { (it["_id"] as JsonPrimitive).content == id } }
            .let { (it[key] as? JsonPrimitive)?.content ?: (it["settings"] as? JsonObject)?.get(key)?.let { v -> (v as JsonPrimitive).content } }

    private fun signInWith(vararg devices: JsonObject) {
        routes.of("ann@example.com").addAll(devices)
        compose.signInAnn(backend)
        compose.waitForText("Маркетплейс")
    }

    /** From the list: the device's detail, then its header's settings button. */
    private fun openSettings(name: String) {
        compose.waitForText(name)
        compose.click(name)
        compose.waitForText("TDS воды")
        compose.onAllNodes(hasClickAction() and hasContentDescription("Инфо об устройстве"))[0].performClick()
        compose.waitForText("Адрес устройства")
    }

    private fun back() {
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
    }

    private fun clickLast(text: String) {
        compose.onAllNodes(hasClickAction() and hasText(text)).onLast().performClick()
        compose.waitForIdle()
    }

    @Test
    fun theRegenerationStartTimeIsSavedAndShownAfterTheListIsLoadedAgain() {
        signInWith(valve("d1", "Кухня"))
        openSettings("Кухня")
        compose.click("Время запуска")
        compose.type("Время запуска", "3:30")
        clickLast("Сохранить")
        compose.waitUntil(10_000) { stored("d1", "autoRegenConsumptionStartTime") == "03:30" }
        back()
        back()
        openSettings("Кухня")
        compose.waitForText(": 03:30")
    }

    @Test
    fun aRenamedDeviceShowsItsNewNameInTheList() {
        signInWith(valve("d1", "Кухня"))
        openSettings("Кухня")
        compose.type("Комната", "Подвал")
        compose.type("Имя", "Котельная")
        compose.click("Сохранить")
        compose.waitUntil(10_000) { stored("d1", "name") == "Котельная" }
        assertEquals("Подвал", stored("d1", "room"))
        back()
        back()
        compose.waitForText("Котельная")
    }

    @Test
    fun aDeletedDeviceLeavesTheList() {
        signInWith(valve("d1", "Кухня"), valve("d2", "Дача"))
        // A running cancel plan is dropped before the device is deleted.
        backend.area<RegenRoutes>().plans["d1"] = listOf(60_000)
        openSettings("Кухня")
        compose.click("Удалить")
        compose.waitForText("Удалить устройство?")
        clickLast("Удалить")
        compose.waitForText("Дача")
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Кухня")).fetchSemanticsNodes().isEmpty() }
        assertEquals(listOf("Дача"), routes.of("ann@example.com").map { (it["name"] as JsonPrimitive).content })
        assertEquals(null, backend.area<RegenRoutes>().plans["d1"])
    }

    @Test
    fun aDeleteTheServerRefusesKeepsTheSettingsOpenWithTheFailure() {
        signInWith(valve("d1", "Кухня"))
        openSettings("Кухня")
        // Gone on the server meanwhile (another session): the delete is answered 404.
        synchronized(routes.of("ann@example.com")) { routes.of("ann@example.com").clear() }
        compose.click("Удалить")
        compose.waitForText("Удалить устройство?")
        clickLast("Удалить")
        compose.waitForText("Не удалось удалить устройство")
        compose.waitForText("Адрес устройства")
    }
}
