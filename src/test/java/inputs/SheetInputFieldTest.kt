package inputs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What the device sheets' numeric fields accept. */
@RunWith(RobolectricTestRunner::class)
class SheetInputFieldTest {
    @Test
    fun decimalFieldTakesOneSeparatorAndReadsCommaAsDot() {
        assertEquals("12.5", sheetInputFilter("12,5", decimal = true, maxLength = Int.MAX_VALUE))
        assertNull(sheetInputFilter("1.2.3", decimal = true, maxLength = Int.MAX_VALUE))
    }

    @Test
    fun integerFieldRefusesSeparatorsLettersAndTooLongText() {
        assertEquals("90", sheetInputFilter("90", decimal = false, maxLength = 3))
        assertNull(sheetInputFilter("1.5", decimal = false, maxLength = 3))
        assertNull(sheetInputFilter("9a", decimal = false, maxLength = 3))
        assertNull(sheetInputFilter("1000", decimal = false, maxLength = 3))
    }
}
