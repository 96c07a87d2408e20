package app.data.carousel

import android.content.Context
import app.di.AppContainer
import app.marketplace.ProductDto
import app.marketplace.SaltCarouselRulesDto
import com.garvabex.app.data.device.DeviceDto

/**
 * Offers shown under a device when its salt (or filter cartridge) runs low: the marketplace's
 * carousel rules and the product feed near the device's address.
 */
class CarouselRepository(private val container: AppContainer) {

    /** When the carousel shows (remaining fraction at or below [threshold]) and how long a hide lasts. */
    data class Settings(val enabled: Boolean, val threshold: Double, val hideDurationMs: Long)

    /**
     * The server's rules as the carousel reads them: percent becomes a fraction, hours become
     * milliseconds. Unreachable rules give the rules' own defaults (on, 20 %, 2 minutes).
     */
    suspend fun loadSettings(label: String): Settings {
        val rules = runCatching { container.databaseRepository.api.getSaltCarouselRules() }.getOrNull()
            ?: return Settings(enabled = true, threshold = 0.2, hideDurationMs = 120_000L)
        return toSettings(rules)
    }

    /** Products of the feed for [label] ("filter" or salt), near the device's address when known. */
    suspend fun loadProducts(dto: DeviceDto, label: String): List<ProductDto> = runCatching {
        val api = container.databaseRepository.api
        val feed = if (label == "filter") api.getFilterCarouselFeed(dto.addressLat, dto.addressLng)
        else api.getSaltCarouselFeed(dto.addressLat, dto.addressLng)
        feed.items.filter { it.kind == "product" }.mapNotNull { it.product }
    }.getOrDefault(emptyList())

    companion object {
        @Volatile
        private var instance: CarouselRepository? = null

        fun getInstance(context: Context): CarouselRepository =
            instance ?: synchronized(this) {
                instance ?: CarouselRepository(AppContainer.getInstance(context)).also { instance = it }
            }

        fun toSettings(rules: SaltCarouselRulesDto): Settings = Settings(
            enabled = rules.enabled,
            threshold = rules.showBelowSaltPercent / 100.0,
            hideDurationMs = (rules.reshowAfterHours * 3_600_000.0).toLong(),
        )
    }
}
