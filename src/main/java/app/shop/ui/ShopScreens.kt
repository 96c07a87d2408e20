package app.shop.ui

import app.chat.UiEventHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.TextButton
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.marketplace.StoreAdminTopProductDto
import app.marketplace.StoreDto
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

// photoPicker under the name and in the compiled form its restart lambda (ComposeContentLambda mode 1) calls.
@Suppress("UNCHECKED_CAST")
private val itemListBody: @Composable (List<*>, List<*>, Boolean, (Any) -> Unit, (Any) -> Unit, (Any) -> Unit) -> Unit =
    { items, picked, disabled, onItemClick, onAction, onWarning ->
        ShopScreens.photoPicker(
            items as List<String>, picked as List<PendingProductImage>, disabled, onItemClick as (List<String>) -> Unit,
            onAction as (List<PendingProductImage>) -> Unit, onWarning as (String?) -> Unit,
        )
    }

/**
 * Colours, shapes, formatters and small composables of the store-admin screens. The composables
 * are called in compiled form (composer and changed flags passed by hand).
 */
object ShopScreens {
    @Suppress("UNCHECKED_CAST")
    fun itemList(
        items: List<*>, picked: List<*>, disabled: Boolean, onItemClick: (Any) -> Unit, onAction: (Any) -> Unit,
        onWarning: (Any) -> Unit, composer: Composer, changed: Int,
    ) = (itemListBody as (Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int) -> Unit)(
        items, picked, disabled, onItemClick, onAction, onWarning, composer, changed
    )

    val textPrimaryColor = Color(0xFF1C1C1E)
    val textSecondaryColor = Color(0xFF8E8E93)
    val errorColor = Color(0xFFE53935)
    val warningColor = Color(0xFFFB8C00)
    val buttonColor = Color(0xFF2F80ED)
    private val positiveColor = Color(0xFF2E7D32)

    // The same colours packed, for compiled-form Text and ButtonDefaults calls.
    val textPrimary: Long = textPrimaryColor.value.toLong()
    val textSecondary: Long = textSecondaryColor.value.toLong()
    val accent: Long = buttonColor.value.toLong()
    val TitleColor: Long = textPrimary
    val MutedTextColor: Long = textSecondary
    val AccentColor: Long = accent
    val DangerColor: Long = errorColor.value.toLong()

    @JvmField val largeShape: RoundedCornerShape = RoundedCornerShape(16.dp)
    @JvmField val chipShape: RoundedCornerShape = RoundedCornerShape(50)
    @JvmField val defaultStyle: RoundedCornerShape = RoundedCornerShape(12.dp)

    fun triggerRefresh(state: MutableIntState, value: Int) {
        state.intValue = value
    }

    /**
     * Whole roubles with space-grouped thousands and up to two decimals, e.g. 12345.5 gives
     * "12 345,5 ₽". A missing amount shows as "0 ₽".
     */
    fun formatAmount(value: Double?): String {
        val symbols = DecimalFormatSymbols().apply {
            groupingSeparator = ' '
            decimalSeparator = ','
        }
        return DecimalFormat("#,##0.##", symbols).format(value ?: 0.0) + " ₽"
    }

    /**
     * A change in percent with its sign and colour: growth green, decline red, no change grey.
     * No delta gives null, so nothing is drawn.
     */
    fun formatDelta(delta: Double?): Pair<String, Color>? {
        if (delta == null || delta.isNaN()) return null
        val symbols = DecimalFormatSymbols().apply { decimalSeparator = ',' }
        val number = DecimalFormat("0.#", symbols).format(Math.abs(delta))
        return when {
            delta > 0 -> Pair("+$number%", positiveColor)
            delta < 0 -> Pair("−$number%", errorColor)
            else -> Pair("0%", textSecondaryColor)
        }
    }

    private val sectionHeaderContent: @Composable (String, Float) -> Unit = ::SectionHeaderContent
    private val sectionCardContent: @Composable (List<*>, String, Function1<*, *>) -> Unit = ::SectionCardContent
    private val productSummaryContent: @Composable (StoreAdminTopProductDto, String) -> Unit = ::ProductSummaryContent
    private val metricCellContent: @Composable (String, String, Modifier) -> Unit = ::MetricCellContent
    private val salesChartContent: @Composable (List<Double>, Modifier) -> Unit = ::SalesChartContent

    @Suppress("UNCHECKED_CAST")
    fun sectionHeader(text: String, size: Float, composer: Composer, changed: Int) =
        (sectionHeaderContent as (String, Float, Composer, Int) -> Unit)(text, size, composer, changed)

    @Suppress("UNCHECKED_CAST")
    fun sectionCard(shops: List<*>, selectedShopId: String, onShopSelected: Function1<*, *>, composer: Composer, changed: Int) =
        (sectionCardContent as (List<*>, String, Function1<*, *>, Composer, Int) -> Unit)(shops, selectedShopId, onShopSelected, composer, changed)

    @Suppress("UNCHECKED_CAST")
    fun productSummary(product: StoreAdminTopProductDto, value: String, composer: Composer, changed: Int) =
        (productSummaryContent as (StoreAdminTopProductDto, String, Composer, Int) -> Unit)(product, value, composer, changed)

    @Suppress("UNCHECKED_CAST")
    fun MetricCell(label: String, value: String, modifier: Modifier, composer: Composer, changed: Int) =
        (metricCellContent as (String, String, Modifier, Composer, Int) -> Unit)(label, value, modifier, composer, changed)

    /** The dashboard's periods: the value sent as the analytics period, and its chip label. */
    val periods: List<Pair<String, String>> = listOf("week" to "Неделя", "month" to "Месяц", "year" to "Год")

    private val periodSelectorContent: @Composable (String, (String) -> Unit) -> Unit = ::PeriodSelectorContent

    /** One chip per period; the selected one is marked and a tap passes its value on. */
    @Suppress("UNCHECKED_CAST")
    fun PeriodSelector(period: String, onPeriodChange: (String) -> Unit, composer: Composer, changed: Int) =
        (periodSelectorContent as (String, (String) -> Unit, Composer, Int) -> Unit)(period, onPeriodChange, composer, changed)

    /**
     * The product form's photos: the saved ones ([items], the first is the main one; a photo's mark
     * drops it) and those picked for upload ([pickedImages], as JPEG); the button opens the system
     * picker. Saved and picked photos stop at 10 together, as PhotoAttachmentLoader counts them.
     * The picked photos are decoded through UiEventHandler kind 2, which clears [onWarning].
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun photoPicker(
        items: List<String>,
        pickedImages: List<PendingProductImage>,
        disabled: Boolean,
        onItemClick: (List<String>) -> Unit,
        onAction: (List<PendingProductImage>) -> Unit,
        onWarning: (String?) -> Unit,
    ) {
        val context = LocalContext.current
        // The picked photos are decoded through the first commit's UiEventHandler (kind 2).
        val scope = rememberCoroutineScope()
        val loading = remember { mutableStateOf<Any?>(false) }
        val picker = rememberLauncherForActivityResult(
            ActivityResultContracts.GetMultipleContents(),
            UiEventHandler(scope, onAction as (Any?) -> Unit, onWarning as (Any?) -> Unit, items, loading, pickedImages, context),
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (url in items) Box {
                ShopTheme.ProductImage(url, 64f, currentComposer, 0)
                Box(Modifier.align(Alignment.TopEnd).clickable(enabled = !disabled) { onItemClick(items - url) }) { ShopScreenLambda.screen6() }
            }
        }
        TextButton(onClick = { picker.launch("image/*") }, enabled = !disabled) { Text("Фото: " + (items.size + pickedImages.size)) }
    }

    @Suppress("UNCHECKED_CAST")
    fun SalesChart(values: List<Double>, modifier: Modifier, composer: Composer, changed: Int) =
        (salesChartContent as (List<Double>, Modifier, Composer, Int) -> Unit)(values, modifier, composer, changed)
}

@Composable
private fun PeriodSelectorContent(period: String, onPeriodChange: (String) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        for ((value, label) in ShopScreens.periods) {
            FilterChip(
                selected = value == period,
                onClick = { onPeriodChange(value) },
                label = { Text(label, fontSize = 12.sp) },
                shape = ShopScreens.chipShape,
            )
        }
    }
}

@Composable
private fun SectionHeaderContent(text: String, size: Float) {
    Text(text, color = ShopScreens.textPrimaryColor, fontSize = size.sp, fontWeight = FontWeight.SemiBold)
}

/** One chip per store; the selected store's chip is marked and a tap passes the store id on. */
@Suppress("UNCHECKED_CAST")
@Composable
private fun SectionCardContent(shops: List<*>, selectedShopId: String, onShopSelected: Function1<*, *>) {
    val onSelect = onShopSelected as (String) -> Any?
    Row(
        modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        for (shop in shops.filterIsInstance<StoreDto>()) {
            FilterChip(
                selected = shop.id == selectedShopId,
                onClick = { onSelect(shop.id) },
                label = { Text(shop.name) },
                shape = ShopScreens.chipShape,
            )
        }
    }
}

@Composable
private fun ProductSummaryContent(product: StoreAdminTopProductDto, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(product.name ?: "—", color = ShopScreens.textPrimaryColor, fontSize = 14.sp, maxLines = 1)
            Text("${product.quantity ?: 0} шт.", color = ShopScreens.textSecondaryColor, fontSize = 12.sp)
        }
        Text(value, color = ShopScreens.textPrimaryColor, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    }
}

@Composable
private fun MetricCellContent(label: String, value: String, modifier: Modifier) {
    Column(modifier = modifier) {
        Text(label, color = ShopScreens.textSecondaryColor, fontSize = 12.sp)
        Text(value, color = ShopScreens.textPrimaryColor, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
    }
}

/** A line through the values, scaled from zero to the largest value; fewer than two draw nothing. */
@Composable
private fun SalesChartContent(values: List<Double>, modifier: Modifier) {
    Canvas(modifier = modifier) {
        if (values.size < 2) return@Canvas
        val max = values.maxOrNull()?.takeIf { it > 0.0 } ?: 1.0
        val stepX = size.width / (values.size - 1)
        val path = Path()
        values.forEachIndexed { i, v ->
            val point = Offset(i * stepX, size.height - (v / max).toFloat() * size.height)
            if (i == 0) path.moveTo(point.x, point.y) else path.lineTo(point.x, point.y)
        }
        drawPath(path, ShopScreens.buttonColor, style = Stroke(width = 2.dp.toPx()))
    }
}
