package com.garvabex.app

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.math.abs
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.CareRoutes
import stub.server.DevicesRoutes
import stub.server.RegenRoutes

/** A device's care jobs from the start: the salt stock entered and its forecast, the resin status, a filter's setup and cartridge. */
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
        compose.waitForText("Солевой раствор")
        compose.waitForText("≈ 24 регенерации")
        openCard("Солевой раствор")
        compose.waitForText("Статистика за период")
        // 20, 16 and 12 kg of a 24 kg tank: 83, 67 and 50 %.
        compose.waitForText("67 %")
        val text = compose.screenText()
        assertTrue(text, text.contains("50 %") && text.contains("83 %") && text.contains("%.1f кг".format(12.0)))
    }

    @Test
    fun theSaltForecastTakesTheServersCompletedRegenerations() {
        val regen = backend.area<RegenRoutes>()
        listOf(15L, 8L, 1L).forEach { d ->
            regen.entries += buildJsonObject { put("id", "e$d"); put("deviceId", "d1"); put("startDate", daysAgo(d)); put("duration", 3600); put("isCompleted", true) }
        }
        openDevice("valve", buildJsonObject { put("saltStockKg", "12"); put("saltNominalStockKg", "24"); put("saltConsumptionKgPerRegeneration", "0.5") })
        compose.waitForText("≈ 24 регенерации")
        // Three regenerations a week apart make the interval reliable: the refining hint goes.
        compose.waitUntil(10_000) { !compose.screenText().contains("Прогноз уточняется") }
    }

    /** A valve with a 24 kg tank at 0.5 kg a regeneration: the salt level typed, then a refill, each forecast awaited; the stock saved. */
    private fun saltLevelThenRefill(level: String, levelForecast: String, refill: String, refillForecast: String): Double {
        openDevice("valve", buildJsonObject { put("saltNominalStockKg", "24"); put("saltConsumptionKgPerRegeneration", "0.5") })
        compose.waitForText("Солевой раствор")
        compose.click("Добавить соль")
        compose.type("Начальный уровень соли", level)
        compose.click("Сохранить")
        compose.waitForText(levelForecast)
        compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText("Добавить соль"))
        compose.click("Добавить соль")
        compose.type("Пополнение запаса соли", refill)
        compose.click("Сохранить")
        compose.waitForText(refillForecast)
        val settings = DevicesRoutes.of(backend).of("ann@example.com")[0]["settings"]!!.jsonObject
        return settings["saltStockKg"]!!.jsonPrimitive.content.toDouble()
    }

    @Test
    fun saltEnteredAsALevelThenRefilledIsSavedAndTheForecastFollows() {
        // Half of the 24 kg tank: 12 kg, 24 regenerations at 0.5 kg; 6 kg more give 36.
        assertEquals(18.0, saltLevelThenRefill("50", "≈ 24 регенерации", "6", "≈ 36 регенераций"), 1e-9)
    }

    @Test
    fun saltAmountsTypedWithADecimalCommaAreSavedAsTyped() {
        // 12.5 % of the 24 kg tank: 3 kg, 6 regenerations at 0.5 kg; 1.5 kg more give 9.
        assertEquals(4.5, saltLevelThenRefill("12,5", "≈ 6 регенераций", "1,5", "≈ 9 регенераций"), 1e-9)
    }

    @Test
    fun theResinStatusGivesTheWaterVolumeBetweenRegenerationsAndSavesItAndTheResinFill() {
        openDevice("valve", buildJsonObject {
            put("resinType", "Ультрамикс R"); put("columnSize", "10x44"); put("waterHardness", "5"); put("ironLevel", "0.3"); put("manganeseLevel", "0.1")
        })
        compose.waitForText("TDS воды")
        compose.scrollTo("История расхода")
        compose.click("История расхода")
        compose.click("Состояние смолы")
        // 25 l of Ультрамикс R in a 10x44 column: 25 x 47.7 / 100 x 1.6 g-eq over 5.611 mg-eq/l, less 30 %: 2.6 m3.
        compose.waitForText("%.1f".format(2.6) + " · Ультрамикс R / B(R)")
        compose.onAllNodes(hasClickAction() and hasText("Сохранить"))[1].performClick()
        compose.type("Кол-во засыпки (смолы), кг", "20")
        compose.onAllNodes(hasClickAction() and hasText("Сохранить"))[0].performClick()
        val settings = { DevicesRoutes.of(backend).of("ann@example.com")[0]["settings"]!!.jsonObject }
        compose.waitUntil(10_000) { settings()["resinAmount"]?.jsonPrimitive?.content == "20" }
        assertEquals(2.6, settings()["waterVolume"]!!.jsonPrimitive.content.toDouble(), 1e-9)
    }

    @Test
    fun theResinInstallationDatePickedIsSavedAndShown() {
        openDevice("valve", buildJsonObject { put("resinType", "Ультрамикс R") })
        compose.waitForText("TDS воды")
        compose.scrollTo("История расхода")
        compose.click("История расхода")
        compose.click("Состояние смолы")
        compose.click("Дата установки смолы: —")
        compose.onAllNodes(hasClickAction() and hasText(" 15,", substring = true))[0].performClick()
        compose.click("Готово")
        val day = LocalDate.now().withDayOfMonth(15)
        val settings = { DevicesRoutes.of(backend).of("ann@example.com")[0]["settings"]!!.jsonObject }
        compose.waitUntil(10_000) { settings()["resinInstallationDate"] != null }
        assertEquals(day.atStartOfDay(ZoneOffset.UTC).toEpochSecond().toString(), settings()["resinInstallationDate"]!!.jsonPrimitive.content)
        compose.waitForText("Дата установки смолы: " + DateTimeFormatter.ofPattern("dd.MM.yyyy").format(day))
    }

    @Test
    fun replacingAFiltersCartridgeStartsItsRemainingLifeAgain() {
        openDevice("filter", buildJsonObject {
            put("cartridgeId", "bb10-pp-20"); put("cartridgeCapacityLiters", 1000); put("cartridgeConsumedLiters", 900)
            put("cartridgeInstalledAt", daysAgo(170))
        })
        compose.waitForText("10% от 1 000 л")
        compose.click("Заменить картридж")
        compose.waitForText("100% от 1 000 л")
        compose.waitForText("6 мес")
    }

    /** Ann, with her valve Кухня, opens the filter setup; [onList] runs once her device list shows. */
    private fun openFilterSetup(onList: () -> Unit = {}) {
        DevicesRoutes.of(backend).of("ann@example.com").add(buildJsonObject {
            put("_id", "d1"); put("type", "valve"); put("name", "Кухня"); put("code", "C-d1"); put("isOnline", true); put("billingPaused", false)
        })
        compose.signInAnn(backend)
        compose.waitForText("Кухня")
        onList()
        compose.onAllNodesWithContentDescription("Добавить устройство")[0].performClick()
        compose.waitForText("Добавить через Bluetooth")
        compose.click("Фильтр")
        compose.click("Добавить фильтр")
        compose.waitForText("Выберите функцию фильтра")
    }

    @Test
    fun aFilterSetUpStepByStepIsAddedLinkedToTheChosenValve() {
        openFilterSetup()
        compose.click("Фильтр тонкой очистки")
        compose.click("Далее")
        compose.click("BigBlue 10")
        compose.waitForText("Полипропилен 50 мкм")
        // The cartridge menu: the pick takes the cartridge's own capacity along.
        compose.click("Полипропилен 50 мкм")
        compose.click("Угольный блок CTO")
        compose.waitForText("30000 л")
        compose.click("Далее")
        compose.click("Кухня")
        compose.click("Добавить")
        compose.waitUntil(10_000) { DevicesRoutes.of(backend).of("ann@example.com").size == 2 }
        val filter = DevicesRoutes.of(backend).of("ann@example.com")[1]["settings"]!!.jsonObject
        assertEquals(listOf("fine", "BB10", "bb10-cto", "d1", "30000.0"),
            listOf("filterFunction", "filterHousingType", "cartridgeId", "linkedValveId", "cartridgeCapacityLiters").map { filter[it]!!.jsonPrimitive.content })
    }

    @Test
    fun aFilterSetupsValveListThatFailsToLoadSaysSo() {
        openFilterSetup { backend.refused += "GET /devices" }
        compose.waitForText("503")
    }
}
