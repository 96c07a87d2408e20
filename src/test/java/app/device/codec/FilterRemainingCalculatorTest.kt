package app.device.codec

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import com.garvabex.app.data.device.DeviceDto
import com.garvabex.app.data.device.FilterStatusDto
import java.time.Instant
import java.time.ZoneId
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The filter card's remaining volume and service life. */
// Under Robolectric like every test here: a plain JVM test that touches android.* classes (coroutines and
// OkHttp do) would initialise them outside the sandbox and break the Robolectric tests after it.
@RunWith(RobolectricTestRunner::class)
class FilterRemainingCalculatorTest {
    private fun settings(vararg pairs: Pair<String, String>) =
        JsonObject(pairs.associate { it.first to JsonPrimitive(it.second) })

    private fun filter(settings: JsonObject?, status: FilterStatusDto? = null) =
        DeviceDto(id = "f1", type = "filter", name = "Фильтр", code = "F-1", settings = settings, filterStatus = status)

    @Test
    fun formatsLitersRoundedHalfEvenAndGroupedByThree() {
        assertEquals("1 234 567", FilterRemainingCalculator.formatLiters(1234567.4))
        assertEquals("2", FilterRemainingCalculator.formatLiters(2.5))
        assertEquals("4", FilterRemainingCalculator.formatLiters(3.5))
        assertEquals("0", FilterRemainingCalculator.formatLiters(-7.0))
    }

    @Test
    fun statusWinsForVolumesAndSettingsWinForTheLinkedValve() {
        val valve = DeviceDto(id = "v1", type = "valve", name = "Клапан", code = "V-1")
        val result = FilterRemainingCalculator.buildFilterRemaining(
            filter(
                settings("cartridgeCapacityLiters" to "1 000,0", "cartridgeConsumedLiters" to "10", "linkedValveId" to "v1"),
                FilterStatusDto(consumedLiters = 900.0, linkedValveId = "other"),
            ),
            listOf(valve),
        )
        assertEquals(1000.0, result.capacityLiters, 0.0)
        assertEquals(900.0, result.consumedLiters, 0.0)
        assertEquals("Клапан", result.linkedValveName)
        // 100 of 1000 left is exactly the default threshold 0.1 and counts as low.
        assertTrue(result.isVolumeLow)
        assertTrue(result.isLow)
    }

    @Test
    fun overConsumptionClampsToZeroAndNoCapacityGivesNoFraction() {
        val over = FilterRemainingCalculator.buildFilterRemaining(
            filter(settings("cartridgeCapacityLiters" to "100", "cartridgeConsumedLiters" to "130")), emptyList())
        assertEquals(0.0, over.remainingLiters, 0.0)
        val none = FilterRemainingCalculator.buildFilterRemaining(filter(null), emptyList())
        assertNull(none.fraction)
        assertFalse(none.isLow)
        assertEquals(0.1, none.lowFraction, 0.0)
    }

    @Test
    fun lowFractionIsPinnedToItsRange() {
        val low = FilterRemainingCalculator.buildFilterRemaining(filter(settings("cartridgeLowFraction" to "0.01")), emptyList())
        val high = FilterRemainingCalculator.buildFilterRemaining(filter(settings("cartridgeLowFraction" to "0.8")), emptyList())
        assertEquals(0.05, low.lowFraction, 0.0)
        assertEquals(0.5, high.lowFraction, 0.0)
    }

    @Test
    fun serviceLifeOfSixMonthsExpiresAndCountsAsLow() {
        val installed = Instant.now().atZone(ZoneId.of("Europe/Moscow")).minusMonths(7).toInstant().toString()
        val expired = FilterRemainingCalculator.buildFilterRemaining(
            filter(settings("cartridgeInstalledAt" to installed, "cartridgeCapacityLiters" to "1000")), emptyList())
        assertEquals("срок истёк", expired.replaceInLabel)
        assertEquals(0.0, expired.timeFraction!!, 0.0)
        assertTrue(expired.isTimeLow)
        assertTrue(expired.isLow)
        val fresh = FilterRemainingCalculator.buildFilterRemaining(
            filter(settings("cartridgeInstalledAt" to Instant.now().toString())), emptyList())
        assertFalse(fresh.isTimeLow)
        assertTrue(fresh.replaceInLabel!!.startsWith("6 мес"))
    }
}
