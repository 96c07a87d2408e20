package app.resin

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Resin estimates: the hardness cut-off, resin tags, the fill stage and the clamps. */
@RunWith(RobolectricTestRunner::class)
class ResinCalculatorTest {
    @Test
    fun capacityFactorFollowsHardnessAndResinTag() {
        assertEquals(0.0, ResinCalculator.estimateCapacityFactor(0.15, null), 0.0)
        assertEquals(5.67, ResinCalculator.estimateCapacityFactor(3.0, null), 1e-9)
        // Hardness 12 doubles the factor (sqrt(12 / 3) = 2); "F-69" is a 2.95 resin.
        assertEquals(5.9, ResinCalculator.estimateCapacityFactor(12.0, "Lewatit F-69"), 1e-9)
    }

    @Test
    fun flowRateUsesTheBrineFillStageAndIsClamped() {
        val stages = arrayListOf(StageHint("Обратная промывка", 600_000), StageHint("Заполнение бака", 420_000))
        // 7 minutes of fill at the default hardness: 5.67 * 7 / 3.5.
        assertEquals(11.34, ResinCalculator.estimateFlowRate(stages, null, null)!!, 1e-9)
        assertEquals(25.0, ResinCalculator.estimateFlowRate(arrayListOf(StageHint("Заполнение", 3_600_000)), null, null)!!, 0.0)
        assertNull(ResinCalculator.estimateFlowRate(arrayListOf(StageHint("Заполнение", 0)), null, null))
    }

    @Test
    fun sizingIsLimitedByTheValveAndNeedsHardness() {
        assertNull(ResinCalculator.buildSizing(0.1, 2.0, 0, null))
        // 2 m³ gives a daily capacity of 7, capped to 0.45 * 10 = 4.5 by the valve.
        val sizing = ResinCalculator.buildSizing(3.0, 2.0, 10, null)!!
        assertEquals(4.5, sizing.dailyCapacity, 1e-9)
        assertEquals(4.5 / 5.67 + 1.0, sizing.liters, 1e-9)
    }
}
