package app.device.ui2

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The valve wizard's small rules: tank-volume snapping, the picked regeneration time, the brine estimate. */
@RunWith(RobolectricTestRunner::class)
class WizardPartsTest {
    @Suppress("UNCHECKED_CAST")
    private fun <T> unchecked(value: Any): T = value as T

    private fun runEffect(block: Any) = runBlocking { unchecked<suspend (Any?) -> Any?>(block)(null) }

    @Test
    fun tankVolumeOutsideTheOptionsBecomesTheFirstOption() {
        val volume = mutableIntStateOf(70)
        runEffect(androidx.lifecycle.r_2(listOf(100, 150), volume, null, 7))
        assertEquals(100, volume.intValue)
        runEffect(androidx.lifecycle.r_2(listOf(100, 150), volume.also { it.intValue = 150 }, null, 7))
        assertEquals(150, volume.intValue)
        runEffect(androidx.lifecycle.r_2(emptyList<Int>(), volume.also { it.intValue = 70 }, null, 7))
        assertEquals(70, volume.intValue)
    }

    @Test
    fun pickedTimeIsPaddedAndClosesThePicker() {
        val time = mutableStateOf<Any?>("02:00")
        val shown = mutableStateOf<Any?>(true)
        c8.x1_2(time, shown, 3)(7, 5)
        assertEquals("07:05", time.value)
        assertEquals(false, shown.value)
    }

    @Test
    fun brineEstimateNeedsPressureAndSalt() {
        val estimate = j7.c_2.c(3.5, 10.0, 70, null)!!
        assertEquals(30.0, estimate.liters, 1e-9)
        assertEquals(30.0, estimate.minutes, 1e-9)
        assertEquals(45.0 / Math.sqrt(14.0 / 3.5), j7.c_2.c(14.0, 15.0, 0, "WS1")!!.minutes, 1e-9)
        assertNull(j7.c_2.c(0.0, 10.0, 70, null))
        assertNull(j7.c_2.c(3.5, 0.0, 70, null))
    }
}
