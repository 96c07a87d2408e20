package com.garvabex.app

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.DevicesRoutes
import stub.server.RegenRoutes

/**
 * A valve's jobs from the start: starting a regeneration, cancelling a running one by a plan, the
 * regeneration history and an entry, the TDS history and guide, the water usage charts.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceDataJobsTest {
    private val backend = startHost()
    private val regen = backend.area<RegenRoutes>()

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun openValve(display: JsonObject? = null, tdsLevel: Double? = null) {
        DevicesRoutes.of(backend).of("ann@example.com").add(buildJsonObject {
            put("_id", "d1"); put("type", "valve"); put("name", "Кухня"); put("code", "C-d1"); put("isOnline", true)
            put("billingPaused", false); display?.let { put("display", it) }; tdsLevel?.let { put("tdsLevel", it) }
        })
        compose.signInAnn(backend)
        compose.waitForText("Кухня")
        compose.click("Кухня")
        compose.waitForText("TDS воды")
    }

    /** Scrolls the detail list to a card and clicks a link on it: the first one shown, or the last. */
    private fun openCard(title: String, link: String = "Подробнее", last: Boolean = false) {
        compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText(title))
        compose.waitForIdle()
        val links = compose.onAllNodes(hasClickAction() and hasText(link))
        (if (last) links.onLast() else links[0]).performClick()
        compose.waitForIdle()
    }

    private fun hoursAgo(h: Long) = Instant.now().minus(h, ChronoUnit.HOURS).toString()

    private fun entry(id: String, start: String, seconds: Int, completed: Boolean) = buildJsonObject {
        put("id", id); put("deviceId", "d1"); put("startDate", start); put("duration", seconds); put("isCompleted", completed)
    }

    @Test
    fun theRegenerationDialogStartsTheDevicesRegenerationCycle() {
        openValve()
        compose.scrollTo("Запустить")
        compose.click("Запустить")
        compose.waitForText("Запустить регенерацию?")
        compose.onAllNodes(hasClickAction() and hasText("Запустить")).onLast().performClick()
        compose.waitUntil(10_000) { compose.waitForIdle(); DevicesRoutes.of(backend).cycles.isNotEmpty() }
        assertEquals(listOf("d1" to "regeneration"), DevicesRoutes.of(backend).cycles.toList())
    }

    @Test
    fun aRunningRegenerationIsCancelledByAPlanBuiltFromTheSavedSchedule() {
        regen.schedules["d1"] = listOf("Обратная промывка" to 600_000, "Солевой раствор" to 3_600_000, "Быстрая промывка" to 300_000)
        openValve(buildJsonObject { put("regenPhase", "holding"); put("regenTotalRemainingMs", 900_000); put("regenCurrentSlot", 0) })
        compose.scrollTo("Отменить")
        compose.click("Отменить")
        compose.waitForText("Отменить регенерацию?")
        compose.click("Перейти в Сервис")
        compose.waitUntil(30_000) { compose.waitForIdle(); regen.plans.containsKey("d1") }
        assertEquals(listOf(600_000, 3_600_000, 300_000), regen.plans["d1"])
    }

    @Test
    fun theHistoryShowsTheEntriesFiguresAndAnEntryOpensItsDetail() {
        regen.schedules["d1"] = listOf("Обратная промывка" to 600_000, "Солевой раствор" to 3_600_000)
        regen.entries += entry("e1", "2026-12-01T03:00:00Z", 2400, completed = true)
        regen.entries += entry("e2", "2026-12-08T03:00:00Z", 3600, completed = false)
        openValve()
        compose.scrollTo("История расхода")
        compose.click("История расхода")
        compose.waitForText("История регенераций")
        compose.waitForText("Средняя длительность")
        compose.waitForText("50 мин")
        // The last entry has no end yet: it is running, not interrupted.
        assertFalse(compose.screenText().contains("Последняя регенерация была прервана"))
        compose.click("Длительность: 40 мин")
        compose.waitForText("Частично")
        compose.waitForText("Факт 0:30")
    }

    @Test
    fun anEntryGoneFromTheServerShowsNotFoundOnItsDetail() {
        regen.entries += entry("e1", "2026-12-01T03:00:00Z", 2400, completed = true)
        openValve()
        compose.scrollTo("История расхода")
        compose.click("История расхода")
        compose.waitForText("Длительность: 40 мин")
        regen.entries.clear()
        compose.click("Длительность: 40 мин")
        compose.waitForText("Запись не найдена")
    }

    @Test
    fun theTdsCardShowsTheReadingAndOpensTheHistoryComputedFromTheSamples() {
        regen.tds["d1"] = listOf(hoursAgo(3) to 200.0, hoursAgo(2) to 260.0, hoursAgo(1) to 331.0)
        openValve(tdsLevel = 331.0)
        openCard("TDS воды", last = true)
        compose.waitForText("История TDS")
        compose.waitForText("Замеров")
        compose.waitForText("264 ppm")
        assertTrue(compose.screenText().contains("200 ppm") && compose.screenText().contains("331 ppm"))
    }

    @Test
    fun theTdsHistorysEndDateConfirmedUnchangedStaysTheSameDay() {
        regen.tds["d1"] = listOf(hoursAgo(1) to 200.0)
        openValve(tdsLevel = 200.0)
        openCard("TDS воды", last = true)
        compose.waitForText("История TDS")
        val today = LocalDate.now(ZoneId.of("Europe/Moscow")).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        compose.click(today)
        compose.click("OK", topmost = true)
        assertTrue(compose.screenText().contains(today))
    }

    @Test
    fun theTdsCardsQuestionMarkOpensTheServersGuide() {
        regen.tdsGuide = buildJsonObject { put("aboutTitle", "Справка о TDS"); put("aboutBody", "Щуп меряет проводимость.") }
        openValve(tdsLevel = 120.0)
        openCard("TDS воды", link = "?")
        compose.waitForText("Справка о TDS")
        compose.waitForText("Щуп меряет проводимость.")
    }

    @Test
    fun theWaterUsageCardOpensTheChartsComputedFromTheDailyUsage() {
        regen.usage["d1"] = listOf(hoursAgo(2) to 12.5, hoursAgo(1) to 7.5, hoursAgo(1) to 30.0)
        openValve()
        openCard("Расход воды", last = true)
        compose.waitForText("Общий объем:")
        compose.waitForText("%.1f л".format(50.0))
    }
}
