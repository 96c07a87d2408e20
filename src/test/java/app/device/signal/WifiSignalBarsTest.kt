package app.device.signal

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Bars of a device's Wi-Fi signal: RSSI in dBm when negative, percent otherwise. */
@RunWith(RobolectricTestRunner::class)
class WifiSignalBarsTest {
    @Test
    fun rssiThresholdsGiveFourToZeroBars() {
        assertEquals(listOf(4, 4, 3, 2, 1, 0), listOf(-40, -55, -56, -75, -85, -86).map(::wifiSignalBars))
    }

    @Test
    fun percentRoundsToQuartersAndCapsAtFour() {
        assertEquals(listOf(0, 0, 1, 2, 4, 4), listOf(0, 12, 13, 50, 100, 150).map(::wifiSignalBars))
    }
}
