/*
 * Dispatches on an integer kind to one of twenty-nine numbered bodies or a default, as a
 * two-argument function object. Most bodies are composable content that takes a Composer and
 * changed flags; a few are plain callbacks: a measure block, a scroll-delta handler, an order
 * launch and a continuation resumer. Each instance carries two untyped values, captured and extra,
 * and each branch casts them to the types it needs, so the creator must pair every kind with
 * matching values. Composable branches check for skipping, then emit nodes and remember callbacks
 * keyed by their inputs. Five larger bodies sit in private helpers that invoke forwards to.
 */
package app.chat

import android.content.Context

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.viewModelScope

import billing.Subscription

import app.checkout.CartViewModel
import catalog.CatalogColors
import catalog.CatalogKt
import catalog.OrderLineClick
import catalog.OrdersViewModel

import common.CommonHelpers

import composable.ComposableLambda
import composable.ComposableLambdas

import app.device.ui.AsyncActions
import app.device.ui.DeviceIntentAction
import app.device.ui.NavigationRoutes

import dashboard.DashboardKt
import dashboard.DashboardSingletons

import data.RequestEntry
import app.data.dto.ServiceClient
import data.ServiceEntry

import effects.DisposeCallback

import errors.WhenBranchError

import font.FontWeights

import helpers.UiHelpers

import icons.DocumentIcons

import java.util.ArrayList

import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch

import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.InsetsPaddingLambda
import layout.RowPolicies
import layout.RowScopeInstance
import layout.SpacerKt

import lazylayout.CachedItemContent
import lazylayout.ItemContentFactory
import lazylayout.ItemProvider
import lazylayout.MeasureScopeImpl
import lazylayout.SaveableHolderWrapper

import logging.AppLog

import material.AppTheme
import material.ButtonSizes
import material.DateFormatter
import material.LazyListHeader
import material.NoticeKt
import material.PickerDefaults
import material.PickerPaddings
import material.PickerState
import material.RangePaddings
import material.RangePickerDefaults
import material.RangePickerState
import material.SupportDataSource
import material.ThemeColors
import material.ThemeLocals

import measure.MeasureResult
import measure.NodeState
import measure.SubcomposeMeasureScope

import model.OrderLine
import model.SalesSummary
import model.SearchViewModel
import app.marketplace.StoreAdminDashboardDto
import app.marketplace.StoreDto

import modifier.AlignmentValues
import modifier.ComposedModifier
import modifier.Modifier

import node.ClickCallback
import node.NodeSetters

import platform.AndroidComposeView

import popup.PopupLambda
import popup.PopupLambdas
import popup.PopupLayout
import popup.PopupMeasurePolicy

import requests.RequestsActions
import requests.RequestsController
import requests.RequestsSingletons
import requests.RequestsUiState

import runtime.ComposerConstants
import runtime.ComposerHelpers

import selection.SelectionLambdas

import semantics.SemanticsKt

import settings.CancelMode
import settings.LinkClickLambda

import shape.Shapes

import style.TextAlign

import support.ComposeSupport

import util.LazyUtils

import visual.AlphaKt
import visual.CheckIcons
import visual.VisualKt
import visual.WebIcons

import widgets.ContentKt
import widgets.WidgetsKt

import graphics.ColorOps
import graphics.GraphicsKt
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Constraints
import androidx.navigation.NavHostController

/** Composable bodies and callbacks of several screens, selected by [kind]. */
class AccountScreenLambda(
    val kind: Int,
    val captured: Any?,
    val extra: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * The argument order differs from the primary constructor: captured and extra come first and
     * kind last. The third argument is discarded.
     */
    constructor(captured: Any?, extra: Any?, ignored: Int, kind: Int) : this(kind, captured, extra)

    /**
     * kind selects the body. captured and extra are cast to different types per kind, so a kind
     * paired with the wrong captured values fails with a ClassCastException at the cast. For
     * composable kinds, p1 is the composer and p2 the changed flags.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // Read once and shared by kinds 3, 16 and 17, which compare remembered values to it by
        // identity to detect that nothing has been stored yet.
        val empty = ComposerConstants.EMPTY
        // Shared horizontal alignment for the column branches 0, 18, 20, 21 and 23, which pass it
        // to columnMeasurePolicy together with a vertical arrangement.
        val start = AlignmentValues.Start
        // Any kind not listed, including negative values, falls through to the insets row at the
        // end.
        return when (kind) {
            // Kind 0 emits one column holding a row per ServiceEntry from captured, with extra
            // passed into each row's ScreenAction. Its skip test masks the flags with 0xb, unlike
            // kinds 3, 5, 11 and 16, which mask with 3.
            0 -> {
                val comp = p1 as Composer
                // When the masked flags equal 2 and the composer is skipping, the whole group is
                // skipped. Nothing below runs and the previous output stays.
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val skipImpl = comp as Composer
                    if (skipImpl.skipping) {
                        skipImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Both casts run before any node is emitted. A wrong element type only fails
                // later, inside the loop, after the column node has been started.
                val entries = captured as List<*>
                val action = extra as DeviceIntentAction
                val modifier = Modifier
                val top = Arrangements.Top
                // The policy is built from the composer before the node starts. Kinds 18, 20, 21
                // and 23 and the private helpers follow the same column setup.
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, comp, 0)
                val impl = comp as Composer
                // The key hash, locals and materialized modifier are read before startReusableNode
                // and applied to the node afterwards, in the order shown below.
                val hash = impl.compoundKeyHash
                val locals = impl.currentCompositionLocalMap()
                val materialized = ComposedModifier.materialize(modifier, comp)
                val nodeFactory = NodeSetters.factory
                // Node emission keeps a fixed order: start the node, create or reuse it, then set
                // measure policy, locals, key hash and modifier. The matching end(true) closes the
                // node.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                ComposerHelpers.set(columnPolicy, comp, NodeSetters.setMeasurePolicy)
                ComposerHelpers.set(locals, comp, NodeSetters.setLocals)
                val setHash = NodeSetters.setCompositeKeyHash
                // The composite key hash is written only on insertion or when it differs from the
                // remembered one. This avoids rewriting an unchanged node.
                if (impl.inserting || impl.rememberedValue() != hash) {
                    ComposeSupport.setCompositeKeyHash(hash, impl, hash, setHash)
                }
                ComposerHelpers.set(materialized, comp, NodeSetters.setModifier)
                // Every row and divider group sits inside this replaceable group, so a change in
                // the number of entries only changes what is inside it.
                impl.startReplaceableGroup(-769778938)
                entries.forEachIndexed { index, item ->
                    val entry = item as ServiceEntry
                    // A new ScreenAction of kind 0 is built for every row on every composition,
                    // pairing extra with that row's entry. It is not remembered.
                    ServicesKt.ServiceRow(entry, ScreenAction(0, action, entry), comp, 8)
                    impl.startReplaceableGroup(1565243261)
                    // Dividers go only between rows, so n entries get n - 1 dividers. Three
                    // entries get dividers after indices 0 and 1. An empty list still emits the
                    // empty column.
                    if (index < entries.lastIndex) {
                        val dividerColor = ScreenColors.divider
                        AppTheme.HorizontalDivider(
                            androidx.compose.foundation.layout.a_2.n(Modifier, 16f, 0.0f, 0.0f, 0.0f, 14),
                            0.0f, dividerColor, comp, 390, 2
                        )
                    }
                    // The divider group is opened and closed on every row, even when no divider is
                    // drawn, so every row has the same group layout.
                    impl.end(false)
                }
                // This closes the loop group opened before forEachIndexed. The end(true) below
                // closes the column node.
                impl.end(false)
                impl.end(true)
                Unit
            }
            // Kind 1 forwards captured and extra to ServicesList. p2 is ignored, and the flags
            // passed on come from updateChangedFlags(1). Kinds 2, 6, 7, 15 and 25 forward in the
            // same way with their own values.
            1 -> {
                ServicesKt.ServicesList(
                    captured as ServiceClient, extra as DeviceIntentAction, p1 as Composer,
                    ComposerHelpers.updateChangedFlags(1)
                )
                Unit
            }
            // Kind 2 needs a NavHostController in captured and a ServiceClient in extra. Its
            // forwarded flags come from updateChangedFlags(9).
            2 -> {
                UiHelpers.NavigatedServiceScreen(
                    captured as NavHostController, extra as ServiceClient, p1 as Composer,
                    ComposerHelpers.updateChangedFlags(9)
                )
                Unit
            }
            // Kind 3 composes one lazy-layout item. captured is the ItemContentFactory, and extra
            // is the CachedItemContent that remembers the item's last index and key.
            3 -> {
                val comp = p1 as Composer
                val flags = (p2 as Number).toInt()
                val factory = captured as ItemContentFactory
                val cached = extra as CachedItemContent
                // Only the two lowest flag bits are tested here, so this skip check differs from
                // the 0xb mask used by kinds 0, 9 and 13.
                if ((flags and 3) == 2) {
                    val skipImpl = comp as Composer
                    if (skipImpl.skipping) {
                        skipImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // The provider is fetched fresh on every composition, so item count and keys
                // reflect the current data set.
                val provider = factory.itemProvider.invoke() as ItemProvider
                // Example: cached index 4 with key k. If the provider now holds 3 items, 4 >= 3
                // triggers the lookup. If k is now at index 1, both index and cached.index become
                // 1.
                var index = cached.index
                val key = cached.key
                // the cached index may be stale after the data set changed
                if (index >= provider.itemCount() || provider.getKey(index) != key) {
                    // getIndex gives -1 when the key is no longer in the data set. cached.index is
                    // only overwritten on a hit, so a missing key leaves the old index stored.
                    index = provider.getIndex(key)
                    if (index != -1) {
                        cached.index = index
                    }
                }
                // present is false only when getIndex returned -1. A cached index that is in range
                // and still matches its key skips the lookup and counts as present.
                val present = index != -1
                val impl = comp as Composer
                // The reusable group is keyed by presence. When an item disappears, its content is
                // deactivated instead of removed, so it can be reused if the key comes back.
                impl.startReusableGroup(present)
                val presentChanged = impl.changed(present)
                // This fixed-key replace group wraps both branches, so the item content and the
                // deactivation share one slot inside the presence-keyed group.
                impl.startReplaceGroup(-869707859)
                if (present) {
                    impl.startReplaceGroup(-2120167269)
                    // The content gets the resolved index but the key stored in cached. The item
                    // therefore stays tied to its key when its position moves.
                    LazyUtils.SkippableItem(provider, factory.stateHolder, index, cached.key, impl, 0)
                    impl.end(false)
                } else {
                    // presentChanged tells the composer whether presence flipped since the last
                    // pass.
                    impl.deactivateToEndGroup(presentChanged)
                }
                // This closes the inner replace group. endReusableGroup then closes the
                // presence-keyed group, in the reverse order of opening.
                impl.end(false)
                impl.endReusableGroup()
                // The dispose callback is rebuilt only when cached changes. Otherwise the
                // remembered instance is reused, so the effect does not restart on every
                // recomposition.
                val cachedChanged = impl.changed(cached)
                var effect = impl.rememberedValue()
                // Both checks are needed. The first pass has no remembered value yet, which reads
                // as the empty marker.
                if (cachedChanged || effect === empty) {
                    effect = DisposeCallback(9, cached)
                    impl.updateRememberedValue(effect)
                }
                // The effect is keyed by the item key. A different key disposes the previous
                // effect and runs the callback again.
                ComposerHelpers.DisposableEffect(key, effect as (Any?) -> Any?, impl)
                Unit
            }
            // Kind 4 is a measure block, not composable content. It wraps the subcompose scope
            // together with the factory and returns whatever extra produces, cast to
            // MeasureResult, instead of Unit.
            4 -> {
                val scope = p1 as SubcomposeMeasureScope
                // p2 arrives boxed. Its packed value is read, and a new Constraints is built from
                // it to pass on to extra.
                val constraintsValue = (p2 as Constraints).value
                val measureScope = MeasureScopeImpl(captured as ItemContentFactory, scope)
                (extra as (Any?, Any?) -> Any?).invoke(measureScope, Constraints(constraintsValue)) as MeasureResult
            }
            // Kind 5 takes a SaveableHolderWrapper in captured and composable content in extra,
            // and also uses the two-bit skip mask.
            5 -> {
                val comp = p1 as Composer
                val flags = (p2 as Number).toInt()
                val wrapper = captured as SaveableHolderWrapper
                if ((flags and 3) == 2) {
                    val skipImpl = comp as Composer
                    if (skipImpl.skipping) {
                        skipImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val holder = UiHelpers.rememberContentHolder(comp)
                // The holder is stored in the wrapper before content runs, so the content already
                // sees the current holder.
                wrapper.holderState.value = holder
                (extra as ComposableLambda).invoke(wrapper, comp, 0)
                Unit
            }
            // Kind 6 forwards to SortSheet. captured is a no-argument callback and extra a
            // three-argument function, and the flags come from updateChangedFlags(7).
            6 -> {
                CatalogKt.SortSheet(
                    captured as () -> Unit, extra as (Any?, Any?, Any?) -> Any?, p1 as Composer,
                    ComposerHelpers.updateChangedFlags(7)
                )
                Unit
            }
            // Kind 7 matches kind 6 except that it calls FilterSheet and extra takes two
            // arguments.
            7 -> {
                CatalogKt.FilterSheet(
                    captured as () -> Unit, extra as (Any?, Any?) -> Any?, p1 as Composer,
                    ComposerHelpers.updateChangedFlags(7)
                )
                Unit
            }
            // Kind 8 is a plain callback: p1 is the order id and p2 is onDone. captured must be
            // the OrdersViewModel whose scope runs the work, and extra a MutableState.
            8 -> {
                val orderId = p1 as String
                val onDone = p2 as (Any?) -> Any?
                val viewModel = captured as OrdersViewModel
                // The result callback bundles the state and onDone so both can be updated when the
                // launched work finishes.
                val callback = ResultAction(2, extra as MutableState<*>, onDone)
                // The work runs in the ViewModel's scope and is cancelled when the ViewModel is
                // cleared. The callback then never fires.
                viewModel.viewModelScope.launch(block = AsyncActions(callback, viewModel, orderId, null, 13))
                // invoke returns as soon as the work is launched. The Job returned by launch is
                // not kept, so this call does not wait for the result.
                Unit
            }
            // Kind 9 emits one row of a mode list: a label picked from the ordinal of captured
            // and, for the selected mode only, a check icon. With SpaceBetween, the label and the
            // icon sit at opposite ends of the row.
            9 -> {
                val comp = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val skipImpl = comp as Composer
                    if (skipImpl.skipping) {
                        skipImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val spaceBetween = Arrangements.SpaceBetween
                val rowModifier = androidx.compose.foundation.layout.d_2.e(Modifier, 1.0f)
                val mode = captured as CartViewModel
                val selectedMode: State<*> = extra as MutableState<*>
                // The row policy aligns children to the top. The 6 passed last is a flag value
                // handed through to the policy builder.
                val rowPolicy = RowPolicies.rowMeasurePolicy(spaceBetween, AlignmentValues.Top, comp, 6)
                val impl = comp as Composer
                val hash = impl.compoundKeyHash
                val locals = impl.currentCompositionLocalMap()
                val materialized = ComposedModifier.materialize(rowModifier, comp)
                val nodeFactory = NodeSetters.factory
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                ComposerHelpers.set(rowPolicy, comp, NodeSetters.setMeasurePolicy)
                ComposerHelpers.set(locals, comp, NodeSetters.setLocals)
                val setHash = NodeSetters.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != hash) {
                    ComposeSupport.setCompositeKeyHash(hash, impl, hash, setHash)
                }
                ComposerHelpers.set(materialized, comp, NodeSetters.setModifier)
                // Labels follow the enum ordinal 0 to 5. A new constant without a branch throws
                // WhenBranchError during composition.
                val label = when (mode.ordinal) {
                    0 -> "\u041f\u043e\u043f\u0443\u043b\u044f\u0440\u043d\u044b\u0435"
                    1 -> "\u041d\u043e\u0432\u0438\u043d\u043a\u0438"
                    2 -> "\u0414\u0435\u0448\u0435\u0432\u043b\u0435"
                    3 -> "\u0414\u043e\u0440\u043e\u0436\u0435"
                    4 -> "\u0421 \u0432\u044b\u0441\u043e\u043a\u0438\u043c \u0440\u0435\u0439\u0442\u0438\u043d\u0433\u043e\u043c"
                    5 -> "\u0421 \u0431\u043e\u043b\u044c\u0448\u0438\u043c\u0438 \u0441\u043a\u0438\u0434\u043a\u0430\u043c\u0438"
                    else -> throw WhenBranchError(5)
                }
                // The label is shown with Text defaults apart from the string itself.
                SupportDataSource.Text(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 131070)
                // The icon has its own replaceable group, closed before the row node. Its
                // appearing or vanishing therefore stays inside that group and does not shift the
                // label.
                impl.startReplaceableGroup(-562695902)
                // The check icon appears only on the row whose mode equals the selected one. The
                // state value must be a non-null CartViewModel for the cast.
                if ((selectedMode.value as CartViewModel) == mode) {
                    LazyListHeader.Icon(CheckIcons.check(), null, null, CatalogColors.accent, comp, 48, 4)
                }
                impl.end(false)
                impl.end(true)
                Unit
            }
            // Kind 10 is a drag callback. p1 is the absolute position, and captured holds the
            // position already applied. Example: offset 10 and position 25 give delta 15. If the
            // scrollable consumes 12, offset becomes 22, and the next call at 25 gives delta 3.
            10 -> {
                val position = (p1 as Number).toFloat()
                val offset = captured as Ref.FloatRef
                val delta = position - offset.element
                val consumed = (extra as ScrollableState).dispatchRawDelta(delta)
                // Only the consumed part is added, not the full delta. Any amount the scrollable
                // refused is offered again on the next call.
                offset.element += consumed
                Unit
            }
            // Kind 11 composes the content of one subcompose node, which captured supplies, and
            // uses the two-bit skip mask.
            11 -> {
                val comp = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skipImpl = comp as Composer
                    if (skipImpl.skipping) {
                        skipImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // The group is keyed by the node's active flag. An inactive node has its content
                // deactivated instead of invoked.
                val active = (captured as NodeState).activeState.value as Boolean
                val content = extra as (Any?, Any?) -> Any?
                val impl = comp as Composer
                impl.startReusableGroup(active)
                // activeChanged must be read inside the reusable group, before the branch.
                // deactivateToEndGroup relies on it.
                val activeChanged = impl.changed(active)
                impl.startReplaceGroup(-869707859)
                if (active) {
                    // Active content is called with flags 0, so it gets no changed information
                    // from here.
                    content.invoke(impl, 0)
                } else {
                    impl.deactivateToEndGroup(activeChanged)
                }
                impl.end(false)
                impl.endReusableGroup()
                Unit
            }
            // Kind 12 is a completion callback. p1 is ignored and p2 is the error or null.
            // captured is the waiting continuation, and extra a nullable string that is only used
            // in the log line.
            12 -> {
                val error = p2 as Throwable?
                val continuation = captured as CancellableContinuation<Boolean>
                // The callback may fire after the waiting coroutine was cancelled or already
                // resumed. Resuming an inactive continuation throws, so such calls are dropped
                // silently.
                if (continuation.isActive) {
                    // A null error means success and resumes the waiter with true. Any throwable
                    // is logged together with extra and resumes it with false, so the waiter never
                    // sees the exception itself.
                    if (error == null) {
                        continuation.resume(true)
                    } else {
                        AppLog.error("MQTT", "publishAwait error: " + (extra as String?), error)
                        continuation.resume(false)
                    }
                }
                Unit
            }
            // Kind 13 shows a message chosen by the ordinal of the CancelMode in captured. extra
            // is a nullable Subscription, read only for ordinal 2.
            13 -> {
                val comp = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val skipImpl = comp as Composer
                    if (skipImpl.skipping) {
                        skipImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val cancelMode = captured as CancelMode
                val subscription = extra as Subscription?
                val message = when (cancelMode.ordinal) {
                    0 -> "\u0421\u043b\u0435\u0434\u0443\u044e\u0449\u0435\u0435 \u0441\u043f\u0438\u0441\u0430\u043d\u0438\u0435 \u043d\u0435 \u0431\u0443\u0434\u0435\u0442. \u0422\u0435\u043a\u0443\u0449\u0438\u0439 \u0442\u0430\u0440\u0438\u0444 \u043e\u0441\u0442\u0430\u043d\u0435\u0442\u0441\u044f \u0434\u043e \u043a\u043e\u043d\u0446\u0430 \u043e\u043f\u043b\u0430\u0447\u0435\u043d\u043d\u043e\u0433\u043e \u043f\u0435\u0440\u0438\u043e\u0434\u0430."
                    1 -> "\u041a\u0430\u0440\u0442\u0430 \u0431\u0443\u0434\u0435\u0442 \u043e\u0442\u0432\u044f\u0437\u0430\u043d\u0430, \u0430\u0432\u0442\u043e\u043f\u0440\u043e\u0434\u043b\u0435\u043d\u0438\u0435 \u0432\u044b\u043a\u043b\u044e\u0447\u0438\u0442\u0441\u044f. \u0421\u043f\u0438\u0441\u0430\u0442\u044c \u0434\u0435\u043d\u044c\u0433\u0438 \u043f\u043e\u0441\u043b\u0435 \u044d\u0442\u043e\u0433\u043e \u043d\u0435\u043b\u044c\u0437\u044f."
                    2 -> {
                        // The safe-call chain falls through to the generic text when the
                        // subscription, its payment or its refund is null.
                        val refund = subscription?.payment?.refund
                        val amount = refund?.amount
                        // The detailed refund text needs both a refund and its amount. If either
                        // is missing, the generic text is used instead.
                        if (refund != null && amount != null) {
                            // amount is kept in kopecks
                            val money = LazyUtils.formatMoney(amount / 100)
                            // Example: an amount of 49900 is passed to formatMoney as 499 before
                            // it is placed in the text.
                            val usedDays = refund.usedDays
                            // Missing day counts are shown as 0, so a refund without them reads as
                            // 0 of 0 days.
                            val used = usedDays ?: 0
                            val totalDays = refund.totalDays
                            val total = totalDays ?: 0
                            // The money, the used days and the total days are placed in that order
                            // between fixed text pieces. Used 10 of total 30 puts 10 before 30 in
                            // the built string.
                            ComposeSupport.appendThenBuild(
                                StringBuilder("\u0414\u043e\u0441\u0442\u0443\u043f \u0441\u0440\u0430\u0437\u0443 \u043f\u0435\u0440\u0435\u0439\u0434\u0451\u0442 \u043d\u0430 \u0421\u0442\u0430\u0440\u0442. \u0412\u0435\u0440\u043d\u0451\u043c ")
                                    .append(money).append(" \u0437\u0430 ").append(used).append(" \u0438\u0437 "),
                                total,
                                " \u0434\u043d\u0435\u0439 \u043d\u0430 \u043a\u0430\u0440\u0442\u0443 \u043e\u043f\u043b\u0430\u0442\u044b."
                            )
                        } else {
                            "\u0414\u043e\u0441\u0442\u0443\u043f \u0441\u0440\u0430\u0437\u0443 \u043f\u0435\u0440\u0435\u0439\u0434\u0451\u0442 \u043d\u0430 \u0421\u0442\u0430\u0440\u0442. \u041d\u0435\u0438\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u043d\u043d\u044b\u0435 \u0434\u043d\u0438 \u0432\u0435\u0440\u043d\u0443\u0442\u0441\u044f \u043d\u0430 \u043a\u0430\u0440\u0442\u0443 \u043e\u043f\u043b\u0430\u0442\u044b \u0432 \u0441\u0440\u043e\u043a \u0434\u043e 10 \u0434\u043d\u0435\u0439."
                        }
                    }
                    else -> throw WhenBranchError(5)
                }
                // Every ordinal, including the refund case, ends in this single Text call, so only
                // the string differs between modes.
                SupportDataSource.Text(message, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 131070)
                Unit
            }
            // Kind 14 emits three link rows with two dividers. captured is a Context and extra a
            // MutableState, and both are shared by the click handlers of all three rows.
            14 -> {
                val comp = p1 as Composer
                val flags = (p2 as Number).toInt()
                val dialogState = extra as MutableState<*>
                val context = captured as Context
                if ((flags and 0xb) == 2) {
                    val skipImpl = comp as Composer
                    if (skipImpl.skipping) {
                        skipImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val termsIcon = DocumentIcons.description()
                // Each link row passes its own index 0, 1 or 2 to LinkClickLambda, which tells the
                // click handler which link was pressed.
                WidgetsKt.LinkRow(
                    3078, 18, GraphicsKt.color(4283979478L),
                    "\u0423\u0441\u043b\u043e\u0432\u0438\u044f \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u043d\u0438\u044f",
                    null, termsIcon, comp, LinkClickLambda(context, dialogState, 0), false
                )
                // Dividers sit only between the three rows, never after the last one.
                WidgetsKt.LinkDivider(0, comp)
                val privacyIcon = DocumentIcons.lock()
                WidgetsKt.LinkRow(
                    3078, 18, GraphicsKt.color(4281648985L),
                    "\u041f\u043e\u043b\u0438\u0442\u0438\u043a\u0430 \u043a\u043e\u043d\u0444\u0438\u0434\u0435\u043d\u0446\u0438\u0430\u043b\u044c\u043d\u043e\u0441\u0442\u0438",
                    null, privacyIcon, comp, LinkClickLambda(context, dialogState, 1), false
                )
                WidgetsKt.LinkDivider(0, comp)
                val siteIcon = WebIcons.language()
                // The third row differs from the first two: it passes different leading numbers
                // and a second text where they pass null.
                WidgetsKt.LinkRow(
                    3126, 16, GraphicsKt.color(4278221567L), "\u0421\u0430\u0439\u0442 Nimbus", "nimbus.example",
                    siteIcon, comp, LinkClickLambda(context, dialogState, 2), false
                )
                Unit
            }
            // Kind 15 forwards a title string and composable content to Section, with flags from
            // updateChangedFlags(55).
            15 -> {
                WidgetsKt.Section(
                    captured as String, extra as ComposableLambda, p1 as Composer,
                    ComposerHelpers.updateChangedFlags(55)
                )
                Unit
            }
            // Kind 16 emits the popup's content node. captured is the PopupLayout, and extra a
            // MutableState that feeds the remembered content.
            16 -> {
                val comp = p1 as Composer
                val flags = (p2 as Number).toInt()
                val popup = captured as PopupLayout
                if ((flags and 3) == 2) {
                    val skipImpl = comp as Composer
                    if (skipImpl.skipping) {
                        skipImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // The semantics block comes from PopupLambdas.popupSemantics and is applied before
                // the positioning callback and the alpha.
                val semanticsModifier = SemanticsKt.semantics(Modifier, false, PopupLambdas.popupSemantics)
                val impl = comp as Composer
                // The positioning callback is remembered per popup and rebuilt only when the popup
                // instance changes.
                val popupChanged = impl.changed(popup)
                var onPositioned = impl.rememberedValue()
                if (popupChanged || onPositioned === empty) {
                    onPositioned = PopupLambda(popup, 1)
                    impl.updateRememberedValue(onPositioned)
                }
                // hidden until the popup position can be calculated
                val positioned = AlphaKt.alpha(
                    androidx.compose.ui.layout.a_2.e(semanticsModifier, onPositioned as (Any?) -> Any?),
                    if (popup.canCalculatePosition) 1.0f else 0.0f
                )
                // Content is remembered under a fixed key, so the same lambda instance survives
                // recompositions.
                val content = ComposableLambdas.rememberLambda(606497925, StateLambda(28, extra as MutableState<*>), impl)
                // All popups share this single policy instance. Only the modifier and the content
                // differ between them.
                val policy = PopupMeasurePolicy.instance
                val hash = impl.compoundKeyHash
                val locals = impl.currentCompositionLocalMap()
                val materialized = ComposedModifier.materialize(positioned, impl)
                val nodeFactory = NodeSetters.factory
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                ComposerHelpers.set(policy, impl, NodeSetters.setMeasurePolicy)
                ComposerHelpers.set(locals, impl, NodeSetters.setLocals)
                val setHash = NodeSetters.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != hash) {
                    ComposeSupport.setCompositeKeyHash(hash, impl, hash, setHash)
                }
                ComposerHelpers.set(materialized, impl, NodeSetters.setModifier)
                // This runs the content with flags 6 and closes the popup node in a single call.
                ContentKt.invokeAndEnd(6, content, impl, true)
                Unit
            }
            // Kind 17 emits a text button whose click handler is remembered per
            // RequestsController. The button's content is the shared
            // RequestsSingletons.buttonContent.
            17 -> {
                val comp = p1 as Composer
                val flags = (p2 as Number).toInt()
                val controller = captured as RequestsController
                if ((flags and 0xb) == 2) {
                    val skipImpl = comp as Composer
                    if (skipImpl.skipping) {
                        skipImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val impl = comp as Composer
                impl.startReplaceableGroup(-1286621122)
                val controllerChanged = impl.changed(controller)
                val dialogState = extra as MutableState<*>
                var onClick = impl.rememberedValue()
                // The click handler is rebuilt only when controller changes, or on the first pass
                // when nothing is remembered.
                if (controllerChanged || onClick === empty) {
                    // The dialog state is not part of the key. A different state object with the
                    // same controller keeps the handler built with the earlier state.
                    onClick = ScreenAction(22, controller, dialogState)
                    impl.updateRememberedValue(onClick)
                }
                val click = onClick as () -> Unit
                // This closes the group opened for the remembered click. It must run before the
                // button is emitted.
                impl.end(false)
                // The button is emitted after the remember group has closed, so it is a sibling of
                // that group, not a child.
                AppTheme.TextButton(click, null, false, null, null, null, RequestsSingletons.buttonContent, impl, 805306368, 510)
                Unit
            }
            // Kind 18 shows one of three branches from RequestsUiState: a spinner, an empty notice
            // or a column of request cards. extra holds the actions used by the cards.
            18 -> {
                val comp = p1 as Composer
                val flags = (p2 as Number).toInt()
                val uiState = captured as RequestsUiState
                if ((flags and 0xb) == 2) {
                    val skipImpl = comp as Composer
                    if (skipImpl.skipping) {
                        skipImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val loading = uiState.loading
                val items = uiState.items
                // A spinner shows only while loading with no items. While reloading with items
                // already present, the list stays visible.
                if (loading && items.isEmpty()) {
                    val impl = comp as Composer
                    // Each branch uses its own group key, so switching between spinner, notice and
                    // list replaces the content instead of reusing it.
                    impl.startReplaceableGroup(795933384)
                    NoticeKt.CircularProgress(null, 0L, 0.0f, 0L, 0, impl, 0, 31)
                    impl.end(false)
                } else if (items.isEmpty()) {
                    val impl = comp as Composer
                    impl.startReplaceableGroup(795933495)
                    // The notice color is read from the current theme colors through consume, so
                    // it follows theme changes.
                    SupportDataSource.Text(
                        "\u041f\u043e\u043a\u0430 \u043d\u0435\u0442 \u0437\u0430\u044f\u0432\u043e\u043a", null,
                        (impl.consume(ThemeLocals.LocalColors) as ThemeColors).onSurfaceVariant, 0L, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, impl, 6, 0, 131066
                    )
                    impl.end(false)
                } else {
                    val impl = comp as Composer
                    impl.startReplaceableGroup(795933624)
                    // Cards are spaced 8 apart by the column arrangement, so no divider is drawn
                    // between them.
                    val spaced = Arrangements.spacedBy(8f)
                    val actions = extra as RequestsActions
                    val modifier = Modifier
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(spaced, start, impl, 6)
                    val hash = impl.compoundKeyHash
                    val locals = impl.currentCompositionLocalMap()
                    val materialized = ComposedModifier.materialize(modifier, impl)
                    val nodeFactory = NodeSetters.factory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    ComposerHelpers.set(columnPolicy, impl, NodeSetters.setMeasurePolicy)
                    ComposerHelpers.set(locals, impl, NodeSetters.setLocals)
                    val setHash = NodeSetters.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        ComposeSupport.setCompositeKeyHash(hash, impl, hash, setHash)
                    }
                    ComposerHelpers.set(materialized, impl, NodeSetters.setModifier)
                    impl.startReplaceableGroup(795933752)
                    for (item in items) {
                        val entry = item as RequestEntry
                        // Each card gets a new ScreenAction of kind 28 pairing the shared actions
                        // with its own entry.
                        WidgetsKt.RequestCard(entry, ScreenAction(28, actions, entry), impl, 0)
                    }
                    // This closes the list group, the column node and the branch group, in that
                    // order.
                    CommonHelpers.endGroups(impl, false, true, false)
                }
                Unit
            }
            // Kind 19 renders a store's name. extra is the id of the selected store, and its only
            // effect is on the font weight.
            19 -> {
                val comp = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val skipImpl = comp as Composer
                    if (skipImpl.skipping) {
                        skipImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val store = captured as StoreDto
                val name = store.name
                // The name is semi-bold when the store id equals extra. If both are null they also
                // count as equal.
                val weight = if (store.id == (extra as String?)) {
                    FontWeights.semiBold
                } else {
                    FontWeights.normal
                }
                SupportDataSource.Text(name, null, 0L, 0L, weight, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 131038)
                Unit
            }
            // Kind 20 lists top sales from a nullable SalesSummary. A null summary or a null
            // topSales leads to the empty text.
            20 -> {
                val comp = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val skipImpl = comp as Composer
                    if (skipImpl.skipping) {
                        skipImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val summary = captured as SalesSummary?
                val sales = summary?.topSales ?: emptyList()
                // At most five sales are shown. The divider check uses this trimmed list, so no
                // divider follows the fifth row.
                val topSales = sales.take(5)
                // Example: seven sales become five rows with four dividers. No sales give the
                // empty-period text instead of a column.
                if (topSales.isEmpty()) {
                    val impl = comp as Composer
                    impl.startReplaceableGroup(734338302)
                    val secondary = DashboardKt.textSecondary
                    SupportDataSource.Text(
                        "\u041f\u043e\u043a\u0430 \u043d\u0435\u0442 \u043f\u0440\u043e\u0434\u0430\u0436 \u0437\u0430 \u043f\u0435\u0440\u0438\u043e\u0434",
                        androidx.compose.foundation.layout.a_2.j(Modifier, 16f), secondary, 0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, impl, 438, 0, 131064
                    )
                    impl.end(false)
                } else {
                    val impl = comp as Composer
                    impl.startReplaceableGroup(734338529)
                    // extra maps store ids to names. It is read only in the non-empty branch, so
                    // the empty case never casts it.
                    val storeNames = extra as Map<String?, String?>
                    val modifier = Modifier
                    val top = Arrangements.Top
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, impl, 0)
                    val hash = impl.compoundKeyHash
                    val locals = impl.currentCompositionLocalMap()
                    val materialized = ComposedModifier.materialize(modifier, impl)
                    val nodeFactory = NodeSetters.factory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    ComposerHelpers.set(columnPolicy, impl, NodeSetters.setMeasurePolicy)
                    ComposerHelpers.set(locals, impl, NodeSetters.setLocals)
                    val setHash = NodeSetters.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        ComposeSupport.setCompositeKeyHash(hash, impl, hash, setHash)
                    }
                    ComposerHelpers.set(materialized, impl, NodeSetters.setModifier)
                    impl.startReplaceableGroup(734338590)
                    topSales.forEachIndexed { index, item ->
                        val sale = item as StoreAdminDashboardDto
                        val storeId = sale.storeId
                        // The store name is null when the sale has no storeId or the map has no
                        // entry for it.
                        DashboardKt.SaleRow(sale, if (storeId != null) storeNames[storeId] else null, impl, 0)
                        impl.startReplaceableGroup(542641725)
                        if (index < topSales.lastIndex) {
                            val dividerColor = DashboardKt.dividerColor
                            AppTheme.HorizontalDivider(
                                androidx.compose.foundation.layout.a_2.n(Modifier, 74f, 0.0f, 0.0f, 0.0f, 14),
                                0.0f, dividerColor, impl, 390, 2
                            )
                        }
                        impl.end(false)
                    }
                    CommonHelpers.endGroups(impl, false, true, false)
                }
                Unit
            }
            // Kind 21 lists customers from captured with a click handler from extra. An empty list
            // shows the empty-orders text instead.
            21 -> {
                val comp = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val skipImpl = comp as Composer
                    if (skipImpl.skipping) {
                        skipImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // At most four customers are listed here. The list in kind 23 has no limit.
                val customers = (captured as List<*>).take(4)
                if (customers.isEmpty()) {
                    val impl = comp as Composer
                    impl.startReplaceableGroup(734339809)
                    val secondary = DashboardKt.textSecondary
                    SupportDataSource.Text(
                        "\u0417\u0430\u043a\u0430\u0437\u043e\u0432 \u043f\u043e\u043a\u0430 \u043d\u0435\u0442",
                        androidx.compose.foundation.layout.a_2.j(Modifier, 16f), secondary, 0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, impl, 438, 0, 131064
                    )
                    impl.end(false)
                } else {
                    val impl = comp as Composer
                    impl.startReplaceableGroup(734339932)
                    // extra is wrapped per customer in a ClickCallback of kind 3. Kind 23 builds a
                    // ClickCallback of kind 4 around a NavHostController.
                    val onCustomerClick = extra as (Any?) -> Any?
                    val modifier = Modifier
                    val top = Arrangements.Top
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, impl, 0)
                    val hash = impl.compoundKeyHash
                    val locals = impl.currentCompositionLocalMap()
                    val materialized = ComposedModifier.materialize(modifier, impl)
                    val nodeFactory = NodeSetters.factory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    ComposerHelpers.set(columnPolicy, impl, NodeSetters.setMeasurePolicy)
                    ComposerHelpers.set(locals, impl, NodeSetters.setLocals)
                    val setHash = NodeSetters.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        ComposeSupport.setCompositeKeyHash(hash, impl, hash, setHash)
                    }
                    ComposerHelpers.set(materialized, impl, NodeSetters.setModifier)
                    impl.startReplaceableGroup(734339992)
                    customers.forEachIndexed { index, item ->
                        val customer = item as SearchViewModel
                        val itemModifier = Modifier
                        // The row's modifier puts the click handler first and then the two padding
                        // values 14 and 12. The same structure is used in kind 23.
                        DashboardKt.CustomerRow(
                            customer,
                            androidx.compose.foundation.layout.a_2.k(
                                androidx.compose.foundation.a_2.f(
                                    null, ClickCallback(3, onCustomerClick, customer), itemModifier, false, 7
                                ), 14f, 12f
                            ), impl, 8
                        )
                        impl.startReplaceableGroup(542643266)
                        // Dividers are compared against the trimmed list, so none follows the last
                        // shown customer.
                        if (index < customers.lastIndex) {
                            val dividerColor = DashboardKt.dividerColor
                            AppTheme.HorizontalDivider(
                                androidx.compose.foundation.layout.a_2.n(itemModifier, 78f, 0.0f, 0.0f, 0.0f, 14), 0.0f,
                                dividerColor, impl, 390, 2
                            )
                        }
                        impl.end(false)
                    }
                    CommonHelpers.endGroups(impl, false, true, false)
                }
                Unit
            }
            // Kinds 22, 24, 26, 27 and 28 hand p1 and p2 unchanged to private helpers, which do
            // their own skip checks and return Unit.
            22 -> {
                this.renderUserHeader(p1, p2)
            }
            // Kind 23 matches the non-empty branch of kind 21, but it has no limit and no empty
            // text. An empty list still emits an empty column.
            23 -> {
                val comp = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val skipImpl = comp as Composer
                    if (skipImpl.skipping) {
                        skipImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val customers = captured as List<*>
                val navController = extra as NavHostController
                val modifier = Modifier
                val top = Arrangements.Top
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, comp, 0)
                val impl = comp as Composer
                val hash = impl.compoundKeyHash
                val locals = impl.currentCompositionLocalMap()
                val materialized = ComposedModifier.materialize(modifier, comp)
                val nodeFactory = NodeSetters.factory
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                ComposerHelpers.set(columnPolicy, comp, NodeSetters.setMeasurePolicy)
                ComposerHelpers.set(locals, comp, NodeSetters.setLocals)
                val setHash = NodeSetters.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != hash) {
                    ComposeSupport.setCompositeKeyHash(hash, impl, hash, setHash)
                }
                ComposerHelpers.set(materialized, comp, NodeSetters.setModifier)
                impl.startReplaceableGroup(-118517500)
                // Every customer is rendered, and each row navigates through navController on
                // click.
                customers.forEachIndexed { index, item ->
                    val customer = item as SearchViewModel
                    val itemModifier = Modifier
                    DashboardKt.CustomerRow(
                        customer,
                        androidx.compose.foundation.layout.a_2.k(
                            androidx.compose.foundation.a_2.f(
                                null, ClickCallback(4, navController, customer), itemModifier, false, 7
                            ), 14f, 12f
                        ), comp, 8
                    )
                    impl.startReplaceableGroup(1549624231)
                    if (index < customers.lastIndex) {
                        val dividerColor = DashboardKt.dividerColor
                        AppTheme.HorizontalDivider(
                            androidx.compose.foundation.layout.a_2.n(itemModifier, 78f, 0.0f, 0.0f, 0.0f, 14), 0.0f,
                            dividerColor, comp, 390, 2
                        )
                    }
                    impl.end(false)
                }
                impl.end(false)
                impl.end(true)
                Unit
            }
            24 -> {
                this.renderOrdersTable(p1, p2)
            }
            // Kind 25 provides the Android composition locals for the captured AndroidComposeView
            // around the content in extra, with flags from updateChangedFlags(1).
            25 -> {
                AndroidCompositionLocals_androidKt.ProvideAndroidCompositionLocals(
                    captured as AndroidComposeView, extra as (Any?, Any?) -> Any?, p1 as Composer,
                    ComposerHelpers.updateChangedFlags(1)
                )
                Unit
            }
            26 -> {
                this.renderContentColumn(p1, p2)
            }
            27 -> {
                this.renderSummaryRow(p1, p2)
            }
            28 -> {
                this.renderCounterRow(p1, p2)
            }
            else -> {
                // The default also runs for any kind above 28. captured must be WindowInsets and
                // extra composable content taking a row scope, or the casts fail.
                val comp = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skipImpl = comp as Composer
                    if (skipImpl.skipping) {
                        skipImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val fillWidth = androidx.compose.foundation.layout.d_2.e(Modifier, 1.0f)
                // The row's modifier is built from fill width, the inset padding and a minimum
                // height. The content then runs in RowScope with flags 6.
                val insets = captured as WindowInsets
                val rowModifier = SemanticsKt.semantics(
                    androidx.compose.foundation.layout.d_2.b(
                        ComposedModifier.composed(fillWidth, InsetsPaddingLambda(1, insets)),
                        0.0f, Color.minHeight, 1
                    ), false, SelectionLambdas.itemSemantics
                )
                // The spacing between children comes from Color.spacing, and the minimum height
                // from Color.minHeight.
                val spacing = Arrangements.spacedBy(Color.spacing)
                val content = extra as ComposableLambda
                // Children are centred vertically. The row ends with the single end(true) after
                // the content returns.
                val rowPolicy = RowPolicies.rowMeasurePolicy(spacing, AlignmentValues.CenterVertically, comp, 54)
                val impl = comp as Composer
                val hash = impl.compoundKeyHash
                val locals = impl.currentCompositionLocalMap()
                val materialized = ComposedModifier.materialize(rowModifier, comp)
                val nodeFactory = NodeSetters.factory
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                ComposerHelpers.set(rowPolicy, comp, NodeSetters.setMeasurePolicy)
                ComposerHelpers.set(locals, comp, NodeSetters.setLocals)
                val setHash = NodeSetters.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != hash) {
                    ComposeSupport.setCompositeKeyHash(hash, impl, hash, setHash)
                }
                ComposerHelpers.set(materialized, comp, NodeSetters.setModifier)
                content.invoke(RowScopeInstance.instance, comp, 6)
                impl.end(true)
                Unit
            }
        }
    }

    /**
     * Composes a customer header: a column holding a row with a round initial avatar, a name and
     * phone column, and an optional call button, followed by an address row when one is present.
     * captured must be a SearchViewModel and extra a Context. Skipping and rendering are
     * exclusive, and both return Unit.
     */
    private fun renderUserHeader(composer: Any?, changed: Any?): Any {
        val comp = composer as Composer
        // Unlike the inline branches, this combines the mask test and the skipping check in one
        // condition, so a non-skipping composer falls through and renders.
        if (((changed as Number).toInt() and 0xb) == 2 && (comp as Composer).skipping) {
            (comp as Composer).skipToGroupEnd()
        } else {
            val customer = captured as SearchViewModel
            val name = customer.name
            val context = extra as Context
            val modifier = Modifier
            val top = Arrangements.Top
            val start = AlignmentValues.Start
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, comp, 0)
            val impl = comp as Composer
            val columnHash = impl.compoundKeyHash
            val columnLocals = impl.currentCompositionLocalMap()
            val columnModifier = ComposedModifier.materialize(modifier, comp)
            val nodeFactory = NodeSetters.factory
            // The outer column node stays open until the final end(true), so the header row and
            // the address row are both its children.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            // The node setters are read once into locals and reused for every nested node below,
            // together with the one nodeFactory.
            val setPolicy = NodeSetters.setMeasurePolicy
            ComposerHelpers.set(columnPolicy, comp, setPolicy)
            val setLocals = NodeSetters.setLocals
            ComposerHelpers.set(columnLocals, comp, setLocals)
            val setHash = NodeSetters.setCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != columnHash) {
                ComposeSupport.setCompositeKeyHash(columnHash, impl, columnHash, setHash)
            }
            val setModifier = NodeSetters.setModifier
            ComposerHelpers.set(columnModifier, comp, setModifier)

            val rowStart = Arrangements.Start
            val rowTop = AlignmentValues.Top
            // The header row aligns its children to the top and starts them at the leading edge.
            val rowPolicy = RowPolicies.rowMeasurePolicy(rowStart, rowTop, comp, 48)
            val rowHash = impl.compoundKeyHash
            val rowLocals = impl.currentCompositionLocalMap()
            val rowModifier = ComposedModifier.materialize(modifier, comp)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            ComposerHelpers.set(rowPolicy, comp, setPolicy)
            ComposerHelpers.set(rowLocals, comp, setLocals)
            if (impl.inserting || impl.rememberedValue() != rowHash) {
                ComposeSupport.setCompositeKeyHash(rowHash, impl, rowHash, setHash)
            }
            ComposerHelpers.set(rowModifier, comp, setModifier)

            // round avatar with the first letter of the name
            val avatarSize = androidx.compose.foundation.layout.d_2.o(modifier, 52f)
            // The same circle shape is reused later to clip the call button.
            val circle = Shapes.CircleShape
            val avatarClip = VisualKt.clip(avatarSize, circle)
            val avatarColor = GraphicsKt.color(4293848818L)
            val rectangle = GraphicsKt.rectangleShape
            val avatarModifier = androidx.compose.foundation.a_2.b(avatarClip, avatarColor, rectangle)
            // The box centres the initial inside the clipped, filled avatar.
            val boxPolicy = BoxPolicies.boxMeasurePolicy(AlignmentValues.Center, false)
            val boxHash = impl.compoundKeyHash
            val boxLocals = impl.currentCompositionLocalMap()
            val boxModifier = ComposedModifier.materialize(avatarModifier, comp)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            ComposerHelpers.set(boxPolicy, comp, setPolicy)
            ComposerHelpers.set(boxLocals, comp, setLocals)
            if (impl.inserting || impl.rememberedValue() != boxHash) {
                ComposeSupport.setCompositeKeyHash(boxHash, impl, boxHash, setHash)
            }
            ComposerHelpers.set(boxModifier, comp, setModifier)
            var phone = customer.phone
            // The initial is the first character of the name, or a question mark when the name is
            // null or empty. It is upper-cased for the avatar.
            val initial: Char = name?.firstOrNull() ?: '?'
            // Example: the name "anna" gives "A", and a null or empty name gives "?".
            val letter = Character.toUpperCase(initial).toString()
            val primary = DashboardKt.textPrimary
            val semiBold = FontWeights.semiBold
            SupportDataSource.Text(
                letter, null, primary, UiHelpers.sp(18), semiBold, 0L, null, null, 0L, 0, false, 0, 0, null, comp,
                200064, 0, 131026
            )
            // This closes the avatar box only. The header row stays open for the spacer, the text
            // column and the button.
            impl.end(true)
            // A spacer separates the avatar box from the text column.
            SpacerKt.Spacer(androidx.compose.foundation.layout.d_2.s(modifier, 12f), comp)
            val weight = 1.0f
            if (!(1.0f > 0.0)) {
                val message = CommonHelpers.concat("invalid weight ", 1.0f, "; must be greater than zero")
                throw IllegalArgumentException(message.toString())
            }
            // Weight 1 with fill true makes the text column take the width left in the row, which
            // moves the call button to the end.
            val weightElement = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
            val textPolicy = ColumnPolicies.columnMeasurePolicy(top, start, comp, 0)
            val textHash = impl.compoundKeyHash
            val textLocals = impl.currentCompositionLocalMap()
            val textModifier = ComposedModifier.materialize(weightElement, comp)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            ComposerHelpers.set(textPolicy, comp, setPolicy)
            ComposerHelpers.set(textLocals, comp, setLocals)
            if (impl.inserting || impl.rememberedValue() != textHash) {
                ComposeSupport.setCompositeKeyHash(textHash, impl, textHash, setHash)
            }
            ComposerHelpers.set(textModifier, comp, setModifier)
            // Only a null name gets the fallback label. An empty name is shown as empty text.
            val displayName = name ?: "\u041f\u043e\u043a\u0443\u043f\u0430\u0442\u0435\u043b\u044c"
            SupportDataSource.Text(
                displayName, null, primary, 0L, FontWeights.medium, 0L, null, null, 0L, 0, false, 0, 0, null, comp,
                196992, 0, 131034
            )
            // Only a null phone gets the placeholder. A blank phone is displayed as it is.
            val displayPhone = phone ?: "\u2014"
            val secondary = DashboardKt.textSecondary
            val phoneSize = UiHelpers.sp(14)
            SupportDataSource.Text(
                displayPhone, null, secondary, phoneSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp,
                3456, 0, 131058
            )
            // This closes the name and phone column. The call-button group that follows is still
            // inside the header row.
            impl.end(true)
            // The phone is cleared only after it has been displayed. This affects the call button
            // only, not the text above.
            if (phone == null || phone.isBlank()) {
                phone = null
            }
            // The button sits in its own replaceable group, so its presence can change without
            // shifting the other nodes of the row.
            impl.startReplaceableGroup(1897068002)
            // The call button appears only for a non-blank phone, and its tap handler receives
            // that phone.
            if (phone != null) {
                AppTheme.IconButton(
                    NavigationRoutes(context, phone, 4),
                    androidx.compose.foundation.a_2.b(
                        VisualKt.clip(androidx.compose.foundation.layout.d_2.o(modifier, 36f), circle),
                        ColorOps.copyWithAlpha(DashboardKt.accentColor, 0.12f), rectangle
                    ), false, null, DashboardSingletons.callIcon, comp, 196608, 28
                )
            }
            impl.end(false)
            // This closes the header row, after the avatar box and the text column were closed
            // earlier.
            impl.end(true)
            val address = customer.address
            // Null parts are dropped first and blank ones next. City "A", street " " and building
            // "5" give "A, 5".
            val parts = listOfNotNull(address?.city, address?.street, address?.building)
            val nonBlank = ArrayList<String>()
            for (part in parts) {
                if (!part.isBlank()) {
                    nonBlank.add(part)
                }
            }
            // With no non-blank parts the joined string is empty, and the blank check below skips
            // the address row.
            val joined = nonBlank.joinToString(", ")
            impl.startReplaceableGroup(1342600971)
            // The spacer and the whole address row are emitted only when at least one non-blank
            // part remains.
            if (!joined.isBlank()) {
                val addressModifier = Modifier
                val gap = 10f
                // A 10-unit spacer separates the header row from the address row, and the same gap
                // later separates the icon from the text.
                SpacerKt.Spacer(androidx.compose.foundation.layout.d_2.g(addressModifier, gap), comp)
                val addressPolicy = RowPolicies.rowMeasurePolicy(Arrangements.Start, rowTop, comp, 48)
                val addressHash = impl.compoundKeyHash
                val addressLocals = impl.currentCompositionLocalMap()
                val addressRowModifier = ComposedModifier.materialize(addressModifier, comp)
                val addressFactory = NodeSetters.factory
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(addressFactory)
                } else {
                    impl.useNode()
                }
                ComposerHelpers.set(addressPolicy, comp, NodeSetters.setMeasurePolicy)
                ComposerHelpers.set(addressLocals, comp, NodeSetters.setLocals)
                val addressSetHash = NodeSetters.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != addressHash) {
                    ComposeSupport.setCompositeKeyHash(addressHash, impl, addressHash, addressSetHash)
                }
                ComposerHelpers.set(addressRowModifier, comp, NodeSetters.setModifier)
                val icon = VisualKt.placeIcon()
                val iconColor = DashboardKt.textSecondary
                LazyListHeader.Icon(
                    icon, null, androidx.compose.foundation.layout.d_2.o(addressModifier, 18f), iconColor, comp,
                    3504, 0
                )
                SpacerKt.Spacer(androidx.compose.foundation.layout.d_2.s(addressModifier, gap), comp)
                SupportDataSource.Text(
                    joined, null, DashboardKt.textPrimary, UiHelpers.sp(14), null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, comp, 3456, 0, 131058
                )
                // This closes the address row. The address group and the outer column are closed
                // afterwards.
                impl.end(true)
            }
            // This closes the address group and then the outer column node.
            impl.end(false)
            impl.end(true)
        }
        return Unit
    }

    /**
     * Composes an orders table: a column holding a header row with three labels, followed by one
     * row per order line with dividers between them. captured must be an ArrayList, not just any
     * List, and extra a MutableState shared by every line's click handler.
     */
    private fun renderOrdersTable(composer: Any?, changed: Any?): Any {
        val comp = composer as Composer
        if (((changed as Number).toInt() and 0xb) == 2 && (comp as Composer).skipping) {
            (comp as Composer).skipToGroupEnd()
        } else {
            // The cast targets ArrayList, so a List of another implementation fails here before
            // anything is emitted.
            val orders = captured as ArrayList<*>
            val linesState = extra as MutableState<*>
            val modifier = Modifier
            val top = Arrangements.Top
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(top, AlignmentValues.Start, comp, 0)
            val impl = comp as Composer
            val columnHash = impl.compoundKeyHash
            val columnLocals = impl.currentCompositionLocalMap()
            val columnModifier = ComposedModifier.materialize(modifier, comp)
            val nodeFactory = NodeSetters.factory
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            val setPolicy = NodeSetters.setMeasurePolicy
            ComposerHelpers.set(columnPolicy, comp, setPolicy)
            val setLocals = NodeSetters.setLocals
            ComposerHelpers.set(columnLocals, comp, setLocals)
            val setHash = NodeSetters.setCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != columnHash) {
                ComposeSupport.setCompositeKeyHash(columnHash, impl, columnHash, setHash)
            }
            val setModifier = NodeSetters.setModifier
            ComposerHelpers.set(columnModifier, comp, setModifier)

            // table header
            val headerModifier = androidx.compose.foundation.layout.a_2.k(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.e(modifier, 1.0f),
                    DashboardKt.headerBackground, GraphicsKt.rectangleShape
                ), 14f, 10f
            )
            val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.Start, AlignmentValues.Top, comp, 0)
            val rowHash = impl.compoundKeyHash
            val rowLocals = impl.currentCompositionLocalMap()
            val rowModifier = ComposedModifier.materialize(headerModifier, comp)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            ComposerHelpers.set(rowPolicy, comp, setPolicy)
            ComposerHelpers.set(rowLocals, comp, setLocals)
            if (impl.inserting || impl.rememberedValue() != rowHash) {
                ComposeSupport.setCompositeKeyHash(rowHash, impl, rowHash, setHash)
            }
            ComposerHelpers.set(rowModifier, comp, setModifier)
            val secondary = DashboardKt.textSecondary
            val productSize = UiHelpers.sp(12)
            val medium = FontWeights.medium
            if (!(1.0f > 0.0)) {
                val message = CommonHelpers.concat("invalid weight ", 1.0f, "; must be greater than zero")
                throw IllegalArgumentException(message.toString())
            }
            // The product label takes weight 1, so it gets whatever width the two fixed columns
            // leave.
            SupportDataSource.Text(
                "\u0422\u043e\u0432\u0430\u0440",
                LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), secondary,
                productSize, medium, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 200070, 0, 131024
            )
            val statusSize = UiHelpers.sp(12)
            // Status and price have fixed widths of 88 and 64. The product column takes the
            // remaining width through weight 1.
            SupportDataSource.Text(
                "\u0421\u0442\u0430\u0442\u0443\u0441", androidx.compose.foundation.layout.d_2.s(modifier, 88f), secondary,
                statusSize, medium, 0L, null, null, 0L, 0, false, 0, 0, null, comp, 200118, 0, 131024
            )
            val priceSize = UiHelpers.sp(12)
            // Only the price label passes a text alignment, built by ComposeSupport.textAlign with
            // argument 6.
            SupportDataSource.Text(
                "\u0426\u0435\u043d\u0430", androidx.compose.foundation.layout.d_2.s(modifier, 64f), secondary, priceSize,
                medium, 0L, null, ComposeSupport.textAlign(TextAlign, 6), 0L, 0, false, 0, 0, null, comp, 200118, 0,
                130512
            )
            // This closes the header row before the lines begin, so each line is a direct child of
            // the outer column.
            impl.end(true)
            impl.startReplaceableGroup(-1988495119)
            // Each order line gets its own click handler that shares linesState. Dividers are
            // drawn between lines only.
            orders.forEachIndexed { index, item ->
                val line = item as OrderLine
                // Every line gets a new OrderLineClick built from the line itself, the shared
                // linesState and the value 1.
                DashboardKt.OrderLineRow(line, OrderLineClick(line, linesState, 1), comp, 8)
                impl.startReplaceableGroup(1401696896)
                if (index < orders.lastIndex) {
                    val dividerColor = DashboardKt.dividerColor
                    AppTheme.HorizontalDivider(
                        androidx.compose.foundation.layout.a_2.n(Modifier, 68f, 0.0f, 0.0f, 0.0f, 14), 0.0f,
                        dividerColor, comp, 390, 2
                    )
                }
                impl.end(false)
            }
            // This closes the loop group. The end(true) closes the outer column, so the header row
            // and the lines share one column.
            impl.end(false)
            impl.end(true)
        }
        return Unit
    }

    /**
     * Composes a row, not a column: it is centred on both axes, sized with the minimum width and
     * height from ButtonSizes, and padded by the PaddingValues in captured. extra is content that
     * takes a row scope. Two-bit skip mask.
     */
    private fun renderContentColumn(composer: Any?, changed: Any?): Any {
        val comp = composer as Composer
        if (((changed as Number).toInt() and 3) == 2 && (comp as Composer).skipping) {
            (comp as Composer).skipToGroupEnd()
        } else {
            // The minimum size is applied first and the captured padding after it, so the padding
            // lies inside the minimum-size bounds.
            val paddedModifier = androidx.compose.foundation.layout.a_2.i(
                androidx.compose.foundation.layout.d_2.a(Modifier, ButtonSizes.minWidth, ButtonSizes.minHeight),
                captured as PaddingValues
            )
            val center = Arrangements.Center
            val content = extra as (Any?, Any?, Any?) -> Any?
            val rowPolicy = RowPolicies.rowMeasurePolicy(center, AlignmentValues.CenterVertically, comp, 54)
            val impl = comp as Composer
            val hash = impl.compoundKeyHash
            val locals = impl.currentCompositionLocalMap()
            val materialized = ComposedModifier.materialize(paddedModifier, comp)
            val nodeFactory = NodeSetters.factory
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            ComposerHelpers.set(rowPolicy, comp, NodeSetters.setMeasurePolicy)
            ComposerHelpers.set(locals, comp, NodeSetters.setLocals)
            val setHash = NodeSetters.setCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != hash) {
                ComposeSupport.setCompositeKeyHash(hash, impl, hash, setHash)
            }
            ComposerHelpers.set(materialized, comp, NodeSetters.setModifier)
            val contentFlags: Int = 6
            // The content runs in RowScope with flags 6, inside a row that is centred on both axes
            // and has button minimum sizes plus the captured padding.
            content.invoke(RowScopeInstance.instance, comp, contentFlags)
            impl.end(true)
        }
        return Unit
    }

    /**
     * Composes the single-date picker headline. captured must be a PickerState and extra a
     * DateFormatter, and the headline is padded by PickerPaddings.headline. The name aside, it
     * emits no row node of its own.
     */
    private fun renderSummaryRow(composer: Any?, changed: Any?): Any {
        val comp = composer as Composer
        val flags = (changed as Number).toInt()
        val state = captured as PickerState
        if ((flags and 3) == 2 && (comp as Composer).skipping) {
            (comp as Composer).skipToGroupEnd()
        } else {
            // The headline reads the selected date and display mode from the state on every
            // composition, so it follows state changes.
            PickerDefaults.instance.Headline(
                state.selectedDate(), state.displayMode(), extra as DateFormatter,
                androidx.compose.foundation.layout.a_2.i(Modifier, PickerPaddings.headline), comp, 27648
            )
        }
        return Unit
    }

    /**
     * Composes the range picker headline. captured must be a RangePickerState and extra a
     * DateFormatter, and the headline is padded by RangePaddings.headline. It uses the two-bit
     * skip mask like renderSummaryRow.
     */
    private fun renderCounterRow(composer: Any?, changed: Any?): Any {
        val comp = composer as Composer
        val flags = (changed as Number).toInt()
        val state = captured as RangePickerState
        if ((flags and 3) == 2 && (comp as Composer).skipping) {
            (comp as Composer).skipToGroupEnd()
        } else {
            val startDate = state.startDate()
            val endDate = state.endDate()
            val mode = state.displayMode()
            val formatter = extra as DateFormatter
            val headlineModifier = androidx.compose.foundation.layout.a_2.i(Modifier, RangePaddings.headline)
            // The start date, end date and mode are read from the state before the headline call,
            // so it reflects the current range.
            RangePickerDefaults.instance.Headline(startDate, endDate, mode, formatter, headlineModifier, comp, 221184)
        }
        return Unit
    }
}
