@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
package f0

import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerBeyondBoundsState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.Alignment
import kotlinx.coroutines.CoroutineScope

// Parts of foundation's Pager (LazyLayoutPager.kt, PagerMeasurePolicy.kt) that the compiled-form
// DeviceWizardUi.Pager builds under R8 names. Several are the library's own lambda or file-private
// classes, built here through their (non-public) constructors.

internal fun pagerPart(name: String, vararg args: Any?): Any {
    val ctor = Class.forName("androidx.compose.foundation.pager.$name").declaredConstructors.single()
    ctor.isAccessible = true
    return ctor.newInstance(*args)
}

/** g_2(state, kind): Pager's `{ state.pageCount }` lambdas (kind 1: the item provider's, 0: the measure policy's). */
fun g_2(state: PagerState, kind: Int): () -> Int =
    pagerPart(if (kind == 1) "LazyLayoutPagerKt\$Pager\$pagerItemProvider\$1\$1" else "LazyLayoutPagerKt\$Pager\$measurePolicy\$1\$1", state) as () -> Int

/**
 * t_2: rememberPagerMeasurePolicy's measure lambda for a horizontal, not reversed pager with no
 * extra pages beyond the viewport, centred vertically (the values R8 folded in).
 */
fun t_2(
    state: PagerState, contentPadding: PaddingValues, pageSpacing: Float, pageSize: PageSize, itemProvider: () -> Any?,
    pageCount: () -> Any?, alignment: Alignment.Horizontal, snapPosition: SnapPosition, coroutineScope: CoroutineScope,
): (Any?, Any?) -> Any? = pagerPart(
    "PagerMeasurePolicyKt\$rememberPagerMeasurePolicy\$1\$1", state, Orientation.Horizontal, contentPadding, false,
    pageSpacing, pageSize, itemProvider, pageCount, Alignment.CenterVertically, alignment, 0, snapPosition, coroutineScope
) as (Any?, Any?) -> Any?

/** i0_2: PagerWrapperFlingBehavior (file-private in the library), seen as the FlingBehavior it is. */
typealias i0_2 = FlingBehavior

fun i0_2(flingBehavior: TargetedFlingBehavior, state: PagerState): FlingBehavior =
    pagerPart("PagerWrapperFlingBehavior", flingBehavior, state) as FlingBehavior

/** l_2: PagerBringIntoViewSpec (file-private in the library), seen as the BringIntoViewSpec it is. */
typealias l_2 = BringIntoViewSpec

fun l_2(state: PagerState, defaultSpec: BringIntoViewSpec): BringIntoViewSpec =
    pagerPart("PagerBringIntoViewSpec", state, defaultSpec) as BringIntoViewSpec

/** k: rememberPagerBeyondBoundsState's state with no extra pages beyond the viewport. */
internal typealias k = PagerBeyondBoundsState

internal fun k(state: PagerState): PagerBeyondBoundsState = PagerBeyondBoundsState(state, 0)
