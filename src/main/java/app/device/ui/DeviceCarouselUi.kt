/*
 * Decides whether to show a product carousel for a device, loads its settings and products from
 * CarouselRepository, and draws them as swipeable cards. ForecastDialog takes days remaining from
 * daysOverride or SaltForecastCalculator and compares it with a limit taken from maxLiters, the
 * label or the loaded threshold. A first effect loads the settings for the label, and a second
 * effect loads products only while the carousel may be shown. A tap on the hide button stores an
 * absolute hide-until time in both Compose state and shared preferences. The card composables
 * share CardHeight and draw their images through SectionTitleText.
 */
package app.device.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.data.carousel.CarouselRepository
import app.salt.forecast.SaltForecastCalculator
import app.data.product.OfferDto
import app.marketplace.ProductDto
import app.util.ImageUrls
import coil.compose.AsyncImage
import com.garvabex.app.data.device.DeviceDto
import kotlinx.serialization.json.JsonObject

/**
 * Used by the pager and by every card Surface, so a card fills its page exactly.
 */
val CardHeight = 149.dp

/**
 * Side of the square image box drawn by SectionTitleText.
 */
val ImageSize = 120.dp

/**
 * Emits nothing unless every show condition holds, but its effects still run, so settings and
 * products load first.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ForecastDialog(
    dto: DeviceDto,
    json: JsonObject,
    modifier: Modifier = Modifier,
    daysOverride: Double? = null,
    label: String = "salt",
    modalContext: Boolean = true,
    maxLiters: Double? = null,
) {
    val c = LocalContext.current
    val repository = remember { CarouselRepository.getInstance(c) }
    // daysOverride skips the calculator entirely; otherwise the forecast is recomputed only when
    // json changes, and a null result hides the carousel.
    val days = daysOverride ?: remember(json) { SaltForecastCalculator.daysRemaining(json) }
    // This and the next two states hold defaults (0.2, 120 000 ms, enabled) until the settings
    // effect replaces them.
    val threshold = remember { mutableStateOf(0.2) }
    val hideDuration = remember { mutableLongStateOf(120_000L) }
    val saltState = remember { mutableStateOf(true) }
    val isSalt = saltState.value
    // maxLiters takes priority over everything; without it, "filter" uses 0.1 and any other label
    // uses the loaded threshold.
    val maxDays = maxLiters ?: if (label == "filter") 0.1 else threshold.value
    // The 1e-9 tolerance lets a forecast that equals the limit up to rounding still count, e.g.
    // days 0.20000000000000004 against threshold 0.2 shows; days 0.3 does not.
    val showCarousel = isSalt && days != null && days <= maxDays + 1e-9
    // The filter scenario always hides for a fixed duration
    val hideDurationMs = if (label == "filter") 120_000L else hideDuration.longValue
    val prefs = remember {
        c.getSharedPreferences("flowx_carousel", Context.MODE_PRIVATE)
    }
    // Separate hide key for filter, shared key for all others
    val hideKey = if (label == "filter") "carouselHideUntil_filter" else "carouselHideUntil"
    // Keyed by hideKey, so switching label rereads the stored time; a missing key gives 0, which
    // never blocks showing.
    val hideUntilMs = remember(hideKey) {
        mutableLongStateOf(prefs.getLong(hideKey, 0L))
    }
    // canShow is only re-evaluated on recomposition, so an expired hide time takes effect the next
    // time something recomposes this composable.
    val now = System.currentTimeMillis()
    val canShow = now > hideUntilMs.longValue
    val products = remember { mutableStateOf(emptyList<ProductDto>()) }
    val isLoaded = remember { mutableStateOf(false) }
    val showHideButton = remember { mutableStateOf(false) }
    // Runs once per label; until it returns, the defaults above decide showCarousel.
    LaunchedEffect(label) {
        val settings = repository.loadSettings(label)
        saltState.value = settings.enabled
        threshold.value = settings.threshold
        hideDuration.longValue = settings.hideDurationMs
    }
    // Restarts when the device levels, label or show conditions change; the early return leaves
    // any earlier list and isLoaded as they were, and the render check below still hides them.
    LaunchedEffect(dto.id, dto.saltLevel, dto.filterLevel, showCarousel, canShow, label) {
        if (!showCarousel || !canShow) return@LaunchedEffect
        products.value = repository.loadProducts(dto, label)
        // The hide button appears only in a modal.
        showHideButton.value = modalContext
        isLoaded.value = true
    }
    // Requires all four conditions, so an empty product list renders nothing rather than an empty
    // pager.
    if (showCarousel && canShow && isLoaded.value && products.value.isNotEmpty()) {
        // In a modal, offers are shown only for active devices
        if (modalContext && !dto.isActive) return
        Column(modifier = modifier.fillMaxWidth()) {
            if (showHideButton.value) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    Row(
                        modifier = Modifier
                            .clickable {
                                // Writing state hides the carousel at once through canShow;
                                // writing preferences keeps it hidden across restarts until the
                                // same absolute time.
                                val until = System.currentTimeMillis() + hideDurationMs
                                hideUntilMs.longValue = until
                                prefs.edit().putLong(hideKey, until).apply()
                            }
                            .padding(bottom = 4.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            "Скрыть предложение",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall
                        )
                        Icon(
                            DeviceCarouselIcons.Close,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = Color.Gray
                        )
                    }
                }
            }
            // The lambda reads products each time, so the page count follows the current list.
            val pagerState = rememberPagerState(pageCount = { products.value.size })
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth().height(CardHeight)
            ) { page ->
                val product = products.value[page]
                // Opens productUrl with ACTION_VIEW; a null URL makes the tap do nothing.
                ItemCardContent(
                    product = product,
                    onClick = {
                        product.productUrl?.let { url ->
                            c.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        }
                    }
                )
            }
            // Page indicator dots
            if (products.value.size > 1) {
                // Dots appear only when there are two or more pages.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    for (i in 0 until products.value.size) {
                        // The dot at the current pager page is blue; the others are translucent
                        // gray.
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 4.dp)
                                .size(8.dp)
                                .clip(CircleShape)
                                .background(if (i == pagerState.currentPage) Color(0xFF007AFF) else Color.Gray.copy(alpha = 0.3f))
                        )
                    }
                }
            }
        }
    }
}

/**
 * title is passed to AsyncImage as its model; content is drawn only when title is null, and
 * callers here pass empty content, leaving a bare surfaceVariant box.
 */
@Composable
fun SectionTitleText(title: String?, content: @Composable () -> Unit) {
    Box(
        modifier = Modifier
            .size(ImageSize)
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant),
        contentAlignment = Alignment.Center
    ) {
        if (title != null) {
            AsyncImage(
                model = title,
                contentDescription = null,
                modifier = Modifier.size(ImageSize),
                contentScale = ContentScale.Fit
            )
        } else {
            content()
        }
    }
}

/**
 * Draws host, label and bodyText beside a logo, limited to one, two and one lines.
 */
@Composable
fun ActionButtonContent(
    host: String,
    label: String,
    bodyText: String,
    imageUrl: String,
) {
    // Resolved again only when imageUrl changes.
    val logoUrl = remember(imageUrl) { ImageUrls.resolve(imageUrl) }
    Surface(
        modifier = Modifier.fillMaxWidth().height(CardHeight).clickable {},
        shape = RoundedCornerShape(14.dp),
        shadowElevation = 4.dp
    ) {
        Row(
            modifier = Modifier.fillMaxSize().padding(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SectionTitleText(logoUrl) {}
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives the text whatever width is left after the image and spacer.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = host, style = MaterialTheme.typography.titleSmall, maxLines = 1)
                Text(text = label, style = MaterialTheme.typography.bodyMedium, maxLines = 2)
                Text(text = bodyText, style = MaterialTheme.typography.bodySmall, maxLines = 1)
            }
        }
    }
}

@Composable
fun ItemCardContent(product: ProductDto, onClick: () -> Unit) {
    // Recomputed only when product changes by equality.
    val logoUrl = remember(product) {
        // Prefer the explicit image, fall back to the first one in the list
        val image = product.imageUrl?.takeIf { !it.isBlank() } ?: product.imageUrls.firstOrNull()
        ImageUrls.resolve(image)
    }
    Surface(
        modifier = Modifier.fillMaxWidth().height(CardHeight).clickable(onClick = onClick),
        shape = RoundedCornerShape(14.dp),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = 4.dp
    ) {
        Row(
            modifier = Modifier.fillMaxSize().padding(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SectionTitleText(logoUrl) {}
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = product.name,
                style = MaterialTheme.typography.titleSmall,
                maxLines = 3,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

/**
 * Same card layout as ItemCardContent, but for an OfferDto with a caller-supplied click.
 */
@Composable
fun MonthOverviewContent(
    offer: OfferDto,
    onClick: () -> Unit,
) {
    val imageUrl = offer.imageUrl
    val logoUrl = remember(imageUrl) { ImageUrls.resolve(imageUrl) }
    Surface(
        modifier = Modifier.fillMaxWidth().height(CardHeight).clickable(onClick = onClick),
        shape = RoundedCornerShape(14.dp),
        shadowElevation = 4.dp
    ) {
        Row(
            modifier = Modifier.fillMaxSize().padding(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SectionTitleText(logoUrl) {}
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = offer.name,
                style = MaterialTheme.typography.titleSmall,
                maxLines = 3,
                modifier = Modifier.weight(1f)
            )
        }
    }
}
