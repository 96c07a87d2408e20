package app.shop

import app.marketplace.HomeBannerDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShopUiStateCopyTest {
    private val state = ShopUiState(searchText = "salt", userLat = 1.0, bannerLoading = true, homeBanner = HomeBannerDto(imageUrl = "/b.png"), pendingProductDetailId = "p9")

    @Test
    fun clearMaskBitsTakeTheValuesAndSetBitsKeepTheState() {
        // Fields 12 and 13 (coordinates) given, every other bit set; the values stop at field 19.
        val copy = ShopUiState.copyWith(state, false, null, null, null, null, null, false, null, null, null, null, null,
            55.7, 37.6, null, null, null, null, null, null, 4182015)
        assertEquals(55.7, copy.userLat)
        assertEquals(37.6, copy.userLng)
        assertEquals("salt", copy.searchText)
        assertEquals("p9", copy.pendingProductDetailId)
        assertEquals("/b.png", copy.homeBanner.imageUrl)
    }

    @Test
    fun fieldsAfterFourteenSkipBannerLoadingAndANullBannerIsTheEmptyOne() {
        // Bits 15 and 16 are the banner and the promo blocks of the 22-field form.
        val copy = ShopUiState.copyWith(state, false, null, null, null, null, null, false, null, null, null, null, null,
            null, null, null, null, emptyList<Any>(), null, null, null, 4095999)
        assertEquals(HomeBannerDto(), copy.homeBanner)
        assertEquals(true, copy.bannerLoading)
        assertEquals(emptyList<Any>(), copy.promoBlocks)
    }
}
