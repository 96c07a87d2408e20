// R8-renamed classes of compose-foundation-layout: d_2 = SizeKt, a_2 = PaddingKt (+ offset),
// b_2 = BoxScopeInstance holder, c_2 = BoxWithConstraintsScope implementation.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

// SizeKt
object d_2 {
    // FillWholeMaxSize (fillMaxSize())
    @JvmField val c: Modifier = Modifier.fillMaxSize()
    @JvmStatic fun e(modifier: Modifier, fraction: Number): Modifier = modifier.fillMaxWidth(fraction.toFloat())
    @JvmStatic fun c(modifier: Modifier, fraction: Number): Modifier = modifier.fillMaxHeight(fraction.toFloat())
    @JvmStatic fun o(modifier: Modifier, size: Number): Modifier = modifier.size(Dp(size.toFloat()))
    @JvmStatic fun g(modifier: Modifier, height: Number): Modifier = modifier.height(Dp(height.toFloat()))
    @JvmStatic fun s(modifier: Modifier, width: Number): Modifier = modifier.width(Dp(width.toFloat()))
    @JvmStatic fun a(modifier: Modifier, minWidth: Number, minHeight: Number): Modifier =
        modifier.defaultMinSize(Dp(minWidth.toFloat()), Dp(minHeight.toFloat()))
    // defaultMinSize$default: bit 0 minWidth, bit 1 minHeight
    @JvmStatic fun b(modifier: Modifier, minWidth: Number, minHeight: Number, dflt: Int): Modifier = modifier.defaultMinSize(
        if (dflt and 1 != 0) Dp.Unspecified else Dp(minWidth.toFloat()), if (dflt and 2 != 0) Dp.Unspecified else Dp(minHeight.toFloat()))
    // heightIn$default: bit 0 min, bit 1 max
    @JvmStatic fun i(modifier: Modifier, min: Number, max: Number, dflt: Int): Modifier = modifier.heightIn(
        if (dflt and 1 != 0) Dp.Unspecified else Dp(min.toFloat()), if (dflt and 2 != 0) Dp.Unspecified else Dp(max.toFloat()))
}

// PaddingKt (and OffsetKt.offset)
object a_2 {
    @JvmStatic fun j(modifier: Modifier, all: Number): Modifier = modifier.padding(Dp(all.toFloat()))
    @JvmStatic fun k(modifier: Modifier, horizontal: Number, vertical: Number): Modifier =
        modifier.padding(Dp(horizontal.toFloat()), Dp(vertical.toFloat()))
    // padding(horizontal, vertical)$default: bit 0 horizontal, bit 1 vertical
    @JvmStatic fun l(modifier: Modifier, horizontal: Number, vertical: Number, dflt: Int): Modifier = modifier.padding(
        if (dflt and 1 != 0) Dp(0f) else Dp(horizontal.toFloat()), if (dflt and 2 != 0) Dp(0f) else Dp(vertical.toFloat()))
    @JvmStatic fun m(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number): Modifier =
        modifier.padding(Dp(start.toFloat()), Dp(top.toFloat()), Dp(end.toFloat()), Dp(bottom.toFloat()))
    // padding(start, top, end, bottom)$default: bits 0..3
    @JvmStatic fun n(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number, dflt: Int): Modifier =
        modifier.padding(
            if (dflt and 1 != 0) Dp(0f) else Dp(start.toFloat()), if (dflt and 2 != 0) Dp(0f) else Dp(top.toFloat()),
            if (dflt and 4 != 0) Dp(0f) else Dp(end.toFloat()), if (dflt and 8 != 0) Dp(0f) else Dp(bottom.toFloat()))
    @JvmStatic fun i(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)
    // PaddingValues(start, top, end, bottom)$default
    @JvmStatic fun d(start: Number, top: Number, end: Number, bottom: Number, dflt: Int): PaddingValues = PaddingValues(
        if (dflt and 1 != 0) Dp(0f) else Dp(start.toFloat()), if (dflt and 2 != 0) Dp(0f) else Dp(top.toFloat()),
        if (dflt and 4 != 0) Dp(0f) else Dp(end.toFloat()), if (dflt and 8 != 0) Dp(0f) else Dp(bottom.toFloat()))
    @JvmStatic fun g(padding: PaddingValues, layoutDirection: LayoutDirection): Float =
        padding.calculateStartPadding(layoutDirection).value
    @JvmStatic fun f(padding: PaddingValues, layoutDirection: LayoutDirection): Float =
        padding.calculateEndPadding(layoutDirection).value
    // OffsetKt.offset(x, y)
    @JvmStatic fun h(modifier: Modifier, x: Number, y: Number): Modifier = modifier.offset(Dp(x.toFloat()), Dp(y.toFloat()))
}

// BoxScopeInstance
object b_2 {
    @JvmField val a: BoxScope = BoxScopeInstance
}

// BoxWithConstraintsScopeImpl(density, constraints) (the library class is private to its file)
class c_2(private val density: Density, private val packedConstraints: Long) :
    BoxWithConstraintsScope, BoxScope by BoxScopeInstance {
    override val constraints: Constraints get() = Constraints(packedConstraints)
    override val minWidth: Dp get() = with(density) { if (constraints.minWidth != Constraints.Infinity) constraints.minWidth.toDp() else Dp.Infinity }
    override val maxWidth: Dp get() = with(density) { if (constraints.maxWidth != Constraints.Infinity) constraints.maxWidth.toDp() else Dp.Infinity }
    override val minHeight: Dp get() = with(density) { if (constraints.minHeight != Constraints.Infinity) constraints.minHeight.toDp() else Dp.Infinity }
    override val maxHeight: Dp get() = with(density) { if (constraints.maxHeight != Constraints.Infinity) constraints.maxHeight.toDp() else Dp.Infinity }
}
