package app.device.ui

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import app.regeneration.RegenerationEntryDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The salt check result of a regeneration entry: server status first, then the salt amounts. */
@RunWith(RobolectricTestRunner::class)
class SaltCheckResultTest {
    private fun entry(
        endDate: String? = "2025-05-06T06:30:00Z",
        completed: Boolean = true,
        kind: String? = "regeneration",
        chartStatus: String? = null,
        saltAtStart: Double? = null,
        dose: Double? = null,
    ) = RegenerationEntryDto(
        id = "e1", deviceId = "d1", startDate = "2025-05-06T05:30:00Z", endDate = endDate, duration = 600.0,
        isCompleted = completed, kind = kind, chartStatus = chartStatus, saltKgAtStart = saltAtStart, saltDoseKg = dose,
    )

    private fun check(e: RegenerationEntryDto) = SaltCheckResult.Companion.fromEntry(e)

    @Test
    fun serverStatusWinsOverTheSaltAmounts() {
        assertEquals(SaltCheckResult.LowSalt, check(entry(chartStatus = "low_salt", saltAtStart = 20.0, dose = 1.0)))
        assertEquals(SaltCheckResult.Ok, check(entry(chartStatus = "ok", completed = false)))
    }

    @Test
    fun saltAmountsAndCompletionDecideWithoutStatus() {
        assertEquals(SaltCheckResult.Failed, check(entry(saltAtStart = 0.05)))
        assertEquals(SaltCheckResult.Failed, check(entry(completed = false)))
        assertEquals(SaltCheckResult.LowSalt, check(entry(saltAtStart = 0.5, dose = 0.6)))
        assertEquals(SaltCheckResult.Ok, check(entry(saltAtStart = 0.59, dose = 0.6)))
    }

    @Test
    fun rinsesAndUnfinishedRunsHaveNoResult() {
        assertNull(check(entry(kind = "fast_rinse")))
        assertNull(check(entry(endDate = " ")))
    }
}
