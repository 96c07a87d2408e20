package chat

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reschedule slots are shown in Moscow time; unreadable text is shown as it came. */
@RunWith(RobolectricTestRunner::class)
class FormatSlotTest {
    @Test
    fun slotsAreShownInMoscowTime() {
        assertEquals("5 марта, 12:30", formatSlot("2025-03-05T09:30:00Z"))
        assertEquals("6 марта, 01:00", formatSlot("2025-03-05T22:00:00Z"))
        assertEquals("завтра", formatSlot("завтра"))
    }
}
