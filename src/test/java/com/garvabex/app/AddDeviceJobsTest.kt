package com.garvabex.app

import android.Manifest
import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.device.Board
import stub.server.DevicesRoutes
import stub.server.SetupRoutes

/**
 * Adding a device from the start: a board found over BLE (Robolectric's Bluetooth shadows), its code checked and added.
 * The shadows answer scan, connect, discovery and read at once on the calling (main) thread; the app's HTTP answers come
 * back through the main looper, which runs only while Compose is waited for - so the waits here go through Compose.
 */
@RunWith(RobolectricTestRunner::class)
class AddDeviceJobsTest {
    private val backend = startHost()
    private val setup = backend.area<SetupRoutes>()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    init {
        grant(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val annsDevices get() = DevicesRoutes.of(backend).of("ann@example.com")

    /** A board nearby at [address] (stub.device.Board): advertises FFE0 under FlowX_Valve_<code>; a GATT connection serves FFE1 = the code. */
    private fun advertiseBoard(address: String, code: String) {
        setup.boards[code] = SetupRoutes.Board("valve", "2026-03-01")
        Board("valve", code).advertise(app, address)
    }

    private fun openAddDevice() {
        compose.signInAnn(backend)
        compose.waitForText("Маркетплейс")
        compose.onAllNodesWithContentDescription("Добавить устройство")[0].performClick()
        compose.waitForText("Добавить через Bluetooth")
    }

    /** Connects the advertised board; returns once the app has handled the answers (it opens the wizard or shows a message). */
    private fun connect(code: String, outcome: String) {
        compose.waitForText("FlowX_Valve_$code")
        compose.click("Подключить")
        compose.waitForText(outcome, 30_000)
    }

    /** Clicks a button through its click action: on the regeneration step a touch on "Сохранить" (below the fold, scrolled to) did not reach it. */
    private fun press(text: String) {
        compose.onAllNodes(hasClickAction() and hasText(text))[0].performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    @Test
    fun aBoardFoundOverBleIsActivatedAndAddedToTheUsersDevices() {
        advertiseBoard("AA:BB:CC:00:00:01", "123456789012")
        openAddDevice()
        connect("123456789012", "Выберите бренд и модель клапана")
        assertEquals("123456789012", annsDevices.single()["code"].toString().trim('"'))
    }

    @Test
    fun aBoardIsListedUnderItsAdvertisedNameNotThePhonesNameForIt() {
        setup.boards["123456789012"] = SetupRoutes.Board("valve", "2026-03-01")
        Board("valve", "123456789012").advertise(app, "AA:BB:CC:00:00:01", systemName = "ESP32")
        openAddDevice()
        compose.waitForText("FlowX_Valve_123456789012")
        assertTrue(compose.onAllNodesWithText("ESP32").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun aSecondBoardPastTheUnpaidPlansLimitShowsTheLimitAndIsNotAdded() {
        advertiseBoard("AA:BB:CC:00:00:02", "210987654321")
        annsDevices.add(buildJsonObject { put("_id", "a1"); put("type", "valve"); put("name", "Кухня"); put("code", "111111111111") })
        openAddDevice()
        connect("210987654321", "Лимит устройств по тарифу: 1")
        assertEquals(listOf("a1"), annsDevices.map { it["_id"].toString().trim('"') })
    }

    @Test
    fun theValveWizardWalkedThroughSavesTheSetupAsCompleted() {
        advertiseBoard("AA:BB:CC:00:00:03", "345678901234")
        openAddDevice()
        connect("345678901234", "Выберите бренд и модель клапана")
        compose.click("Runxin")
        compose.click("F116Q1")
        compose.click("Далее")
        compose.click("8х44")
        compose.click("Барьер Ультрамикс R")
        compose.onAllNodes(hasSetTextAction())[0].performSemanticsAction(SemanticsActions.SetText) { it(AnnotatedString("12")) }
        compose.click("Далее")
        compose.waitForText("Настройка параметров")
        compose.click("Далее")
        compose.waitForText("Настройка регенерации")
        // A line pressure of 0 is refused; the pressure typed again lets the step go on.
        for (pressure in listOf("0", "3,5")) {
            press("Давление в линии, бар")
            compose.type(if (pressure == "0") "3.5" else "0", pressure)
            press("OK")
            press("Сохранить")
            if (pressure == "0") compose.waitForText("Укажите давление в линии")
        }
        compose.waitForText("Автоматическая регенерация")
        press("Далее")
        // The Wi-Fi step lets the user go on without connecting.
        compose.waitForText("Подключить к Wi")
        press("Далее")
        compose.waitForText("Адрес устройства")
        compose.type("Адрес", "Тверская 1")
        press("Далее")
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Адрес устройства")).fetchSemanticsNodes().isEmpty() }
        val device = annsDevices.single()
        val settings = device["settings"] as JsonObject
        assertEquals(listOf("\"Runxin\"", "\"F116Q1\"", "true", "7"), listOf("brandName", "modelName", "wizardCompleted", "autoRegenIdleDays").map { settings[it].toString() })
        assertEquals("\"Тверская 1\"", device["address"].toString())
    }

    @Test
    fun aTypedCodeOfANearbyBoardIsFoundAndAddedAndOneNotNearbyIsNot() {
        setup.boards["210987654321"] = SetupRoutes.Board("valve", "2026-03-01")
        advertiseBoard("AA:BB:CC:00:00:04", "456789012345")
        openAddDevice()
        compose.type("Код устройства", "210987654321")
        compose.waitForText("Устройство не найдено")
        compose.type("Код устройства", "456789012345")
        compose.waitForText("Устройство найдено")
        press("Добавить")
        compose.waitForText("Выберите бренд и модель клапана", 30_000)
        assertEquals("456789012345", annsDevices.single()["code"].toString().trim('"'))
    }

    @Test
    fun aTypedCodeTheServerRefusesShowsTheAppsMessageForEachStatus() {
        setup.boards["123456789012"] = SetupRoutes.Board("valve", "2026-03-01")
        setup.boards["555555555555"] = SetupRoutes.Board("valve", "2026-03-01")
        DevicesRoutes.of(backend).of("bob@example.com").add(buildJsonObject { put("_id", "b1"); put("type", "valve"); put("name", "Bob"); put("code", "555555555555") })
        openAddDevice()
        for ((typed, message) in listOf(
            "12345678901a" to "Неверный формат кода",
            "999999999999" to "Код устройства не найден",
            "555555555555" to "Устройство уже активировано",
        )) {
            compose.type("Код устройства", typed)
            compose.waitForText(message)
            compose.click("OK")
        }
        setup.available = false
        compose.type("Код устройства", "123456789012")
        compose.waitForText("Сервис временно недоступен")
    }
}
