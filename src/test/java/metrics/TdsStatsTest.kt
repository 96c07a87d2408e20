package metrics

import app.data.tds.TdsHistorySummaryDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TdsStatsTest {
    @Test
    fun summaryFromServerWinsOverPoints() {
        val stats = TdsStats.of(TdsHistorySummaryDto(avg = 210.0, min = 150.0, max = 300.0, first = 160.0, last = 280.0, samples = 42), listOf(1.0, 2.0))
        assertEquals(TdsStats(42, 210.0, 150.0, 300.0, 160.0, 280.0), stats)
    }

    @Test
    fun withoutSummaryStatsComeFromPointAverages() {
        val stats = TdsStats.of(null, listOf(200.0, 100.0, 300.0))
        assertEquals(TdsStats(3, 200.0, 100.0, 300.0, 200.0, 300.0), stats)
    }

    @Test
    fun noSummaryAndNoPointsGiveNoValues() {
        val stats = TdsStats.of(null, emptyList())
        assertEquals(0, stats.count)
        assertNull(stats.average)
        assertNull(stats.last)
    }
}
