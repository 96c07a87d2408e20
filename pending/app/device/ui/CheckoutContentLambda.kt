/*
 * Packs many Compose content bodies and one lazy-grid measure pass into a single two-argument
 * function object. The kind slot picks the body, and the five untyped slots hold the values that
 * body reads back with casts. Each secondary constructor takes typed arguments and stores them in
 * the slot order its kind's branch expects, so a constructor and its branch must be changed
 * together. Most kinds treat the first argument as the Composer and the second as the
 * changed-flags Int and emit layout nodes. Kind 4 instead receives a measure scope and
 * Constraints, computes grid lines, and writes into the slots cache, the span layout provider and
 * the LazyGridState it was given.
 */
package app.device.ui

import android.content.Context
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridItemProvider
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsContext
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.DialogNavigator
import app.ui.actions.DetailsClickAction
import app.ui.actions.DeviceListCallbacks
import app.ui.addresses.AddressActions
import app.ui.cards.Cards
import app.ui.common.AppColors
import app.ui.common.CommonComposableLambda
import app.ui.common.CommonComposableSingletons
import app.ui.components.ComponentColors
import app.ui.components.Components
import app.ui.deposit.DepositModel
import app.ui.items.ItemData
import app.ui.items.ItemOption
import app.ui.items.ItemViews
import app.ui.sections.DetailsContentLambda
import app.ui.sections.DetailsIcons
import app.ui.sections.DetailsModel
import app.ui.sections.SectionIcons
import app.ui.sections.SectionModel
import com.garvabex.app.data.device.DeviceDto
import java.io.Serializable
import java.time.ZoneId
import kotlin.jvm.internal.Lambda
import kotlin.math.sign
import kotlin.reflect.KProperty0
import kotlinx.coroutines.CoroutineScope

/** Two-argument lambda whose body is picked by [kind]; the five captured values are read per kind. */
class CheckoutContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Builds kind 1 with the view model in first, the nav controller in second, the list model in
     * third, the callbacks in fourth and the context in fifth. Branch 1 casts the slots back in
     * exactly this layout, so any reordering here must be mirrored there.
     */
    constructor(
        navController: NavHostController,
        listModel: DeviceListModel,
        viewModel: DeviceViewModel,
        callbacks: DeviceListCallbacks,
        context: Context
    ) : this(viewModel, navController, listModel, callbacks, context, 1)

    /**
     * Body for kind 10: a full-width column holding a row with an optional header and an optional
     * action, followed by a divider when any of the three optional contents is present. Each of
     * first, second and third may be null; fourth and fifth must be non-null because they are cast
     * without a null check.
     */
    private fun renderPaymentSection(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        // This kind masks the flags with 3 rather than 0xb. For example, p2 = 6 gives 6 and 3 = 2,
        // so when F() also returns true, S() is called and nothing is emitted. p2 = 7 gives 3, so
        // the column is built.
        if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).F()) {
            composer.S()
        } else {
            val base = Modifier.Companion
            val fillWidth = androidx.compose.foundation.layout.d_2.e(base, 1.0f)
            // These three casts are nullable, so a null slot simply leaves its part of the layout
            // out instead of failing.
            val headerContent = this.first as Function2<Composer, Int, Unit>?
            val actionContent = this.second as Function2<Composer, Int, Unit>?
            val extraContent = this.third as Function2<Composer, Int, Unit>?
            val dividerColors = this.fourth as DatePickerColors
            val headerStyle = this.fifth as TextStyle
            val columnPolicy = b0.w_2.a(b0.j.c, j1.b_2.n, composer, 0)
            val impl = composer as Composer
            val columnHash = impl.P
            val columnLocals = impl.n()
            val columnModifier = j1.a_2.c(fillWidth, composer)
            val nodeFactory = i2.j.b
            // Each node built in this file follows the same sequence. First c0 is called. Then
            // m(nodeFactory) is called when impl.O is true, or l0 otherwise. After that, the
            // measure policy, the local map, the composite hash and the modifier are written in
            // that order. Later nodes repeat this sequence, so the order must be kept.
            impl.c0()
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.l0()
            }
            val setMeasurePolicy = i2.j.f
            x0.d_2.W(columnPolicy, composer, setMeasurePolicy)
            val setLocalMap = i2.j.e
            x0.d_2.W(columnLocals, composer, setLocalMap)
            val setCompositeHash = i2.j.g
            // The composite hash captured from impl.P before the node was opened is written only
            // when impl.O is true or impl.O() no longer equals it. An unchanged node with the same
            // hash skips the write.
            if (impl.O || impl.O() != columnHash) {
                qc.d_2.v(columnHash, impl, columnHash, setCompositeHash)
            }
            val setModifier = i2.j.d
            x0.d_2.W(columnModifier, composer, setModifier)
            // Both header and action present selects b0.j.g. Only the header selects b0.j.a.
            // Action alone, or neither, selects b0.j.b. For example, headerContent = null with
            // actionContent set falls through to the last branch.
            val rowArrangement: Arrangement.Horizontal =
                if (headerContent != null && actionContent != null) b0.j.g else if (headerContent != null) b0.j.a else b0.j.b
            val rowFillWidth = androidx.compose.foundation.layout.d_2.e(base, 1.0f)
            val rowPolicy = b0.s1_2.a(rowArrangement, j1.b_2.l, composer, 48)
            val rowHash = impl.P
            val rowLocals = impl.n()
            val rowModifier = j1.a_2.c(rowFillWidth, composer)
            impl.c0()
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.l0()
            }
            x0.d_2.W(rowPolicy, composer, setMeasurePolicy)
            x0.d_2.W(rowLocals, composer, setLocalMap)
            if (impl.O || impl.O() != rowHash) {
                qc.d_2.v(rowHash, impl, rowHash, setCompositeHash)
            }
            x0.d_2.W(rowModifier, composer, setModifier)
            // Each optional part is wrapped between a Y call with its own fixed key and an
            // r(false) call. The Y and r calls must stay balanced whether or not the part is
            // drawn.
            impl.Y(-1287344744)
            if (headerContent != null) {
                // The header lambda is wrapped together with headerStyle and handed to t0.q9_2.a.
                // The key passed to f1.b_2.d must stay fixed for this call site.
                t0.q9_2.a(headerStyle, f1.b_2.d(-962031352, t0.b_2(headerContent, 2), composer), composer, 48)
            }
            impl.r(false)
            impl.Y(-1287336668)
            if (actionContent != null) {
                actionContent.invoke(composer, 0)
            }
            impl.r(false)
            // The first r(true) closes the row node opened above. The last r(true) at the end
            // closes the column, so the divider belongs to the column, below the row.
            impl.r(true)
            impl.Y(1995137078)
            // The divider is drawn if at least one of the three optional contents is non-null. It
            // takes its color from the x field of dividerColors. When all three are null, the
            // column only holds an empty row.
            if (extraContent != null || headerContent != null || actionContent != null) {
                t0.n4_2.g(null, 0.0f, dividerColors.x, composer, 0, 3)
            }
            impl.r(false)
            impl.r(true)
        }
        return Unit
    }

    /**
     * Body for kind 11: a column with a padded row holding an icon button, then a section card, a
     * 32-unit spacer, the footer and a 24-unit spacer. It uses the 0xb mask like most kinds.
     */
    private fun renderDeliverySection(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as Composer).F()) {
            composer.S()
        } else {
            val base = Modifier.Companion
            val fillMaxSize: Modifier = androidx.compose.foundation.layout.d_2.c
            // The result of base.g(fillMaxSize) is discarded. The modifier actually used is built
            // from fillMaxSize and the value in first on the next line.
            base.g(fillMaxSize)
            // The first slot must hold a w.l1_2 value. The cast throws ClassCastException for
            // anything else.
            val modifier = n1.m_2.p0(fillMaxSize, this.first as w.l1_2)
            val onClick = this.second as ClickCallbackLambda
            val section = this.third as SectionModel
            val state = this.fourth as State<Any?>
            val contentState = this.fifth as ContentState
            val columnPolicy = b0.w_2.a(b0.j.c, j1.b_2.o, composer, 48)
            val impl = composer as Composer
            val columnHash = impl.P
            val columnLocals = impl.n()
            val columnModifier = j1.a_2.c(modifier, composer)
            val nodeFactory = i2.j.b
            impl.c0()
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.l0()
            }
            val setMeasurePolicy = i2.j.f
            x0.d_2.W(columnPolicy, composer, setMeasurePolicy)
            val setLocalMap = i2.j.e
            x0.d_2.W(columnLocals, composer, setLocalMap)
            val setCompositeHash = i2.j.g
            if (impl.O || impl.O() != columnHash) {
                qc.d_2.v(columnHash, impl, columnHash, setCompositeHash)
            }
            val setModifier = i2.j.d
            x0.d_2.W(columnModifier, composer, setModifier)
            val padding = 8f
            // The row is full width, and a_2.n receives 8 twice and zero twice with mask argument
            // 12.
            val rowFill = androidx.compose.foundation.layout.a_2.n(
                androidx.compose.foundation.layout.d_2.e(base, 1.0f), padding, padding, 0.0f, 0.0f, 12
            )
            val centerVertically = j1.b_2.l
            val rowPolicy = b0.s1_2.a(b0.j.a, centerVertically, composer, 48)
            val rowHash = impl.P
            val rowLocals = impl.n()
            val rowModifier = j1.a_2.c(rowFill, composer)
            impl.c0()
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.l0()
            }
            x0.d_2.W(rowPolicy, composer, setMeasurePolicy)
            x0.d_2.W(rowLocals, composer, setLocalMap)
            if (impl.O || impl.O() != rowHash) {
                qc.d_2.v(rowHash, impl, rowHash, setCompositeHash)
            }
            x0.d_2.W(rowModifier, composer, setModifier)
            // The same onClick instance is given to this button and, below, to the card content.
            // Both therefore trigger the same callback.
            t0.n4_2.h(onClick, null, false, null, SectionIcons.iconContent, composer, 196608, 30)
            impl.r(true)
            // The card body is a SectionContentLambda with tag 29 that captures onClick, the
            // section model, the state and the content state. It is wrapped through f1.b_2.b with
            // a key that must stay fixed for this call site.
            Cards.SectionCard(
                null,
                f1.b_2.b(854266293, SectionContentLambda(onClick, section, state, contentState, 29), composer),
                composer,
                48
            )
            // The spacers use heights of 32 before the footer and 24 after it. Both are created
            // through b0.c_2.b inside the column.
            b0.c_2.b(androidx.compose.foundation.layout.d_2.g(base, 32f), composer)
            Cards.SectionFooter(null, composer, 0)
            b0.c_2.b(androidx.compose.foundation.layout.d_2.g(base, 24f), composer)
            impl.r(true)
        }
        return Unit
    }

    /**
     * Selects the body by kind. Values 0 to 11 have their own branches, and every other value
     * falls into the details section at the end. Each branch assumes the argument types its kind
     * was constructed for, and a mismatch throws ClassCastException at the first cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            // Kind 0 emits a single button whose click is a ButtonClickLambda with tag 0. The
            // lambda captures all five slots in stored order: view model, device, callback and two
            // mutable states.
            0 -> {
                val composer = p1 as Composer
                // The early exit runs only when the changed bits masked with 0xb equal 2 and F()
                // returns true. For example, p2 = 2 gives 2 and 11 = 2. p2 = 3 gives 3, so the
                // button is emitted.
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val impl = composer as Composer
                    if (impl.F()) {
                        impl.S()
                        return Unit
                    }
                }
                t0.n4_2.l(
                    ButtonClickLambda(
                        this.first as DeviceViewModel,
                        this.second as DeviceDto,
                        this.third as ClickCallbackLambda,
                        this.fourth as MutableState<Any?>,
                        this.fifth as MutableState<Any?>,
                        0
                    ),
                    null, false, null, null, null, DeviceComposableSingletons.buttonContent, composer, 805306368, 510
                )
                return Unit
            }
            // Kind 1 registers the "list" destination on the nav controller in second, along with
            // the four transition lambdas from NavTransitions.
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val impl = composer as Composer
                    if (impl.F()) {
                        impl.S()
                        return Unit
                    }
                }
                val navController = this.second as NavHostController
                // The content factory c5.v_2 receives the slots in the order the kind 1
                // constructor took them: list model, view model, callbacks, controller, context,
                // then tag 1.
                fe.c_2.f(
                    navController, "list",
                    NavTransitions.enterTransition, NavTransitions.exitTransition,
                    NavTransitions.popEnterTransition, NavTransitions.popExitTransition,
                    c5.v_2(
                        this.third as DeviceListModel,
                        this.first as DeviceViewModel,
                        this.fourth as DeviceListCallbacks,
                        navController,
                        this.fifth as Context,
                        1
                    ),
                    composer, 115015736, 28
                )
                return Unit
            }
            // Kind 2 emits a button whose click captures the date range picker state, the zone and
            // three mutable states.
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val impl = composer as Composer
                    if (impl.F()) {
                        impl.S()
                        return Unit
                    }
                }
                // The states are passed as fourth, fifth, third. This restores the order
                // firstState, secondState, thirdState that the kind 2 constructor received before
                // it moved thirdState into third.
                t0.n4_2.b(
                    ButtonClickLambda(
                        3,
                        this.first as DateRangePickerState,
                        this.second as ZoneId,
                        this.fourth as MutableState<Any?>,
                        this.fifth as MutableState<Any?>,
                        this.third as MutableState<Any?>
                    ),
                    null, false, null, null, null, null, null, DateComposableSingletons.buttonContent, composer,
                    805306368, 510
                )
                return Unit
            }
            // Kind 3 reads its slots before the early-exit check. Only fourth and first are cast
            // up front; second, third and fifth are cast inside the content lambdas.
            3 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val state = this.fourth as MutableState<Any?>
                val controller = this.first as ScreenController
                if ((changed and 0xb) == 2) {
                    val impl = composer as Composer
                    if (impl.F()) {
                        impl.S()
                        return Unit
                    }
                }
                val containerColor = Color.g
                // The same controller and the same state in fourth go to both the top bar lambda
                // (tag 1) and the scaffold content. A change made through one of them is therefore
                // seen by the other. The title string comes from third and the second state from
                // fifth.
                t0.v6_2.a(
                    null,
                    f1.b_2.b(-1341932308, TopBarContentLambda(controller, this.second as ClickCallbackLambda, state, 1), composer),
                    null, null, null, 0, containerColor, 0L, null,
                    f1.b_2.b(
                        -70879241,
                        ScaffoldContentLambda(this.third as String, controller, state, this.fifth as MutableState<Any?>),
                        composer
                    ),
                    composer, 806879280, 445
                )
                return Unit
            }
            4 -> {
                // Measures a vertical lazy grid and returns its measure result.
                val sameOffset = IntSize.a(0L, 0L)
                val measureScope = p1 as e0.g0_2
                val constraints = (p2 as Constraints).a_3
                val arrangement = this.fifth as Arrangement.Vertical
                val contentPadding = this.second as PaddingValues
                val state = this.first as LazyGridState
                state.q.value
                val orientation = Orientation.Vertical
                n1.e_2.c(constraints, orientation)
                // Start and end padding are resolved against the layout direction of
                // measureScope.b before being converted to pixels with h0. Top and bottom need no
                // direction.
                val startPadding = contentPadding.b(measureScope.b.layoutDirection)
                val startPaddingPx = measureScope.b.h0(startPadding)
                val endPadding = contentPadding.a(measureScope.b.layoutDirection)
                val endPaddingPx = measureScope.b.h0(endPadding)
                val topPadding = contentPadding.d()
                val beforeContentPadding = measureScope.b.h0(topPadding)
                val bottomPadding = contentPadding.c()
                val density = measureScope.b
                // The vertical total is bottom plus top in pixels. For example, top 16 and bottom
                // 8 give a total of 24.
                val totalVerticalPadding = density.h0(bottomPadding) + beforeContentPadding
                val totalHorizontalPadding = endPaddingPx + startPaddingPx
                // Subtracting the top again leaves the bottom padding. With top 16 and bottom 8,
                // this gives 24 - 16 = 8.
                val afterContentPadding = totalVerticalPadding - beforeContentPadding
                // Both padding totals are passed negated, so contentConstraints differs from the
                // incoming constraints by the padding. The final layout width and height are
                // bounded against contentConstraints.
                val contentConstraints = fe.c_2.n0(-totalHorizontalPadding, -totalVerticalPadding, constraints)
                // The item provider is fetched anew on every measure by invoking the third slot.
                // That slot holds the KProperty0 from the kind 4 constructor, so the current
                // provider is always used.
                val itemProvider = (this.third as Function0<*>).invoke() as LazyGridItemProvider
                val spanLayoutProvider = itemProvider.b.b
                val slotsCache = this.fourth as d0.c_2
                val slots: c6.t_2
                // The cached slots are reused only when all three checks pass: the cache holds a
                // value, Constraints.b matches the stored constraints, and the stored c equals
                // density.a(). Otherwise the constraints and density value are stored first and
                // slotsCache.a recomputes the slots, which are cached in d.
                if (slotsCache.d != null && Constraints.b(slotsCache.b, constraints) && slotsCache.c == density.a()) {
                    slots = slotsCache.d!!
                } else {
                    slotsCache.b = constraints
                    slotsCache.c = density.a()
                    slots = slotsCache.a.invoke(measureScope, Constraints(constraints)) as c6.t_2
                    slotsCache.d = slots
                }
                // slotCount is the length of the IntArray in slots.b. It is passed on to the
                // animator and the result.
                val slotCount = (slots.b as IntArray).size
                // When the slot count changes, the span provider's cached state is reset. Its
                // bucket list goes back to a single d0.u_2(0, 0) entry, b, c and d become 0, e
                // becomes -1, and h is cleared. Line lookups below are then computed for the new
                // count.
                if (slotCount != spanLayoutProvider.f) {
                    spanLayoutProvider.f = slotCount
                    val buckets = spanLayoutProvider.a
                    buckets.clear()
                    buckets.add(d0.u_2(0, 0))
                    spanLayoutProvider.b = 0
                    spanLayoutProvider.c = 0
                    spanLayoutProvider.d = 0
                    spanLayoutProvider.e = -1
                    (spanLayoutProvider.h as ArrayList<*>).clear()
                }
                val mainAxisSpacing = density.h0(arrangement.a())
                val itemsCount = itemProvider.b.S().b
                // Space left for lines after the vertical padding. For example, if Constraints.g
                // returns 800 and the padding total is 24, the available size is 776. It can go
                // negative when the padding exceeds the constraint.
                val mainAxisAvailableSize = Constraints.g(constraints) - totalVerticalPadding
                val visualItemOffset = a2.g_2.g(startPaddingPx, beforeContentPadding)
                val measuredItemProvider = d0.n_2(
                    itemProvider, measureScope, mainAxisSpacing, state, beforeContentPadding, afterContentPadding,
                    visualItemOffset
                )
                val measuredLineProvider =
                    LazyGridMeasuredLineProvider(slots, itemsCount, mainAxisSpacing, measuredItemProvider, spanLayoutProvider)
                val lineSpans = measuredLineProvider.f as LazyGridSpanLayoutProvider
                val prefetchInfoRetriever = b0.f2(9, spanLayoutProvider, measuredLineProvider)
                // The snapshot-related value from h1.h_2.b is handed back to h1.h_2.e in the
                // finally block. That restore therefore runs even if the index lookup below
                // throws.
                val snapshot = h1.h_2.a()
                val readObserver = if (snapshot != null) snapshot.f() else null
                val previousSnapshot = h1.h_2.b(snapshot)
                var firstVisibleLineScrollOffset = 0
                var firstVisibleLineIndex = 0
                try {
                    val scrollPosition = state.b
                    val firstVisibleItemIndex = scrollPosition.b.e()
                    // When zb.b_2.Z returns a different index for the stored first visible item,
                    // the new index is written back. The old one is passed to scrollPosition.f.a.
                    val updatedIndex = zb.b_2.Z(firstVisibleItemIndex, itemProvider, scrollPosition.e)
                    if (firstVisibleItemIndex != updatedIndex) {
                        scrollPosition.b.h(updatedIndex)
                        scrollPosition.f.a(firstVisibleItemIndex)
                    }
                    // An index past the end, with items present, snaps to the line of the last
                    // item with zero offset. For example, with 10 items and a stored index of 12,
                    // the line holding item 9 is used. With zero items, the else branch runs with
                    // the unchanged index.
                    if (updatedIndex >= itemsCount && itemsCount > 0) {
                        firstVisibleLineIndex = spanLayoutProvider.d(itemsCount - 1)
                        firstVisibleLineScrollOffset = 0
                    } else {
                        firstVisibleLineIndex = spanLayoutProvider.d(updatedIndex)
                        firstVisibleLineScrollOffset = scrollPosition.c.e()
                    }
                } finally {
                    h1.h_2.e(snapshot, previousSnapshot, readObserver)
                }
                val pinnedItems: List<*> = c6.f_2.O(itemProvider, state.o, state.l)
                var scrollToBeConsumed = state.e
                val itemAnimator = state.k
                val placementScopeInvalidator = state.p
                val measureResultFactory =
                    c0.p_2(measureScope, constraints, totalHorizontalPadding, totalVerticalPadding, 1)
                // Both padding values come from the density conversion above. A negative value
                // stops the measure with IllegalArgumentException instead of producing wrong
                // offsets.
                if (beforeContentPadding < 0) {
                    throw IllegalArgumentException("negative beforeContentPadding")
                }
                if (afterContentPadding < 0) {
                    throw IllegalArgumentException("negative afterContentPadding")
                }
                var extraItemsAfter: List<LazyGridMeasuredItem> = emptyList()
                val result: d0.r_2
                if (itemsCount > 0) {
                    var scrollDelta = Math.round(scrollToBeConsumed)
                    var initialLineOffset = firstVisibleLineScrollOffset - scrollDelta
                    if (firstVisibleLineIndex == 0 && initialLineOffset < 0) {
                        scrollDelta += initialLineOffset
                        initialLineOffset = 0
                    }
                    val visibleLines = ArrayDeque<d0.t_2>()
                    val minOffset = -beforeContentPadding
                    // A negative main-axis spacing lowers the minimum offset further. For example,
                    // top padding 16 and spacing -4 give -20.
                    val adjustedMinOffset = (if (mainAxisSpacing < 0) mainAxisSpacing else 0) + minOffset
                    var lineOffset = initialLineOffset + adjustedMinOffset
                    // Earlier lines are prepended while the first line would start above the
                    // minimum offset. For example, with padding 16, spacing 0 and initial offset
                    // 10, lineOffset starts at -6. A 100-pixel line moves it to 94, and the
                    // first-line offset becomes 94 + 16 = 110.
                    while (lineOffset < 0 && firstVisibleLineIndex > 0) {
                        firstVisibleLineIndex--
                        val previousLine = measuredLineProvider.d(firstVisibleLineIndex)
                        visibleLines.add(0, previousLine)
                        lineOffset += previousLine.g
                    }
                    if (lineOffset < adjustedMinOffset) {
                        scrollDelta += lineOffset
                        lineOffset = adjustedMinOffset
                    }
                    var currentFirstLineScrollOffset = lineOffset - adjustedMinOffset
                    val maxOffset = mainAxisAvailableSize + afterContentPadding
                    // The fill limit is the available size plus the bottom padding, clamped so it
                    // never goes below zero.
                    val maxMainAxis = if (maxOffset < 0) 0 else maxOffset
                    var currentMainAxisOffset = -currentFirstLineScrollOffset
                    var index = firstVisibleLineIndex
                    var dequeIndex = 0
                    var remeasureNeeded = false
                    // Lines prepended above that would start at or past the fill limit are
                    // dropped, and remeasureNeeded is set. index ends one past the last kept line,
                    // so filling continues from there.
                    while (dequeIndex < visibleLines.size) {
                        if (currentMainAxisOffset >= maxMainAxis) {
                            visibleLines.removeAt(dequeIndex)
                            remeasureNeeded = true
                            continue
                        }
                        index++
                        currentMainAxisOffset += visibleLines[dequeIndex].g
                        dequeIndex++
                    }
                    // Lines keep being added until the limit is passed. At least one line is
                    // always attempted while the deque is empty or the offset is still zero or
                    // below. A line with no items ends the loop.
                    while (index < itemsCount &&
                        (currentMainAxisOffset < maxMainAxis || currentMainAxisOffset <= 0 || visibleLines.isEmpty())
                    ) {
                        val line = measuredLineProvider.d(index)
                        val lineSize = line.g
                        val lineItems = line.b
                        if (lineItems.isEmpty()) {
                            break
                        }
                        currentMainAxisOffset += lineSize
                        // A line that ends before the minimum offset and does not hold the last
                        // item is not kept. The first visible line moves past it, its size is
                        // taken off the first-line offset, and a remeasure is flagged.
                        if (currentMainAxisOffset <= adjustedMinOffset && lineItems.last().a != itemsCount - 1) {
                            firstVisibleLineIndex = index + 1
                            currentFirstLineScrollOffset -= lineSize
                            remeasureNeeded = true
                        } else {
                            visibleLines.addLast(line)
                        }
                        index++
                    }
                    if (currentMainAxisOffset < mainAxisAvailableSize) {
                        val toScrollBack = mainAxisAvailableSize - currentMainAxisOffset
                        currentMainAxisOffset += toScrollBack
                        currentFirstLineScrollOffset -= toScrollBack
                        while (currentFirstLineScrollOffset < beforeContentPadding && firstVisibleLineIndex > 0) {
                            firstVisibleLineIndex--
                            val previousLine = measuredLineProvider.d(firstVisibleLineIndex)
                            visibleLines.add(0, previousLine)
                            currentFirstLineScrollOffset += previousLine.g
                        }
                        scrollDelta += toScrollBack
                        // Any offset still below zero after prepending is absorbed into
                        // scrollDelta and the end offset, leaving the first line at offset 0.
                        if (currentFirstLineScrollOffset < 0) {
                            scrollDelta += currentFirstLineScrollOffset
                            currentMainAxisOffset += currentFirstLineScrollOffset
                            currentFirstLineScrollOffset = 0
                        }
                    }
                    // The consumed scroll is lowered to the applied delta only when both have the
                    // same sign and the request is at least as large. For example, a request of 50
                    // with delta 30 records 30. A request of -20 with delta 30 is left as it is.
                    val roundedScroll = Math.round(scrollToBeConsumed)
                    if (roundedScroll.sign == scrollDelta.sign &&
                        Math.abs(Math.round(scrollToBeConsumed)) >= Math.abs(scrollDelta)
                    ) {
                        scrollToBeConsumed = scrollDelta.toFloat()
                    }
                    if (currentFirstLineScrollOffset < 0) {
                        throw IllegalArgumentException("negative initial offset")
                    }
                    // This is captured before the first-line adjustment below. Lines are therefore
                    // placed from the offset of the line at the front of the deque.
                    var visibleLinesScrollOffset = -currentFirstLineScrollOffset
                    var firstLine = visibleLines.first()
                    val firstItemIndex = firstLine.b.firstOrNull()?.a ?: 0
                    val lastItemIndex = visibleLines.lastOrNull()?.b?.lastOrNull()?.a ?: 0
                    var extraItemsBefore: MutableList<LazyGridMeasuredItem>? = null
                    // Pinned items before the first visible item are measured on their own, with
                    // their span and the constraints from measuredLineProvider.c(0, span). The
                    // list is created only when at least one such item exists.
                    for (i in 0 until pinnedItems.size) {
                        val pinnedIndex = (pinnedItems[i] as Number).toInt()
                        if (pinnedIndex >= 0 && pinnedIndex < firstItemIndex) {
                            val span = lineSpans.g(pinnedIndex)
                            val childConstraints = measuredLineProvider.c(0, span)
                            val item = measuredItemProvider.a(
                                pinnedIndex, 0, span, measuredItemProvider.c, childConstraints
                            )
                            if (extraItemsBefore == null) {
                                extraItemsBefore = ArrayList()
                            }
                            extraItemsBefore.add(item)
                        }
                    }
                    // Without earlier pinned items, this falls back to extraItemsAfter, which is
                    // still the empty list at this point.
                    val itemsBefore: List<LazyGridMeasuredItem> = extraItemsBefore ?: extraItemsAfter
                    var pinnedAfter: MutableList<LazyGridMeasuredItem>? = null
                    // Pinned items after the last visible item, up to itemsCount - 1, are measured
                    // the same way. Indexes outside that range are ignored.
                    for (i in 0 until pinnedItems.size) {
                        val pinnedIndex = (pinnedItems[i] as Number).toInt()
                        if (lastItemIndex + 1 <= pinnedIndex && pinnedIndex < itemsCount) {
                            val span = lineSpans.g(pinnedIndex)
                            val childConstraints = measuredLineProvider.c(0, span)
                            val item = measuredItemProvider.a(
                                pinnedIndex, 0, span, measuredItemProvider.c, childConstraints
                            )
                            if (pinnedAfter == null) {
                                pinnedAfter = ArrayList()
                            }
                            pinnedAfter.add(item)
                        }
                    }
                    if (pinnedAfter != null) {
                        extraItemsAfter = pinnedAfter
                    }
                    // With top padding or negative spacing, lines scrolled fully out of view are
                    // skipped when reporting the first line. For example, offset 110 with line
                    // sizes 100 and 120 leaves offset 10 on the second line. The last line is
                    // never skipped.
                    if (beforeContentPadding > 0 || mainAxisSpacing < 0) {
                        val dequeSize = visibleLines.size
                        var lineIndex = 0
                        while (lineIndex < dequeSize) {
                            val lineSize = visibleLines[lineIndex].g
                            if (currentFirstLineScrollOffset == 0 || lineSize > currentFirstLineScrollOffset ||
                                lineIndex == visibleLines.lastIndex
                            ) {
                                break
                            }
                            currentFirstLineScrollOffset -= lineSize
                            lineIndex++
                            firstLine = visibleLines[lineIndex]
                        }
                    }
                    var layoutWidth = Constraints.h(contentConstraints)
                    var layoutHeight = fe.c_2.F(currentMainAxisOffset, contentConstraints)
                    // fillsLess means the lines end before both the layout height and the
                    // available size. In that case the lines are spread by the arrangement, which
                    // requires a zero scroll offset.
                    val fillsLess = currentMainAxisOffset < Math.min(layoutHeight, mainAxisAvailableSize)
                    if (fillsLess && visibleLinesScrollOffset != 0) {
                        throw IllegalStateException("non-zero firstLineScrollOffset")
                    }
                    val visibleLineCount = visibleLines.size
                    var itemCount = 0
                    for (i in 0 until visibleLineCount) {
                        itemCount += visibleLines[i].b.size
                    }
                    var positionedItems = ArrayList<LazyGridMeasuredItem>(itemCount)
                    if (fillsLess) {
                        // Arranged placement has no slot for pinned extras, so having any throws
                        // IllegalArgumentException.
                        if (!itemsBefore.isEmpty() || !extraItemsAfter.isEmpty()) {
                            throw IllegalArgumentException("no items")
                        }
                        val linesCount = visibleLines.size
                        // Line sizes come from each line's f value, and arrangement.c fills in
                        // offsets within layoutHeight. Each line is then placed at its offset.
                        val sizes = IntArray(linesCount) { visibleLines[it].f }
                        val offsets = IntArray(linesCount) { 0 }
                        arrangement.c(measureScope, layoutHeight, sizes, offsets)
                        for (lineIndex in offsets.indices) {
                            val offset = offsets[lineIndex]
                            val items = visibleLines[lineIndex].a(offset, layoutWidth, layoutHeight)
                            for (item in items) {
                                positionedItems.add(item)
                            }
                        }
                    } else {
                        // Earlier pinned items are stacked upward from the first line's offset in
                        // reverse order, each moving up by its own l. The visible lines follow,
                        // advancing by g, and later pinned items are stacked below them.
                        var offset = visibleLinesScrollOffset
                        for (i in itemsBefore.size - 1 downTo 0) {
                            val item = itemsBefore[i]
                            offset -= item.l
                            item.g(offset, layoutWidth, layoutHeight)
                            positionedItems.add(item)
                        }
                        val linesCount = visibleLines.size
                        for (lineIndex in 0 until linesCount) {
                            val line = visibleLines[lineIndex]
                            val items = line.a(visibleLinesScrollOffset, layoutWidth, layoutHeight)
                            for (item in items) {
                                positionedItems.add(item)
                            }
                            visibleLinesScrollOffset += line.g
                        }
                        for (i in 0 until extraItemsAfter.size) {
                            val item = extraItemsAfter[i]
                            item.g(visibleLinesScrollOffset, layoutWidth, layoutHeight)
                            positionedItems.add(item)
                            visibleLinesScrollOffset += item.l
                        }
                    }
                    // The animator receives every placed item, including pinned extras, together
                    // with the final first-line and end offsets. b() is then called on it.
                    itemAnimator.c(
                        layoutWidth, layoutHeight, positionedItems, measuredItemProvider.a.c, measuredItemProvider,
                        false, slotCount, false, currentFirstLineScrollOffset, currentMainAxisOffset
                    )
                    itemAnimator.b()
                    if (!sameOffset) {
                        layoutWidth = fe.c_2.G(Math.max(layoutWidth, 0), contentConstraints)
                        val constrainedHeight = fe.c_2.F(Math.max(layoutHeight, 0), contentConstraints)
                        // When clamping changes the height, every placed item's m is set to the
                        // new height so it matches the layout.
                        if (constrainedHeight != layoutHeight) {
                            for (i in 0 until positionedItems.size) {
                                positionedItems[i].m = constrainedHeight
                            }
                        }
                        layoutHeight = constrainedHeight
                    }
                    // Forward scrolling remains when the last visible item is not the last item,
                    // or the lines run past the available size. For example, with 10 items, last
                    // visible item 9 and lines ending at 520 against 500 available, this is still
                    // true.
                    val canScrollForward =
                        lastItemIndex != itemsCount - 1 || currentMainAxisOffset > mainAxisAvailableSize
                    // The measure result is built from the full list, including pinned extras. The
                    // filtering below only narrows the list stored in the result.
                    val measureResult = measureResultFactory.a(
                        layoutWidth, layoutHeight, d0.q_2(positionedItems, placementScopeInvalidator, 0)
                    ) as MeasureResult
                    // Only items from firstItemIndex to lastItemIndex stay in the reported list.
                    // Pinned extras are placed but not reported as visible.
                    if (!itemsBefore.isEmpty() || !extraItemsAfter.isEmpty()) {
                        val visibleItems = ArrayList<LazyGridMeasuredItem>(positionedItems.size)
                        for (i in 0 until positionedItems.size) {
                            val item = positionedItems[i]
                            val itemIndex = item.a
                            if (firstItemIndex <= itemIndex && itemIndex <= lastItemIndex) {
                                visibleItems.add(item)
                            }
                        }
                        positionedItems = visibleItems
                    }
                    result = d0.r_2(
                        firstLine, currentFirstLineScrollOffset, canScrollForward, scrollToBeConsumed, measureResult,
                        remeasureNeeded, slotCount, prefetchInfoRetriever, positionedItems, minOffset, maxOffset,
                        itemsCount, orientation, afterContentPadding, mainAxisSpacing
                    )
                } else {
                    // With no items, the size comes from Constraints.j and Constraints.i of
                    // contentConstraints. The animator gets an empty list, and the result has no
                    // first line, zero offsets and no consumed scroll.
                    var layoutWidth = Constraints.j(contentConstraints)
                    var layoutHeight = Constraints.i(contentConstraints)
                    itemAnimator.c(
                        layoutWidth, layoutHeight, ArrayList<LazyGridMeasuredItem>(), itemProvider.c, measuredItemProvider, false,
                        slotCount, false, 0, 0
                    )
                    itemAnimator.b()
                    if (!sameOffset) {
                        layoutWidth = fe.c_2.G(0, contentConstraints)
                        layoutHeight = fe.c_2.F(0, contentConstraints)
                    }
                    val measureResult = measureResultFactory.a(layoutWidth, layoutHeight, d0.p_2.f) as MeasureResult
                    result = d0.r_2(
                        null, 0, false, 0.0f, measureResult, false, slotCount, prefetchInfoRetriever,
                        extraItemsAfter, -beforeContentPadding, mainAxisAvailableSize + afterContentPadding, 0,
                        orientation, afterContentPadding, mainAxisSpacing
                    )
                }
                // The result is handed to state.f before it is returned, so the state holds the
                // same result that layout receives.
                state.f(result, false)
                return result
            }
            // Kind 5 calls x0.d_2.e for the back stack entry with an ActionHandler (tag 10) over
            // the state list, the entry and the dialog navigator. It then calls a2.g_2.l with the
            // saveable state holder and content built by a8.i_2 (tag 21) from the destination in
            // fifth.
            5 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val entry = this.first as NavBackStackEntry
                if ((changed and 0xb) == 2) {
                    val impl = composer as Composer
                    if (impl.F()) {
                        impl.S()
                        return Unit
                    }
                }
                x0.d_2.e(entry, app.ui.ActionHandler(this.third as SnapshotStateList<Any?>, entry, this.fourth as DialogNavigator, 10), composer)
                a2.g_2.l(
                    entry,
                    this.second as SaveableStateHolder,
                    f1.b_2.b(-497631156, a8.i_2(21, this.fifth as DialogNavigator.Destination, entry), composer),
                    composer,
                    456
                )
                return Unit
            }
            // Kind 6 builds a column with padding 16 and spacing 10, holding two texts and a
            // button. The button's click captures the scope, the deposit model, the context, the
            // flag state and the int state with tag 4.
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val impl = composer as Composer
                    if (impl.F()) {
                        impl.S()
                        return Unit
                    }
                }
                val padded = androidx.compose.foundation.layout.a_2.j(Modifier.Companion, 16f)
                val spacing = b0.j.i(10f)
                val scope = this.first as CoroutineScope
                val depositModel = this.second as DepositModel
                val context = this.third as Context
                val flagState = this.fourth as MutableState<Any?>
                val intState = this.fifth as MutableIntState
                val columnPolicy = b0.w_2.a(spacing, j1.b_2.n, composer, 6)
                val impl = composer as Composer
                val columnHash = impl.P
                val columnLocals = impl.n()
                val columnModifier = j1.a_2.c(padded, composer)
                val nodeFactory = i2.j.b
                impl.c0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.l0()
                }
                x0.d_2.W(columnPolicy, composer, i2.j.f)
                x0.d_2.W(columnLocals, composer, i2.j.e)
                val setCompositeHash = i2.j.g
                if (impl.O || impl.O() != columnHash) {
                    qc.d_2.v(columnHash, impl, columnHash, setCompositeHash)
                }
                x0.d_2.W(columnModifier, composer, i2.j.d)
                val semiBold = w2.r_2.e
                // The first text uses the title color and semiBold. The second uses the body color
                // with default weight.
                t0.q9_2.b(
                    "\u0417\u0430\u043b\u043e\u0433 2000 \u20bd", null, AppColors.titleText, 0L, semiBold, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composer, 196998, 0, 131034
                )
                t0.q9_2.b(
                    "\u041d\u0443\u0436\u0435\u043d, \u0447\u0442\u043e\u0431\u044b \u043f\u0440\u0438\u043d\u0438\u043c\u0430\u0442\u044c \u0437\u0430\u044f\u0432\u043a\u0438. \u0412\u043e\u0437\u0432\u0440\u0430\u0449\u0430\u0435\u0442\u0441\u044f \u043f\u0440\u0438 \u0432\u044b\u0445\u043e\u0434\u0435 \u0438\u0437 \u0441\u0435\u0440\u0432\u0438\u0441\u0430 \u0437\u0430 \u0432\u044b\u0447\u0435\u0442\u043e\u043c \u044d\u043a\u0432\u0430\u0439\u0440\u0438\u043d\u0433\u0430 \u0438 \u0448\u0442\u0440\u0430\u0444\u043e\u0432.",
                    null, AppColors.bodyText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0,
                    131066
                )
                val buttonColors = t0.g0_2.a(AppColors.buttonContainer, 0L, 0L, composer, 14)
                // The button shape is built from 14 through i0.e_2.b, and the button colors are
                // built from AppColors.buttonContainer.
                val shape = i0.e_2.b(14f)
                t0.n4_2.b(
                    ButtonClickLambda(scope, depositModel, context, flagState, intState, 4), null, false, shape,
                    buttonColors, null, null, null, CommonComposableSingletons.buttonContent, composer, 805306368, 486
                )
                impl.r(true)
                return Unit
            }
            // Unlike the other Composer kinds, this one has no early-exit check. It unboxes p2
            // without using it and always forwards the five slots to CoordinatesContent, with
            // x0.d_2.a0(27657) as the last argument.
            7 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                Components.CoordinatesContent(
                    this.first as List<*>,
                    this.second as Double,
                    this.third as Double,
                    this.fourth as Function0<Unit>,
                    this.fifth as Function1<Any?, Unit>,
                    composer,
                    x0.d_2.a0(27657)
                )
                return Unit
            }
            // Kind 8 builds a full-size column with a top bar, followed by either an empty-state
            // block or the address list, depending on the addresses value.
            8 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val impl = composer as Composer
                    if (impl.F()) {
                        impl.S()
                        return Unit
                    }
                }
                val base = Modifier.Companion
                val fillMaxSize: Modifier = androidx.compose.foundation.layout.d_2.c
                base.g(fillMaxSize)
                val onBack = this.first as Function0<Unit>
                val topBarState = this.fourth as MutableState<Any?>
                val addresses: State<Any?> = this.fifth as MutableState<Any?>
                val itemState = this.second as MutableState<Any?>
                val actions = this.third as AddressActions
                val columnPolicy = b0.w_2.a(b0.j.c, j1.b_2.n, composer, 0)
                val impl = composer as Composer
                val columnHash = impl.P
                val columnLocals = impl.n()
                val columnModifier = j1.a_2.c(fillMaxSize, composer)
                val nodeFactory = i2.j.b
                impl.c0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.l0()
                }
                val setMeasurePolicy = i2.j.f
                x0.d_2.W(columnPolicy, composer, setMeasurePolicy)
                val setLocalMap = i2.j.e
                x0.d_2.W(columnLocals, composer, setLocalMap)
                val setCompositeHash = i2.j.g
                if (impl.O || impl.O() != columnHash) {
                    qc.d_2.v(columnHash, impl, columnHash, setCompositeHash)
                }
                val setModifier = i2.j.d
                x0.d_2.W(columnModifier, composer, setModifier)
                // The top bar shows a fixed title with onBack, and its extra content is a
                // CommonComposableLambda with tag 20 over topBarState.
                Components.ScreenTopBar(
                    "\u041c\u043e\u0438 \u0430\u0434\u0440\u0435\u0441\u0430", onBack, null, false, false,
                    f1.b_2.b(-571367925, CommonComposableLambda(20, topBarState), composer), composer, 1572870, 60
                )
                // The addresses state must hold a List, because any other value fails this cast.
                if ((addresses.value as List<*>).isEmpty()) {
                    // The two branches pass different keys to impl.Z, and each ends with
                    // impl.r(false). Switching between empty and non-empty therefore changes the
                    // key at this position.
                    impl.Z(423779292)
                    val emptyPadding = androidx.compose.foundation.layout.a_2.l(fillMaxSize, 24f, 0.0f, 2)
                    val emptyPolicy = b0.w_2.a(b0.j.e, j1.b_2.o, composer, 54)
                    val emptyHash = impl.P
                    val emptyLocals = impl.n()
                    val emptyModifier = j1.a_2.c(emptyPadding, composer)
                    impl.c0()
                    if (impl.O) {
                        impl.m(nodeFactory)
                    } else {
                        impl.l0()
                    }
                    x0.d_2.W(emptyPolicy, composer, setMeasurePolicy)
                    x0.d_2.W(emptyLocals, composer, setLocalMap)
                    if (impl.O || impl.O() != emptyHash) {
                        qc.d_2.v(emptyHash, impl, emptyHash, setCompositeHash)
                    }
                    x0.d_2.W(emptyModifier, composer, setModifier)
                    val icon = n1.k.t()
                    // The icon size is 40 and it uses the secondary text color, which the second
                    // text below also uses.
                    val iconSize = androidx.compose.foundation.layout.d_2.o(base, 40f)
                    val hintColor = ComponentColors.secondaryText
                    t0.a4_2.b(icon, null, iconSize, hintColor, composer, 432, 0)
                    val typographyLocal = t0.w9_2.a
                    val titleStyle = (impl.l(typographyLocal) as Typography).i
                    val semiBold = w2.r_2.e
                    t0.q9_2.b(
                        "\u0410\u0434\u0440\u0435\u0441\u043e\u0432 \u043f\u043e\u043a\u0430 \u043d\u0435\u0442",
                        androidx.compose.foundation.layout.a_2.n(base, 0.0f, 12f, 0.0f, 0.0f, 13), 0L, 0L, semiBold,
                        0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 196662, 0, 65500
                    )
                    val bodyStyle = (impl.l(typographyLocal) as Typography).l
                    t0.q9_2.b(
                        "\u0414\u043e\u0431\u0430\u0432\u044c\u0442\u0435 \u0430\u0434\u0440\u0435\u0441, \u0447\u0442\u043e\u0431\u044b \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u044c \u0435\u0433\u043e \u043f\u0440\u0438 \u0434\u043e\u0441\u0442\u0430\u0432\u043a\u0435 \u043a\u0443\u0440\u044c\u0435\u0440\u043e\u043c.",
                        androidx.compose.foundation.layout.a_2.n(base, 0.0f, 8f, 0.0f, 0.0f, 13), hintColor, 0L, null,
                        0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 54, 0, 65528
                    )
                    impl.r(true)
                    impl.r(false)
                } else {
                    impl.Z(423780517)
                    val listModifier = b0.z_2.b(base)
                    val horizontal = 16f
                    val vertical = 12f
                    // The non-empty list gets padding of 16 horizontally and 12 vertically and a
                    // spacing of 8. Its items come from an ActionHandler with tag 17 over
                    // addresses, itemState and actions.
                    c6.f_2.g(
                        listModifier, null, b0.o1_2(horizontal, vertical, horizontal, vertical), b0.j.i(8f), null,
                        null, false, app.ui.ActionHandler(addresses, itemState, actions, 17), composer, 24960, 234
                    )
                    impl.r(false)
                }
                impl.r(true)
                return Unit
            }
            // Like kind 7, this has no early-exit check. It forwards the five slots to ItemRow
            // with x0.d_2.a0(71) as the last argument.
            9 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                ItemViews.ItemRow(
                    this.first as Modifier,
                    this.second as ItemData,
                    this.third as ItemOption,
                    this.fourth as ItemHandler,
                    this.fifth as ItemOption,
                    composer,
                    x0.d_2.a0(71)
                )
                return Unit
            }
            10 -> return renderPaymentSection(p1, p2)
            11 -> return renderDeliverySection(p1, p2)
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val impl = composer as Composer
                    if (impl.F()) {
                        impl.S()
                        return Unit
                    }
                }
                val base = Modifier.Companion
                val fillMaxSize: Modifier = androidx.compose.foundation.layout.d_2.c
                val modifier = n1.m_2.p0(fillMaxSize, this.first as w.l1_2)
                val clickAction = this.second as DetailsClickAction
                val detailsModel = this.third as DetailsModel
                val state = this.fourth as State<Any?>
                val contentState = this.fifth as ContentState
                val columnPolicy = b0.w_2.a(b0.j.c, j1.b_2.o, composer, 48)
                val impl = composer as Composer
                val columnHash = impl.P
                val columnLocals = impl.n()
                val columnModifier = j1.a_2.c(modifier, composer)
                val nodeFactory = i2.j.b
                impl.c0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.l0()
                }
                val setMeasurePolicy = i2.j.f
                x0.d_2.W(columnPolicy, composer, setMeasurePolicy)
                val setLocalMap = i2.j.e
                x0.d_2.W(columnLocals, composer, setLocalMap)
                val setCompositeHash = i2.j.g
                if (impl.O || impl.O() != columnHash) {
                    qc.d_2.v(columnHash, impl, columnHash, setCompositeHash)
                }
                val setModifier = i2.j.d
                x0.d_2.W(columnModifier, composer, setModifier)
                val padding = 8f
                val rowFill = androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.layout.d_2.e(base, 1.0f), padding, padding, 0.0f, 0.0f, 12
                )
                val centerVertically = j1.b_2.l
                val rowPolicy = b0.s1_2.a(b0.j.a, centerVertically, composer, 48)
                val rowHash = impl.P
                val rowLocals = impl.n()
                val rowModifier = j1.a_2.c(rowFill, composer)
                impl.c0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.l0()
                }
                x0.d_2.W(rowPolicy, composer, setMeasurePolicy)
                x0.d_2.W(rowLocals, composer, setLocalMap)
                if (impl.O || impl.O() != rowHash) {
                    qc.d_2.v(rowHash, impl, rowHash, setCompositeHash)
                }
                x0.d_2.W(rowModifier, composer, setModifier)
                // The same click action drives this button and the DetailsContentLambda in the
                // card below.
                t0.n4_2.h(clickAction, null, false, null, DetailsIcons.iconContent, composer, 196608, 30)
                impl.r(true)
                Cards.SectionCard(
                    null,
                    f1.b_2.b(-2071536370, DetailsContentLambda(detailsModel, state, contentState, clickAction), composer),
                    composer,
                    48
                )
                // This spacer is sized by b0.z_2.b rather than a fixed height. Unlike kind 11, no
                // spacer follows the footer.
                b0.c_2.b(b0.z_2.b(base), composer)
                Cards.SectionFooter(null, composer, 0)
                impl.r(true)
                return Unit
            }
        }
    }

    /**
     * Kind 3 stores the title in third and the first state in fourth. This order differs from the
     * parameter order, matching the casts in branch 3.
     */
    constructor(
        controller: ScreenController,
        onClick: ClickCallbackLambda,
        state: MutableState<Any?>,
        title: String,
        secondState: MutableState<Any?>
    ) : this(controller, onClick, title, state, secondState, 3)

    /**
     * Kind 4 keeps only five of its eight arguments. The horizontal arrangement, scope and
     * graphics context are dropped, and the vertical arrangement goes into fifth, where the
     * measure pass reads it.
     */
    constructor(
        state: LazyGridState,
        contentPadding: PaddingValues,
        itemProviderSource: KProperty0<*>,
        slotsCache: d0.c_2,
        verticalArrangement: Arrangement.Vertical,
        horizontalArrangement: Arrangement.Horizontal,
        scope: CoroutineScope,
        graphics: GraphicsContext
    ) : this(state, contentPadding, itemProviderSource, slotsCache, verticalArrangement, 4)

    /**
     * The changed argument is accepted but not stored. The remaining values go into the slots
     * unchanged under the given kind.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Serializable,
        fourth: Function<*>,
        fifth: Function<*>,
        changed: Int,
        kind: Int
    ) : this(first, second, third, fourth, fifth, kind)

    /**
     * Kind 2 moves thirdState into third, and firstState and secondState into fourth and fifth.
     * Branch 2 passes them on as fourth, fifth, third, which restores the order they had here.
     */
    constructor(
        pickerState: DateRangePickerState,
        zoneId: ZoneId,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
        thirdState: MutableState<Any?>
    ) : this(pickerState, zoneId, thirdState, firstState, secondState, 2)

    /**
     * Kind 8 stores itemState in second, actions in third, topBarState in fourth and addresses in
     * fifth. This is the layout branch 8 reads back.
     */
    constructor(
        onBack: Function0<*>,
        topBarState: MutableState<Any?>,
        addresses: MutableState<Any?>,
        itemState: MutableState<Any?>,
        actions: AddressActions
    ) : this(onBack, itemState, actions, topBarState, addresses, 8)
}
