package app.billing

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** BillingMeDtoSerializer, the hand-written reader of billing/me. */
// Under Robolectric like every test here: a plain JVM test that touches android.* classes (coroutines and
// OkHttp do) would initialise them outside the sandbox and break the Robolectric tests after it.
@RunWith(RobolectricTestRunner::class)
class BillingMeDtoTest {
    private val json = Json(builderAction = JsonSettings)

    @Test
    fun absentKeysTakeTheDefaults() {
        val me = json.decodeFromString<BillingMeDto>("{}")
        assertEquals("start", me.planId)
        assertEquals("Старт", me.planName)
        assertTrue(me.canAddDevice)
        assertEquals(0, me.used)
        assertNull(me.limit)
    }

    @Test
    fun readsLimitsNestedObjectsAndCatalog() {
        val me = json.decodeFromString<BillingMeDto>(
            """{"enabled":true,"planId":"pro","limit":3,"used":3,"canAddDevice":false,"subscription":{"status":"active"},
               "slotChoice":{"needed":true,"devices":[{"id":"d1"}]},"catalog":[{"id":"pro","name":"Pro","monthlyRub":990}],
               "refund":{"refundKopecks":5000}}"""
        )
        assertEquals(listOf("pro", 3, 3), listOf(me.planId, me.limit, me.used))
        assertFalse(me.canAddDevice)
        assertEquals("d1", me.slotChoice!!.devices.single().id)
        assertEquals(990, me.catalog!!.single().priceFor("month"))
        assertEquals(5000, me.refund!!.refundKopecks)
    }

    @Test
    fun roundTripKeepsValuesThatDifferFromDefaults() {
        val me = BillingMeDto(planId = "pro", canAddDevice = false, used = 2)
        assertEquals(me, json.decodeFromString<BillingMeDto>(json.encodeToString(BillingMeDto.serializer(), me)))
    }
}
