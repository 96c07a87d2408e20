package app.device.ui

import app.marketplace.ProductDto
import app.salt.forecast.SaltForecastCalculator
import app.support.SupportUtils
import kotlinx.serialization.json.JsonObject

// The offer carousel (DeviceCarouselUi) reads marketplace products and the salt forecast under
// these names.

internal val ProductDto.imageUrl: String? get() = mainImage

internal val ProductDto.imageUrls: List<String> get() = images

/** The product's page on the marketplace site. */
internal val ProductDto.productUrl: String? get() = SupportUtils.resolveMarketplaceUrl("/products/$id")

/** The remaining salt as a fraction of the tank (null when the telemetry cannot tell). */
internal fun SaltForecastCalculator.daysRemaining(telemetry: JsonObject): Double? =
    estimateSaltRemainingFraction(telemetry)
