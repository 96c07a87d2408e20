package com.garvabex.app.data.device

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

/** The device list item reads the server's keys, "_id" included, with its defaults. */
// Under Robolectric like every test here: a plain JVM test that touches android.* classes (coroutines and
// OkHttp do) would initialise them outside the sandbox and break the Robolectric tests after it.
@RunWith(RobolectricTestRunner::class)
class DeviceDtoSerializationTest {
    private val json = Json { ignoreUnknownKeys = true; isLenient = true; explicitNulls = false }

    private val device = """{"_id":"d1","type":"filter","name":"Фильтр","code":"F-001",
        "settings":{"cartridgeCapacityLiters":"8000"},"filterStatus":{"consumedLiters":100.0}}"""

    @Test
    fun readsIdFromUnderscoreIdAndDefaultsTheRest() {
        val dto = json.decodeFromString<DeviceDto>(device)
        assertEquals("d1", dto.id)
        assertEquals("", dto.room)
        assertFalse(dto.isOnline)
        assertFalse(dto.billingPaused)
        assertNull(dto.display)
        assertEquals(100.0, dto.filterStatus?.consumedLiters)
        assertFalse(dto.filterStatus!!.isLow)
    }

    @Test(expected = SerializationException::class)
    fun missingCodeFails() {
        json.decodeFromString<DeviceDto>(device.replace("\"code\":\"F-001\",", ""))
    }

    @Test
    fun catalogAndScheduleDefaultToEmptyLists() {
        val catalog = json.decodeFromString<FilterCatalogDto>("""{"housings":[{"id":"SL","cartridges":[{"id":"sl-1","name":"PP"}]}]}""")
        assertEquals(emptyList<FilterFunctionDto>(), catalog.functions)
        assertEquals("", catalog.housings.single().label)
        assertEquals(0.0, catalog.housings.single().cartridges.single().defaultCapacityLiters, 0.0)
        assertEquals(emptyList<RegenStageDto>(), json.decodeFromString<RegenScheduleResponse>("{}").stages)
    }

    @Test
    fun regenCancelPlanIsSentWithSnakeCaseKeys() {
        assertEquals("""{"stages_ms":[60000,30000]}""", json.encodeToString(RegenCancelPlanRequest.serializer(), RegenCancelPlanRequest(listOf(60000, 30000))))
        assertEquals(2500, json.decodeFromString<RegenCancelPlanRequest>("""{"stages_ms":[1]}""").nudgeMs)
    }
}
