package app.marketplace

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Reading the marketplace server's JSON: Mongo ids, absent keys, the hand-written serializers. */
// Under Robolectric like every test here: a plain JVM test that touches android.* classes (coroutines and
// OkHttp do) would initialise them outside the sandbox and break the Robolectric tests after it.
@RunWith(RobolectricTestRunner::class)
class MarketplaceJsonTest {
    private val json = Json(builderAction = JsonConfig)

    @Test
    fun productReadsMongoIdsAndDefaults() {
        val p = json.decodeFromString<ProductDto>(
            """{"_id":"p1","storeId":{"_id":"s1"},"categoryId":{"${'$'}oid":"c1"},"name":"Salt","price":450}"""
        )
        assertEquals(listOf("p1", "s1", "c1"), listOf(p.id, p.storeId, p.categoryId))
        assertEquals("RUB", p.currency)
        assertTrue(p.isAvailable)
        assertEquals(0, p.stockQuantity)
    }

    @Test(expected = SerializationException::class)
    fun productWithoutMongoIdFails() {
        json.decodeFromString<ProductDto>("""{"id":"p1","storeId":"s1","categoryId":"c1","name":"Salt","price":1}""")
    }

    @Test
    fun storesResponseReadsStoreIdsCategoriesAndPagination() {
        val r = json.decodeFromString<StoresResponse>(
            """{"stores":[{"_id":"s1","name":"Aqua","categories":[{"_id":"c1"},"c2",""]}],"pagination":{"page":2,"total":41}}"""
        )
        val store = r.stores.single()
        assertEquals("s1", store.id)
        assertEquals(listOf("c1", "c2"), store.categories)
        assertEquals(PaginationDto(15, 2, 20, 41, 1), r.pagination)
        val empty = json.decodeFromString<StoresResponse>("{}")
        assertTrue(empty.stores.isEmpty())
        assertNull(empty.pagination)
    }

    @Test
    fun productsResponseFindsPaginationSerializerOfJavaClass() {
        val r = json.decodeFromString<ProductsResponse>("""{"products":[],"pagination":{"limit":50}}""")
        assertEquals(PaginationDto(15, 1, 50, 0, 1), r.pagination)
    }

    @Test
    fun saltCarouselRulesDefaultsWhenKeysAbsent() {
        // Looked up by its Java type at run time, as the Retrofit converter does.
        @Suppress("UNCHECKED_CAST")
        val ser = serializer(SaltCarouselRulesDto::class.java) as KSerializer<SaltCarouselRulesDto>
        val defaults = json.decodeFromString(ser, "{}")
        assertTrue(defaults.enabled)
        assertEquals(20.0, defaults.showBelowSaltPercent, 0.0)
        assertEquals(1.0 / 30.0, defaults.reshowAfterHours, 1e-12)
        val set = json.decodeFromString(ser, """{"enabled":false,"showBelowSaltPercent":5}""")
        assertFalse(set.enabled)
        assertEquals(5.0, set.showBelowSaltPercent, 0.0)
        assertEquals(1.0 / 30.0, set.reshowAfterHours, 1e-12)
    }

    @Test
    fun checkoutInitRequestAlwaysSendsPaymentFlowAndNeedsIt() {
        val request = CheckoutInitRequestDto(
            storeId = "s1",
            items = emptyList(),
            deliveryOption = DeliveryOptionDto("pickup", "today"),
            paymentMethod = PaymentMethodDto(type = "online"),
            clientTrackingKey = "k1",
        )
        val text = Json.encodeToString(CheckoutInitRequestDto.serializer(), request)
        assertTrue(text, text.contains(""""paymentFlow":"single_stage""""))
        assertTrue(text, text.contains(""""paymentMethod":{"type":"online"}"""))
        val withoutFlow = text.replace(""","paymentFlow":"single_stage"""", "")
        assertTrue(runCatching { json.decodeFromString<CheckoutInitRequestDto>(withoutFlow) }.isFailure)
        assertEquals(request, json.decodeFromString<CheckoutInitRequestDto>(text))
    }

    @Test
    fun uploadResponseReadsFilesAndKeepsEmptyListWhenAbsent() {
        val r = json.decodeFromString<StoreAdminUploadResponseDto>("""{"success":true,"files":[{"url":"/u/1.jpg"}]}""")
        assertEquals("/u/1.jpg", r.files.single().url)
        val failed = json.decodeFromString<StoreAdminUploadResponseDto>("""{"success":false,"error":"too big"}""")
        assertTrue(failed.files.isEmpty())
        assertEquals("too big", failed.error)
    }
}
