package app.data.dto

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The service DTOs read the keys the server sends, with their defaults and required keys. */
// Under Robolectric like every test here: a plain JVM test that touches android.* classes (coroutines and
// OkHttp do) would initialise them outside the sandbox and break the Robolectric tests after it.
@RunWith(RobolectricTestRunner::class)
class ServiceDtoSerializationTest {
    // The same settings as the app's Retrofit converter.
    private val json = Json { ignoreUnknownKeys = true; isLenient = true; explicitNulls = false }

    private val orderRow = """{"_id":"o1","serviceTitle":"Промывка","startAt":"2025-05-06T05:30:00Z",
        "status":"pending","priceRub":1500,"durationMinutes":60,"offeringSlug":"rinse","extra":1}"""

    @Test
    fun orderRowReadsIdFromUnderscoreIdAndDefaultsOptionalKeys() {
        val row = json.decodeFromString<ServiceEngineerOrderRowDto>(orderRow)
        assertEquals("o1", row.orderId)
        assertEquals(1500, row.priceRub)
        assertNull(row.endAt)
        assertNull(row.customerId)
    }

    @Test(expected = SerializationException::class)
    fun orderRowWithoutRequiredKeyFails() {
        json.decodeFromString<ServiceEngineerOrderRowDto>(orderRow.replace("\"priceRub\":1500,", ""))
    }

    @Test
    fun chatEnvelopeCarriesAnOrderMessageKeyedByUnderscoreId() {
        val envelope = json.decodeFromString<ServiceChatSocketEnvelope>(
            """{"type":"service_chat_message","orderId":"o1","message":{"_id":"m1","body":"Здравствуйте"}}"""
        )
        assertEquals("o1", envelope.orderId)
        assertEquals("m1", envelope.message?.id)
        assertEquals("Здравствуйте", envelope.message?.body)
        assertNull(envelope.message?.senderRole)
        // Null optional fields are left out when the envelope is written.
        assertEquals("""{"type":"ping"}""", json.encodeToString(ServiceChatSocketEnvelope.serializer(), ServiceChatSocketEnvelope("ping")))
    }

    @Test(expected = SerializationException::class)
    fun chatEnvelopeWithoutTypeFails() {
        json.decodeFromString<ServiceChatSocketEnvelope>("""{"orderId":"o1"}""")
    }

    @Test
    fun orderDetailReadsIdFromUnderscoreId() {
        val detail = json.decodeFromString<ServiceOrderDetailDto>(
            """{"_id":"d1","serviceTitle":"Промывка","startAt":"2025-05-06T05:30:00Z","status":"done",
            "priceRub":100,"durationMinutes":30,"offeringSlug":"rinse"}"""
        )
        assertEquals("d1", detail.id)
    }

    @Test
    fun availabilityDefaultsToNoSlotsAndWritesOnlyWhatDiffers() {
        val empty = json.decodeFromString<ServiceAvailabilityResponseDto>("{}")
        assertTrue(empty.slots.isEmpty())
        assertNull(empty.slotMinutes)
        val dto = json.decodeFromString<ServiceAvailabilityResponseDto>(
            """{"slots":[{"startAt":"2025-05-06T09:00:00Z"}],"slotMinutes":30}"""
        )
        assertEquals(listOf(ServiceSlotDto("2025-05-06T09:00:00Z")), dto.slots)
        assertEquals("""{"slotMinutes":30}""", json.encodeToString(ServiceAvailabilityResponseDto.serializer(), ServiceAvailabilityResponseDto(slotMinutes = 30)))
    }

    @Test
    fun analyticsReadsNestedCountsAndToleratesMissingKeys() {
        val dto = json.decodeFromString<ServiceAnalyticsDto>(
            """{"year":2025,"counts":{"total":5,"accepted":3},"heatmapWeekdayMinutes":[0,30,60,0,0,0,0]}"""
        )
        assertEquals(5, dto.counts?.total)
        assertNull(dto.counts?.rejected)
        assertNull(dto.month)
        assertEquals(30, dto.heatmapWeekdayMinutes?.get(1))
    }

    @Test
    fun messageRequestNeedsBody() {
        assertEquals("""{"body":"Когда приедете?"}""", json.encodeToString(ServiceOrderMessageRequestDto.serializer(), ServiceOrderMessageRequestDto("Когда приедете?")))
        assertTrue(runCatching { json.decodeFromString<ServiceOrderMessageRequestDto>("{}") }.exceptionOrNull() is SerializationException)
    }
}
