package waterflow

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The daily water-flow aggregation as the server sends it. */
// Under Robolectric like every test here: a plain JVM test that touches android.* classes (coroutines and
// OkHttp do) would initialise them outside the sandbox and break the Robolectric tests after it.
@RunWith(RobolectricTestRunner::class)
class WaterFlowDtoSerializationTest {
    private val json = Json { ignoreUnknownKeys = true; isLenient = true; explicitNulls = false }

    @Test
    fun readsUnderscoreKeysAndTheSummary() {
        val day = json.decodeFromString<WaterFlowDailyAggregationDto>(
            """{"_id":"a1","deviceId":"d1","date":"2025-05-06","__v":2,
            "hourlyData":[{"hour":7,"volume":12.5,"_id":"h1"}],
            "summary":{"totalVolume":12.5,"maxHourlyVolume":12.5,"minHourlyVolume":0.0,"activeHours":1}}"""
        )
        assertEquals("a1", day.id)
        assertEquals(2, day.version)
        assertEquals("h1", day.hourlyData.single().recordId)
        assertEquals(SummaryDto(12.5, 12.5, 0.0, 1), day.summary)
    }

    @Test
    fun absentHourlyDataIsEmptyAndAnEmptySummaryIsZero() {
        val day = json.decodeFromString<WaterFlowDailyAggregationDto>("""{"_id":"a1","deviceId":"d1","date":"2025-05-06","summary":{}}""")
        assertTrue(day.hourlyData.isEmpty())
        assertEquals(SummaryDto(0.0, 0.0, 0.0, 0), day.summary)
    }

    @Test(expected = SerializationException::class)
    fun missingSummaryFails() {
        json.decodeFromString<WaterFlowDailyAggregationDto>("""{"_id":"a1","deviceId":"d1","date":"2025-05-06"}""")
    }
}
