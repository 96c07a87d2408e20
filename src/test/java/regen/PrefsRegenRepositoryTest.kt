package regen

import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Adding and editing the locally kept regeneration schedules. */
@RunWith(RobolectricTestRunner::class)
class PrefsRegenRepositoryTest {
    private val repository = PrefsRegenRepository(RuntimeEnvironment.getApplication())

    @Test
    fun newSchedulesAreAppendedAndAnEditReplacesTheEntryInPlace() = runBlocking {
        repository.saveSchedule(null, "Ночь", "02:00", 60, "90", "1", true)
        repository.saveSchedule(null, "День", "14:00", 30, "45", "2", false)
        val night = repository.loadSchedules().first()
        repository.saveSchedule(night, "Ночь 2", "03:00", 120, "80", "3", false)

        assertEquals(
            listOf(
                RegenSchedule("Ночь 2", "03:00", 120, "80", "3", false),
                RegenSchedule("День", "14:00", 30, "45", "2", false),
            ),
            repository.loadSchedules(),
        )
    }

    @Test(expected = IllegalStateException::class)
    fun editingAScheduleThatIsNotStoredFails() = runBlocking {
        repository.saveSchedule(RegenSchedule("x", "00:00", 1, "1", "1", true), "y", "00:00", 1, "1", "1", true)
    }
}
