package app.salt.forecast

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.storage.SaltLedger
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SaltForecastCalculatorTest {
    private val ledger = SaltLedger(ApplicationProvider.getApplicationContext<Context>())
    private val now = Instant.now().epochSecond.toDouble()
    private fun daysAgo(vararg days: Double) = days.map { now - it * 86400.0 }
    private val stock12 = buildJsonObject {
        put("saltStockKg", "12")
        put("saltConsumptionKgPerRegeneration", 0.3)
    }

    @Test
    fun nominalCapacityPrefersNominalThenStockThenTankVolume() {
        val calc = SaltForecastCalculator
        assertEquals(30.5, calc.resolveNominalSaltCapacityKg(buildJsonObject { put("saltNominalStockKg", "30,5"); put("saltStockKg", 12) }), 1e-9)
        assertEquals(12.0, calc.resolveNominalSaltCapacityKg(buildJsonObject { put("saltStockKg", 12) }), 1e-9)
        assertEquals(35.0, calc.resolveNominalSaltCapacityKg(buildJsonObject { put("saltTankVolume", "100") }), 1e-9)
        assertEquals(24.5, calc.resolveNominalSaltCapacityKg(JsonObject(emptyMap())), 1e-9)
        assertEquals(15.0, calc.resolveNominalSaltCapacityKg(buildJsonObject { put("saltTankVolume", 20) }), 1e-9)
    }

    @Test
    fun kgPerRegenerationFollowsTheSourceOrder() {
        val calc = SaltForecastCalculator
        val schedule = buildJsonObject {
            putJsonObject("regenSchedule") {
                put("stages", buildJsonArray {
                    add(buildJsonObject { put("name", "Обратная промывка"); put("ms", 600000) })
                    add(buildJsonObject { put("name", "Заполнение бака"); put("ms", "420000") })
                })
            }
            put("saltConsumptionKgPerRegeneration", 0.4)
        }
        assertEquals(11.34, calc.estimateKgPerRegeneration(schedule), 1e-9)
        assertEquals(0.3, calc.estimateKgPerRegeneration(buildJsonObject { put("saltPerRegenGramsOverride", 300) }), 1e-9)
        assertEquals(2.75, calc.estimateKgPerRegeneration(buildJsonObject { put("columnSize", "10 Х 44") }), 1e-9)
        assertEquals(2.75, calc.estimateKgPerRegeneration(buildJsonObject { put("resinAmount", "21,25") }), 1e-9)
        assertEquals(0.15, calc.estimateKgPerRegeneration(buildJsonObject { put("saltDoseGPerLResin", 120) }), 1e-9)
    }

    @Test
    fun serverHistoryGivesMedianOrSingleIntervalAndDaysUntilEmpty() {
        val median = SaltForecastCalculator.buildSaltBalance("d1", stock12, daysAgo(30.0, 20.0, 14.0, 7.0), ledger)
        assertEquals(ForecastIntervalSource.ServerMedianIntervals, median.forecastIntervalSource)
        assertEquals(7.0, median.effectiveDaysPerRegenerationCycle, 1e-6)
        assertEquals(40.0, median.estimatedRegenerationsLeft!!, 1e-9)
        assertEquals(280.0, median.estimatedDaysUntilEmpty!!, 1e-6)
        assertFalse(median.shouldShowForecastRefiningHint)

        val single = SaltForecastCalculator.buildSaltBalance("d1", stock12, daysAgo(10.0, 5.0), ledger)
        assertEquals(ForecastIntervalSource.ServerSingleInterval, single.forecastIntervalSource)
        assertEquals(5.0, single.effectiveDaysPerRegenerationCycle, 1e-6)
        assertTrue(single.isDaysForecastReliable)
        assertTrue(single.shouldShowForecastRefiningHint)
    }

    @Test
    fun withoutHistoryTheCachedAverageOrWaterUseDecides() {
        val bare = SaltForecastCalculator.buildSaltBalance("d2", stock12, null, ledger)
        assertEquals(ForecastIntervalSource.LocalEMAFallback, bare.forecastIntervalSource)
        assertEquals(7.0, bare.effectiveDaysPerRegenerationCycle, 0.0)
        assertNull(bare.estimatedDaysUntilEmpty)

        val withWater = buildJsonObject { stock12.forEach { (k, v) -> put(k, v) }; put("waterVolume", 2) }
        val water = SaltForecastCalculator.buildSaltBalance("d2", withWater, emptyList(), ledger, waterAverageIntervalDays = 50.0)
        assertEquals(ForecastIntervalSource.WaterConsumption, water.forecastIntervalSource)
        assertEquals(1600.0, water.estimatedDaysUntilEmpty!!, 1e-6)

        ledger.prefs.edit().putFloat(SaltLedger.saltKey("d2", "avgDaysBetweenRegen"), 10f).commit()
        val cached = SaltForecastCalculator.buildSaltBalance("d2", withWater, emptyList(), ledger, waterAverageIntervalDays = 50.0)
        assertEquals(ForecastIntervalSource.LocalEMAFallback, cached.forecastIntervalSource)
        assertEquals(400.0, cached.estimatedDaysUntilEmpty!!, 1e-6)
    }

    @Test
    fun annualizedRateWhenIntervalsAreTooShort() {
        val b = SaltForecastCalculator.buildSaltBalance("d3", stock12, daysAgo(50.18, 50.12, 50.06, 50.0, 0.0), ledger)
        assertEquals(ForecastIntervalSource.ServerAnnualized, b.forecastIntervalSource)
        assertEquals(73.0, b.effectiveDaysPerRegenerationCycle, 1e-9)
        assertTrue(b.isDaysForecastReliable)
    }
}
