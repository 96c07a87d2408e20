package com.garvabex.app

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stub.server.DevicesRoutes

/** The device jobs from the start: the list, the card and detail, the actions through the backend. */
@RunWith(RobolectricTestRunner::class)
class DevicesJobsTest {
    private val backend = startHost()
    private val routes = DevicesRoutes.of(backend)

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun valve(id: String, name: String, paused: Boolean = false): JsonObject = buildJsonObject {
        put("_id", id); put("type", "valve"); put("name", name); put("code", "C-$id"); put("isOnline", true); put("billingPaused", paused)
    }

    private fun signInWith(vararg devices: JsonObject) {
        routes.of("ann@example.com").addAll(devices)
        compose.signInAnn(backend)
        compose.waitForText("Маркетплейс")
    }

    @Test
    fun theListShowsTheUsersDevicesAndTheNoticeAndAPullFetchesThemAgain() {
        routes.notice = "Плановые работы ночью"
        signInWith(valve("d1", "Кухня"))
        compose.waitForText("Кухня")
        compose.waitForText("Плановые работы ночью")
        routes.of("ann@example.com").add(valve("d2", "Дача"))
        compose.onNode(hasScrollAction() and hasAnyDescendant(hasText("Кухня"))).performTouchInput { swipeDown() }
        compose.waitForText("Дача")
    }

    @Test
    fun aDeviceOpensItsDetailAndABillingPausedOneTheSubscriptionScreen() {
        signInWith(valve("d1", "Кухня"), valve("d3", "Баня", paused = true))
        compose.waitForText("Баня")
        // The list's cards (DeviceCardContent): the paused valve's status line, the other's link state.
        compose.waitForText("Неактивен по тарифу")
        compose.waitForText("В сети")
        compose.click("Баня")
        compose.waitForText("Клапан неактивен по тарифу")
        compose.waitForText("Выбрать другой клапан")
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.click("Кухня")
        compose.waitForText("TDS воды")
    }

    @Test
    fun aQuickRinseStartsTheDevicesManualCycleOnTheBackend() {
        signInWith(valve("d1", "Кухня"))
        compose.waitForText("Кухня")
        compose.click("Кухня")
        compose.waitForText("TDS воды")
        compose.scrollTo("Быстрая промывка")
        compose.click("Быстрая промывка")
        // The dialog's button; the detail's own "Запустить" (regeneration) is drawn below it.
        compose.onAllNodes(hasClickAction() and hasText("Запустить")).onLast().performClick()
        // The answer is handled on the main looper, which only an idle sync runs.
        compose.waitUntil(10_000) { compose.waitForIdle(); ShadowToast.shownToastCount() > 0 }
        assertEquals("Запущена быстрая промывка", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("d1" to "fast_rinse"), routes.cycles.toList())
    }
}
