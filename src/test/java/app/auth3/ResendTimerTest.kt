package app.auth3

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResendTimerTest {
    @Test
    fun countsDownOnceAndRepeatedStartKeepsTheRunningWait() = runBlocking {
        val timer = ResendTimer(this, seconds = 2)
        timer.start()
        assertEquals(2, timer.secondsLeft.value)
        delay(1300)
        timer.start()
        assertEquals(1, timer.secondsLeft.value)
        delay(1000)
        assertEquals(0, timer.secondsLeft.value)
    }

    @Test
    fun restartBeginsANewWait() = runBlocking {
        val timer = ResendTimer(this, seconds = 2)
        timer.start()
        delay(1300)
        timer.restart()
        assertEquals(2, timer.secondsLeft.value)
        timer.restart()
        delay(2300)
        assertEquals(0, timer.secondsLeft.value)
    }
}
