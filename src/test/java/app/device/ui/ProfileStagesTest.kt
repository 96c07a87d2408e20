package app.device.ui

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The regeneration profile card's total: the stages' minutes summed. */
@RunWith(RobolectricTestRunner::class)
class ProfileStagesTest {

    @Test
    fun totalSumsTheStageMinutes() {
        val stages = ProfileStages(listOf(RegenStageUi("Обратная промывка", 10), RegenStageUi("Солевание", 60), RegenStageUi("Быстрая промывка", 5)))
        assertEquals("75 мин", stages.total)
        assertEquals("0 мин", ProfileStages(emptyList()).total)
    }
}
