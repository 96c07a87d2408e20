package app.resin

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResinCalculatorTest {
    private val backwash = StageHint("Обратная промывка", 600_000)
    private val brineFill = StageHint("Заполнение солевого бака", 420_000)

    @Test
    fun capacityFactorDependsOnHardnessAndResinTag() {
        assertEquals(5.67, ResinCalculator.estimateCapacityFactor(3.0, null), 1e-9)
        assertEquals(2.95 * 2, ResinCalculator.estimateCapacityFactor(12.0, "F-69 resin"), 1e-9)
        assertEquals(0.0, ResinCalculator.estimateCapacityFactor(0.15, "f69"), 0.0)
    }

    @Test
    fun flowRateUsesTheBrineFillStageAndDefaultHardness() {
        assertEquals(11.34, ResinCalculator.estimateFlowRate(listOf(backwash, brineFill), null, null)!!, 1e-9)
        // No fill stage: the first one is used; hardness at or below 0.15 counts as 3.0.
        assertEquals(16.2, ResinCalculator.estimateFlowRate(listOf(backwash), 0.1, null)!!, 1e-9)
        assertNull(ResinCalculator.estimateFlowRate(emptyList(), 3.0, null))
        assertNull(ResinCalculator.estimateFlowRate(listOf(StageHint("refill", 0)), 3.0, null))
    }

    @Test
    fun flowRateIsClampedTo015And25() {
        assertEquals(25.0, ResinCalculator.estimateFlowRate(listOf(StageHint("fill tank", 3_600_000)), 12.0, "f69")!!, 0.0)
        assertEquals(0.15, ResinCalculator.estimateFlowRate(listOf(StageHint("fill tank", 1_000)), 0.2, null)!!, 0.0)
    }

    @Test
    fun sizingCoversDailyCapacityWithinLimits() {
        assertEquals(SizingResult(7.0 / 5.67 + 1.0, 7.0, 5.67), ResinCalculator.buildSizing(3.0, 2.0, 0, null))
        // maxLiters caps the daily capacity at 45 % of it; small volumes get the 4.0 floor.
        assertEquals(4.5, ResinCalculator.buildSizing(3.0, 2.0, 10, null)!!.dailyCapacity, 1e-9)
        assertEquals(4.0, ResinCalculator.buildSizing(3.0, 0.5, 0, null)!!.dailyCapacity, 1e-9)
        assertEquals(180.0, ResinCalculator.buildSizing(0.2, 2000.0, 0, null)!!.liters, 0.0)
        assertNull(ResinCalculator.buildSizing(0.1, 2.0, 0, null))
    }

    @Test
    fun catalogEntryWinsOverBuiltInNamesUnlessUnusable() {
        val own = CatalogResin("Ультрамикс R", 2.0, 50.0, 7.0)
        assertEquals(ResinParams("Ультрамикс R", 2.0, 50.0, "Ультрамикс R", 7.0), findCatalogEntry("ультрамикс r", listOf(own)))
        assertEquals(productsByKey["r"], findCatalogEntry("Ультрамикс R", listOf(own.copy(kaonit = 0.0))))
        assertNull(findCatalogEntry("  ", listOf(own)))
    }

    @Test
    fun builtInNamesMapToProducts() {
        assertEquals(productsByKey["greenmix_b"], findCatalogEntry("Гринмикс B", emptyList()))
        assertEquals(productsByKey["greenmix_c"], findCatalogEntry("Экодар Greenmix с", emptyList()))
        assertEquals(productsByKey["r"], findCatalogEntry("Ультрамикс B", emptyList()))
        assertEquals(productsByKey["softmix"], findCatalogEntry("СОФТМИКС", emptyList()))
        assertNull(findCatalogEntry("Greenmix X", emptyList()))
    }

    @Test
    fun saltDoseFromColumnSizeAndWaterAnalysis() {
        val r = calculate("Ультрамикс R", "10х44", null, 5.0, 0.3, 0.1, emptyList())!!
        assertEquals(2.6, r.volumeM3, 0.0)
        assertEquals(2600, r.liters)
        assertEquals(25.0, r.bedLiters, 0.0)
        assertEquals(0.763, r.effectiveCapacityGeqPerL, 0.0)
        assertEquals(productsByKey["r"], r.params)
    }

    @Test
    fun resinVolumeFallsBackToWaterVolumeAndBadInputGivesNull() {
        val r = calculate("Ультрамикс R", "9x99", 17.0, 5.0, -1.0, null, emptyList())!!
        assertEquals(20.0, r.bedLiters, 1e-9)
        assertEquals(0.0, r.iron, 0.0)
        assertNull(calculate("Ультрамикс R", "10x44", null, 0.0, null, null, emptyList()))
        assertNull(calculate("Ультрамикс R", null, null, 5.0, null, null, emptyList()))
        assertNull(calculate("unknown", "10x44", null, 5.0, null, null, emptyList()))
    }
}
