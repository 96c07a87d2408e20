package app.device.ui

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import app.regeneration.RegenerationEntryDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** How a regeneration entry reads in the history list: title, minutes and the note. */
@RunWith(RobolectricTestRunner::class)
class RegenRecordTest {
    private fun entry(
        duration: Double = 600.0,
        completed: Boolean = true,
        kind: String? = "regeneration",
        failReason: String? = null,
        interruptStage: String? = null,
    ) = RegenerationEntryDto(
        id = "e1", deviceId = "d1", startDate = "2025-05-06T05:30:00Z", duration = duration,
        isCompleted = completed, kind = kind, failReason = failReason, interruptStage = interruptStage,
    )

    @Test
    fun titleFollowsTheKindAndMinutesRoundDown() {
        assertEquals("Регенерация", entry().title)
        assertEquals("Быстрая промывка", entry(kind = "fast_rinse").title)
        assertEquals(10, entry(duration = 659.0).durationMinutes)
    }

    @Test
    fun failureReasonIsAnErrorNoteAndAnInterruptionIsAPlainNote() {
        val failed = entry(completed = false, failReason = "Нет соли", interruptStage = "backwash")
        assertEquals("Нет соли", failed.note)
        assertTrue(failed.noteIsError)
        val interrupted = entry(completed = false, interruptStage = "backwash")
        assertEquals("Прервана на этапе: backwash", interrupted.note)
        assertFalse(interrupted.noteIsError)
        // A completed run shows no note even when a stage is recorded.
        assertNull(entry(interruptStage = "backwash").note)
    }
}
