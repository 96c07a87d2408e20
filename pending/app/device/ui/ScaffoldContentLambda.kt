/*
 * Bundles several composable call sites into one two-argument function object: each constructor
 * stores up to six arguments plus an int, and invoke casts them back by arity and forwards them
 * with the composer it receives. Most variants are restart bodies that reuse the stored changed
 * flags. Variant 5 is a subcompose measure policy that measures the top bar, snackbar, fab and
 * bottom bar slots, then builds a variant 4 instance carrying the measured bar sizes, subcomposes
 * it as the main content and hands every list and offset to the placement block. Variant 3 and
 * variant 4 check their incoming flags for skipping before touching the stored arguments.
 */
package app.device.ui

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.offset
import app.checkout.CheckoutScreenKt
import app.device.ui2.DeviceWizardUi
import app.marketplace.MarketplaceCartLine
import app.marketplace.ProductDto
import app.screens.ActionRunner
import com.garvabex.app.data.device.DeviceWizardConfigDto

/**
 * Restart and measure lambdas of several composables in one class; [arity] selects the variant.
 * [changed] holds the changed flags, the fab position (variants 3 and 5) or the top bar height (variant 4).
 */
class ScaffoldContentLambda private constructor(
    val arity: Int,
    val changed: Int,
    val p0: Any?,
    val p1: Any?,
    val p2: Any?,
    val p3: Any?,
    val p4: Any?,
    val p5: Function<*>?
) : (Any?, Any?) -> Any? {

    /**
     * Builds variant 3 with fabPosition in changed; p0 to p5 hold the slots in the same order that
     * variant 3 casts and forwards them.
     */
    constructor(
        fabPosition: Int,
        topBar: (Composer, Int) -> Unit,
        content: f1.a_2,
        snackbar: (Composer, Int) -> Unit,
        fab: (Composer, Int) -> Unit,
        contentWindowInsets: WindowInsets,
        bottomBar: (Composer, Int) -> Unit
    ) : this(3, fabPosition, topBar, content, snackbar, fab, contentWindowInsets, bottomBar)

    /**
     * Builds variant 1; the four callbacks keep the order onClick, onIncrease, onDecrease,
     * onRemove, because invoke hands them back by position.
     */
    constructor(
        product: ProductDto,
        line: MarketplaceCartLine,
        onClick: () -> Unit,
        onIncrease: () -> Unit,
        onDecrease: () -> Unit,
        onRemove: () -> Unit,
        changed: Int
    ) : this(1, changed, product, line, onClick, onIncrease, onDecrease, onRemove)

    /**
     * Here changed comes before the last three slots; variant 5 uses this form to build variant 4,
     * with the top bar height in changed.
     */
    constructor(
        p0: Any?,
        p1: Any?,
        p2: Any?,
        changed: Int,
        p3: Any?,
        p4: Any?,
        p5: f1.a_2?,
        arity: Int
    ) : this(arity, changed, p0, p1, p2, p3, p4, p5)

    /**
     * Here changed follows all six slots, for variants that have no dedicated constructor.
     */
    constructor(
        p0: Any?,
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        p5: Function<*>?,
        changed: Int,
        arity: Int
    ) : this(arity, changed, p0, p1, p2, p3, p4, p5)

    /**
     * Builds variant 7, which reaches the else branch of invoke, as does any arity outside 0 to 6.
     */
    constructor(
        transition: Transition<Any?>,
        visible: (Any?) -> Boolean,
        modifier: Modifier,
        enter: EnterTransition,
        exit: ExitTransition,
        content: f1.a_2,
        changed: Int
    ) : this(7, changed, transition, visible, modifier, enter, exit, content)

    /**
     * For every variant but 5, first is the composer; in variant 5, first is the measure scope and
     * second the incoming constraints, and the result is the layout's measure result rather than
     * Unit.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (arity) {
            // Restart variants reuse the changed value stored at construction, with bit 0 set, so
            // the re-invoked call receives flags matching its saved arguments.
            0 -> DeviceWizardUi.DeviceHeader(p0 as String, p1 as String, p2 as WiFiSetupUiState, p3 as WifiSetupViewModel, p4 as DeviceWizardConfigDto, p5 as ActionRunner, first as Composer, updateChangedFlags(changed or 0x1))
            1 -> CheckoutScreenKt.drawCartItemRow(p0 as ProductDto, p1 as MarketplaceCartLine, p2 as () -> Unit, p3 as () -> Unit, p4 as () -> Unit, p5 as () -> Unit, first as Composer, updateChangedFlags(changed or 0x1))
            2 -> t0.n4_2.c(p0 as Modifier, p1 as Shape, p2 as CardColors, p3 as CardElevation, p4 as BorderStroke, p5 as f1.a_2, first as Composer, updateChangedFlags(changed or 0x1))
            3 -> {
                val composer = first as Composer
                // Skips only when the low two bits equal 2 and the composer is skipping; for
                // example flags 6 give 6 and 3 = 2, while flags 3 give 3 and the body runs.
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Passes the stored fab position as the first argument and 0 as the flags.
                    t0.v6_2.b(changed, p0 as (Composer, Int) -> Unit, p1 as f1.a_2, p2 as (Composer, Int) -> Unit, p3 as (Composer, Int) -> Unit, p4 as WindowInsets, p5 as (Composer, Int) -> Unit, composer, 0)
                }
            }
            4 -> {
                val composer = first as Composer
                val flags = (second as Number).toInt()
                // p1 is the measure scope captured by variant 5, used here for density conversions
                // and layout direction.
                val density = p1 as SubcomposeMeasureScope
                if ((flags and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Inset padding is the fallback for any side that no bar replaces.
                    val innerPadding = (p0 as WindowInsets).asPaddingValues(density)
                    // When the top bar slot produced placeables, changed holds their tallest
                    // height in pixels and becomes the top padding; an empty list uses the inset's
                    // top.
                    val t = if ((p2 as List<*>).isEmpty()) {
                        innerPadding.calculateTopPadding()
                    } else {
                        with(density) { changed.toDp() }
                    }
                    val bottomBarHeight = p4 as Int?
                    val b = if (!(p3 as List<*>).isEmpty() && bottomBarHeight != null) {
                        with(density) { bottomBarHeight.toDp() }
                    } else {
                        innerPadding.calculateBottomPadding()
                    }
                    // Both horizontal values depend on layoutDirection, so only top and bottom are
                    // ever replaced by bar sizes.
                    val start = androidx.compose.foundation.layout.a_2.g(innerPadding, density.layoutDirection)
                    val end = androidx.compose.foundation.layout.a_2.f(innerPadding, density.layoutDirection)
                    (p5 as f1.a_2).a(PaddingValues(start, t, end, b), composer, 0)
                }
            }
            5 -> {
                val density = first as SubcomposeMeasureScope
                val constraints = second as Constraints
                val insets = p3 as WindowInsets
                val layoutWidth = constraints.maxWidth
                val layoutHeight = constraints.maxHeight
                // Children get the same maxima with minimums relaxed to 0, while the scaffold
                // itself takes the full max width and height.
                val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)

                val placeables = density.subcompose(t0.w6_2.TopBar, p0 as (Composer, Int) -> Unit).map { it.measure(looseConstraints) }
                val top = placeables.maxByOrNull { it.height }
                // An empty top bar slot gives a height of 0.
                val topBarHeight = top?.height ?: 0

                // Negative offsets shrink the max size: with maxWidth 1080 and left and right
                // insets of 24 each, snackbars get 1032, and the height loses the bottom inset.
                val measured = density.subcompose(t0.w6_2.Snackbar, p1 as (Composer, Int) -> Unit).map {
                    it.measure(
                        looseConstraints.offset(
                            -insets.getLeft(density, density.layoutDirection) - insets.getRight(density, density.layoutDirection),
                            -insets.getBottom(density)
                        )
                    )
                }
                val bottom = measured.maxByOrNull { it.height }
                val snackbarHeight = bottom?.height ?: 0
                // Width and height may come from different placeables: the widest and the tallest.
                val snackbarWidth = measured.maxByOrNull { it.width }?.width ?: 0

                val measured2 = density.subcompose(t0.w6_2.Fab, p2 as (Composer, Int) -> Unit)
                // Fabs without a size are left out
                val fabRight = measured2.mapNotNull { measurable ->
                    val placeable = measurable.measure(
                        looseConstraints.offset(
                            -insets.getLeft(density, density.layoutDirection) - insets.getRight(density, density.layoutDirection),
                            -insets.getBottom(density)
                        )
                    )
                    if (placeable.height == 0 || placeable.width == 0) null else placeable
                }

                val fabPosition = changed
                // When every fab placeable has zero width or height, the list is empty,
                // fabPlacement is null, and no room is reserved for a fab below.
                val fabPlacement: e4.q_2? = if (fabRight.isNotEmpty()) {
                    val fabWidth = fabRight.maxByOrNull { it.width }!!.width
                    val fabHeight = fabRight.maxByOrNull { it.height }!!.height
                    // Position 0 sits t0.v6_2.a from the left in LTR and from the right in RTL;
                    // positions 2 and 3 mirror that; any other value centers, e.g. width 1080 and
                    // fab 168 give 456.
                    val fabLeft = if (fabPosition == 0) {
                        if (density.layoutDirection == LayoutDirection.Ltr) {
                            density.run { t0.v6_2.a.roundToPx() }
                        } else {
                            layoutWidth - density.run { t0.v6_2.a.roundToPx() } - fabWidth
                        }
                    } else if (fabPosition != 2 && fabPosition != 3) {
                        (layoutWidth - fabWidth) / 2
                    } else if (density.layoutDirection != LayoutDirection.Ltr) {
                        density.run { t0.v6_2.a.roundToPx() }
                    } else {
                        layoutWidth - density.run { t0.v6_2.a.roundToPx() } - fabWidth
                    }
                    // The fab offset computed below reads b back as the fab height.
                    val placement = e4.q_2()
                    placement.a = fabLeft
                    placement.b = fabHeight
                    placement
                } else {
                    null
                }

                val placeables2 = density.subcompose(
                    t0.w6_2.BottomBar,
                    f1.a_2(t0.b_2(p4 as (Composer, Int) -> Unit, 4), true, -2146438447)
                ).map { it.measure(looseConstraints) }
                // Unlike the top bar height, this is null when the slot emits nothing, which
                // changes the fallbacks below.
                val bottomBarHeight: Int? = placeables2.maxByOrNull { it.height }?.height

                // With a bottom bar and a position other than 3, the fab sits above the bar: bar
                // 80 and fab 56 give 136 plus t0.v6_2.a in pixels; otherwise it sits above the
                // bottom inset.
                val fabOffsetFromBottom: Int? = if (fabPlacement != null) {
                    val fabHeight = fabPlacement.b
                    if (bottomBarHeight != null && fabPosition != 3) {
                        bottomBarHeight + fabHeight + density.run { t0.v6_2.a.roundToPx() }
                    } else {
                        density.run { t0.v6_2.a.roundToPx() } + fabHeight + insets.getBottom(density)
                    }
                } else {
                    null
                }

                // Snackbars stack on the first non-null of fab offset, bottom bar height and
                // bottom inset: a snackbar of 48 over a fab offset of 150 gives 198; with no
                // snackbar the offset is 0.
                val snackbarOffsetFromBottom = if (snackbarHeight != 0) {
                    snackbarHeight + (fabOffsetFromBottom ?: bottomBarHeight ?: insets.getBottom(density))
                } else {
                    0
                }

                // Main content must be subcomposed after the bars, because this variant 4 instance
                // captures their lists and heights for its padding.
                val mainContent = ScaffoldContentLambda(insets, density, placeables, topBarHeight, placeables2, bottomBarHeight, p5 as f1.a_2, 4)
                val placeables3 = density.subcompose(
                    t0.w6_2.MainContent,
                    f1.a_2(mainContent, true, -1213360416)
                ).map { it.measure(looseConstraints) }

                // The fourth argument of layout is its placement block, so every measured list and
                // offset computed above is passed to t0.u6_2 for placing.
                return density.layout(
                    layoutWidth,
                    layoutHeight,
                    emptyMap(),
                    t0.u6_2(
                        placeables3, placeables, measured, placeables2, fabPlacement, layoutWidth, snackbarWidth,
                        insets, density, layoutHeight, snackbarOffsetFromBottom, bottomBarHeight, fabRight, fabOffsetFromBottom
                    )
                )
            }
            6 -> n1.k.b(p0 as Transition<Any?>, p1 as Modifier, p2 as (Any?) -> Any?, p3 as Alignment, p4 as (Any?) -> Any?, p5 as f1.a_2, first as Composer, updateChangedFlags(changed or 0x1))
            else -> androidx.compose.animation.a_2.d(p0 as Transition<Any?>, p1 as (Any?) -> Boolean, p2 as Modifier, p3 as EnterTransition, p4 as ExitTransition, p5 as f1.a_2, first as Composer, updateChangedFlags(changed or 0x1))
        }
        // Variant 5 returns from inside the when; every other branch ends here with Unit.
        return Unit
    }
}
