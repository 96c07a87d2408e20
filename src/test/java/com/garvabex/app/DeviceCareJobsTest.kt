package com.garvabex.app

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlin.math.abs
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.CareRoutes
import stub.server.DevicesRoutes

/** A device's care jobs from the start: the salt stock and its forecast. */
@RunWith(RobolectricTestRunner::class)
class DeviceCareJobsTest {
    private val backend = startHost()
    private val care = backend.area<CareRoutes>()

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun openDevice(type: String, settings: JsonObject) {
        DevicesRoutes.of(backend).of("ann@example.com").add(buildJsonObject {
            put("_id", "d1"); put("type", type); put("name", "Кухня"); put("code", "C-d1"); put("isOnline", true)
            put("billingPaused", false); put("settings", settings)
        })
        compose.signInAnn(backend)
        compose.waitForText("Кухня")
        compose.click("Кухня")
    }

    /** Scrolls the detail list to a card and clicks the link on the title's row. */
    private fun openCard(title: String, link: String = "Подробнее") {
        compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText(title))
        compose.waitForIdle()
        val top = compose.onNode(hasText(title)).fetchSemanticsNode().boundsInRoot.top
        val links = compose.onAllNodes(hasClickAction() and hasText(link))
        val i = links.fetchSemanticsNodes().withIndex().minBy { abs(it.value.boundsInRoot.top - top) }.index
        links[i].performClick()
        compose.waitForIdle()
    }

    private fun daysAgo(d: Long) = Instant.now().minus(d, ChronoUnit.DAYS).toString()

    @Test
    fun theSaltCardForecastsFromTheStockAndItsHistoryShowsTheRecordedStock() {
        care.stock["d1"] = mutableListOf(CareRoutes.Stock(daysAgo(10), 20.0), CareRoutes.Stock(daysAgo(5), 16.0, afterRegen = true), CareRoutes.Stock(daysAgo(1), 12.0))
        openDevice("valve", buildJsonObject { put("saltStockKg", "12"); put("saltNominalStockKg", "24"); put("saltConsumptionKgPerRegeneration", "0.5") })
        compose.waitForText("Быстрая промывка")
        compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText("Солевой раствор"))
        compose.waitForText("≈ 24 регенерации")
        openCard("Солевой раствор")
        compose.waitForText("Статистика за период")
        // 20, 16 and 12 kg of a 24 kg tank: 83, 67 and 50 %.
        compose.waitForText("67 %")
        val text = compose.screenText()
        assertTrue(text, text.contains("50 %") && text.contains("83 %") && text.contains("%.1f кг".format(12.0)))
    }
}
