package sorting

import com.garvabex.app.data.device.TdsGuideBandDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SortComparatorTest {
    @Test
    fun guideBandsGoLowestUpperBoundFirstWithOpenTopBandLast() {
        val bands = listOf(
            TdsGuideBandDto(maxPpm = 10000.0, label = "top"),
            TdsGuideBandDto(maxPpm = 50.0, label = "low"),
            TdsGuideBandDto(maxPpm = 300.0, label = "mid"),
        )
        assertEquals(listOf("low", "mid", "top"), bands.sortedWith(SortComparator(5)).map { it.label })
    }

    @Test(expected = IllegalArgumentException::class)
    fun unknownKindIsRefused() {
        SortComparator(1).compare(TdsGuideBandDto(), TdsGuideBandDto())
    }
}
