/*
 * Adapts many callers to one single-argument function object: the constructor's case index picks a
 * branch of invoke, and each branch casts both the argument and the captured value to the types it
 * expects. Branches cover several kinds of work: closing a GATT connection, cancelling a
 * continuation, creating disposables for effect scopes, consuming scroll and drag deltas on list,
 * pager and drag state, rebuilding back-stack entries, updating marketplace UI state, saving
 * mutable state, and releasing listener references. Each invocation uses only the captured value,
 * the argument and objects reachable from them, plus the shared OrderItem.sent flag in case 27. A
 * wrong pairing of index and captured type fails with ClassCastException on the first cast.
 */
package app.ble

import android.bluetooth.BluetoothGatt
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotMutableState
import app.checkout.MarketplaceRefreshBundle
import app.checkout.MarketplaceUiState
import app.device.sync.DeviceSyncDisposable
import app.device.sync.SyncCounter
import app.device.ui.DeviceViewModel
import app.device.ui.ValveViewModel
import app.dispatch.OrderItem
import app.dispatch.ScrollRetain
import app.dispatch.ServiceChatMessageDtoSerializer
import app.dispatch.Tracker
import app.executor.OrderLocation
import app.executor.OrderRecord
import app.executor.OrderSyncer
import app.executor.SignalHolder
import app.input.DragHandler
import app.input.InputKinds
import app.jobs.JobHolder
import app.jobs.JobKeys
import app.jobs.KeyEntry
import app.marketplace.OrderDto
import app.screens.BackStackChunk
import app.screens.BackStackStore
import app.screens.CalendarEvent
import app.dispatch.ScreenUtils
import app.support.DateTimeUtils
import app.sync.SyncSession
import app.ui.collection.SetStore
import app.ui.drawing.RequestContext
import app.ui.effects.ProducerState
import app.ui.effects.SnapshotHolder
import app.ui.extras.ExtraData
import app.ui.graphics.NodeList
import app.ui.layout.CompositionHolder
import app.ui.layout.DisposableSlot
import app.ui.layout.LayoutKey
import app.ui.layout.ProductLookup
import app.ui.layout.SensorListener
import app.ui.lazy.LazyDragState
import app.ui.lazy.LazyItem
import app.ui.lazy.LazyLayoutInfo
import app.ui.listeners.ListenerRef
import app.ui.offset.CharCase
import app.ui.pager.FlingState
import app.ui.pager.ListEntry
import app.ui.pager.ListLayout
import app.ui.pager.ListScrollHolder
import app.ui.properties.PropertyMap
import app.ui.provider.IntProvider
import app.ui.saveable.SaveableHolder
import app.ui.saveable.StateSaver
import app.ui.snapshot.LockedHolder
import app.ui.unit.EntryChange
import kotlinx.coroutines.channels.Channel
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyListMeasureResult
import androidx.navigation.NavBackStackEntry

/** Single-argument function that runs one of several behaviours, chosen by [caseIndex], on [captured]. */
class MultiplexLambda(val caseIndex: Int, val captured: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * The third argument is accepted but not stored, so this behaves exactly like the two-argument
     * constructor.
     */
    constructor(caseIndex: Int, captured: Any?, extra: Any?) : this(caseIndex, captured)

    /**
     * Always selects case 0 with the GATT as captured value; the manager argument is not kept.
     */
    constructor(manager: BleDeviceManager, gatt: BluetoothGatt) : this(0, gatt)

    override fun invoke(o: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // The throwable is cast only to check the argument type; the branch never reads
                // it.
                val cause = o as Throwable
                val gatt = captured as BluetoothGatt
                // Disconnects before closing; any throwable from either call is caught, so the
                // caller always gets Unit.
                try {
                    gatt.disconnect()
                    gatt.close()
                } catch (error: Throwable) {
                    Result.failure<Unit>(error)
                }
                return Unit
            }
            1 -> {
                val scope = o as DisposableEffectScope
                val counter = captured as SyncCounter
                // Pre-increments the shared count, so the flag becomes true whenever the count is
                // positive after this call, including the first call from zero.
                val active = ++counter.count > 0
                counter.flag.value = active
                // The returned disposable receives the same counter object.
                return DeviceSyncDisposable(0, counter)
            }
            2 -> {
                val floatValue = (o as Number).toFloat()
                val state = captured as LazyListState
                // Works in negated units, and the final negation at the return gives the consumed
                // amount in the caller's sign.
                var remaining = -floatValue
                // A delta towards an edge the list cannot move past is consumed as zero, without
                // touching the pending scroll.
                if (remaining < 0.0F && !state.canScrollBackward() || remaining > 0.0F && !state.canScrollForward()) {
                    remaining = 0.0F
                } else {
                    // Requires the leftover from any earlier drag to be within half a pixel;
                    // otherwise it throws IllegalStateException.
                    if (!(Math.abs(state.pendingScroll) <= 0.5F)) {
                        val message = "entered drag with non-zero pending scroll: " + state.pendingScroll
                        throw IllegalStateException(message.toString())
                    }
                    state.pendingScroll += remaining
                    // Sub-pixel amounts stay in pendingScroll and are left for later; only more
                    // than half a pixel triggers a scroll attempt.
                    if (Math.abs(state.pendingScroll) > 0.5F) {
                        val step = state.stateFlow.value as LazyListMeasureResult
                        val pending = state.pendingScroll
                        // Example: pending -10.4 rounds to -10; a pending of 0.7 rounds to 1.
                        val rounded = Math.round(pending)
                        val secondary = state.secondary
                        val canScroll = step.canScrollBy(rounded, !state.isReverse)
                        // The in-place shift needs both the current measure result and, if
                        // present, the secondary result to accept the rounded delta.
                        if (if (canScroll && secondary != null) secondary.canScrollBy(rounded, true) else canScroll) {
                            state.applyScroll(step, state.isReverse, true)
                            // After applying the shifted result, the snapshot list is reset and
                            // the actually applied amount (pending before minus pending after) is
                            // dispatched.
                            ScreenUtils.resetToEmptyList(state.snapshotList)
                            state.dispatchScroll(pending - state.pendingScroll, step)
                        } else {
                            // When the shift cannot be applied in place, the running job is
                            // cancelled and the dispatch uses the current step instead.
                            val job = state.job
                            if (job != null) {
                                job.cancel()
                            }
                            state.dispatchScroll(pending - state.pendingScroll, state.currentStep())
                        }
                    }
                    // Any leftover above half a pixel is treated as not consumed. Example: input
                    // 10 gives remaining -10; with a leftover of -3, remaining becomes -7 and the
                    // branch returns 7.
                    if (!(Math.abs(state.pendingScroll) <= 0.5F)) {
                        remaining -= state.pendingScroll
                        state.pendingScroll = 0.0F
                    }
                }
                return -remaining
            }
            3 -> {
                val cause = o as Throwable
                val session = captured as SyncSession
                val continuation = session.continuation
                if (continuation != null) {
                    continuation.cancel(cause)
                }
                session.continuation = null
                return Unit
            }
            4 -> {
                val key = o as String
                val store = captured as BackStackStore
                val pending = store.pending
                val values = (store.entriesFlow.value as Map<*, *>).values
                val list = ArrayList<Any?>()
                for (entry in values as Iterable<BackStackChunk>) {
                    list.addAll(entry.ids)
                }
                return !(pending + list + (store.keysFlow.value as List<*>)).contains(key)
            }
            5 -> {
                val entry = o as NavBackStackEntry
                val graph = captured as CalendarEvent
                val key = entry.destination
                if (key != null) {
                    entry.arguments()
                    val found = graph.findDestination(key)
                    if (found != null) {
                        if (found == key) {
                            return entry
                        }
                        val data = graph.graphData()
                        val args = found.buildArgs(entry.arguments())
                        val host = data.host
                        return NavBackStackEntry.Companion.create(host.context, found, args, host.lifecycleState(), host.viewModel)
                    }
                }
                return null
            }
            6 -> {
                val scope = o as DisposableEffectScope
                val vm = captured as ValveViewModel
                return DeviceSyncDisposable(1, vm)
            }
            7 -> {
                val scope = o as DisposableEffectScope
                val vm = captured as DeviceViewModel
                return DeviceSyncDisposable(2, vm)
            }
            8 -> {
                val floatValue = (o as Number).toFloat()
                val state = captured as LazyDragState
                // Same delta protocol as case 2, applied to a lazy layout whose items are shifted
                // directly instead of through a measure result.
                var remaining = -floatValue
                if (remaining < 0.0F && !state.canScrollBackward() || remaining > 0.0F && !state.canScrollForward()) {
                    remaining = 0.0F
                } else {
                    if (!(Math.abs(state.pendingScroll) <= 0.5F)) {
                        val message = "entered drag with non-zero pending scroll: " + state.pendingScroll
                        throw IllegalStateException(message.toString())
                    }
                    // The labelled block lets a successful in-place shift skip the
                    // cancel-and-dispatch fallback after it.
                    run lp@{
                        state.pendingScroll += remaining
                        if (Math.abs(state.pendingScroll) > 0.5F) {
                            val layout = state.layoutInfo.value as LazyLayoutInfo
                            val pending = state.pendingScroll
                            val delta = pending.roundToInt()
                            val viewportEnd = layout.viewportEnd
                            val viewportStart = layout.viewportStart
                            val orientation = layout.orientation
                            val itemsList = layout.items
                            // An in-place shift is only tried when the layout is not pinned, has
                            // items and has a first item.
                            if (!layout.isPinned && !(itemsList as List<*>).isEmpty()) {
                                val first = layout.firstItemInfo
                                if (first != null) {
                                    val total = first.size
                                    // The anchor index after moving by the delta must stay inside
                                    // the first item's size, otherwise the fallback is used.
                                    val moved = layout.anchorIndex - delta
                                    if (moved >= 0 && moved < total) {
                                        val firstItem = itemsList.first() as LazyItem
                                        val lastItem = itemsList.last() as LazyItem
                                        // For a negative delta, the smaller distance by which the
                                        // first or last item's end extends past the viewport start
                                        // or end must exceed the shift; for a positive delta, the
                                        // smaller gap between each item's start and the viewport
                                        // must. Equal values do not qualify.
                                        val canMove = if (delta < 0)
                                            Math.min(DateTimeUtils.offset(firstItem, orientation) + firstItem.size - viewportStart,
                                                DateTimeUtils.offset(lastItem, orientation) + lastItem.size - viewportEnd) > -delta
                                        else
                                            Math.min(viewportStart - DateTimeUtils.offset(firstItem, orientation),
                                                viewportEnd - DateTimeUtils.offset(lastItem, orientation)) > delta
                                        if (canMove) {
                                            layout.anchorIndex -= delta
                                            val count = (itemsList as List<*>).size
                                            for (index in 0 until count) {
                                                val item = (itemsList as List<*>)[index] as LazyItem
                                                val packed = item.offsetPacked
                                                // The high 32 bits of the packed offset are kept and
                                                // the delta is added to the low 32 bits. Example:
                                                // high 5 and low 100 with delta 7 become high 5 and
                                                // low 107.
                                                item.offsetPacked = CharCase.pack((packed shr 32).toInt(), (packed and 0xffffffffL).toInt() + delta)
                                                val placeableCount = item.placeables.size
                                                for (placeable in 0 until placeableCount) {
                                                    // Each of the item's placeables is placed again
                                                    // after its offset changes.
                                                    item.helper.place(placeable, item.blockHeight)
                                                }
                                            }
                                            layout.scrollOffset = delta
                                            // A positive shift marks the layout as able to scroll
                                            // back; a true flag is never cleared here.
                                            if (!layout.canScrollBack && delta > 0) {
                                                layout.canScrollBack = true
                                            }
                                            // The layout object that was changed is applied and
                                            // its range snapshot reset before the applied amount
                                            // is dispatched.
                                            state.applyLayout(layout, true)
                                            ScreenUtils.resetToEmptyList(state.snapshotRange)
                                            state.dispatchScroll(pending - state.pendingScroll, layout)
                                            return@lp
                                        }
                                    }
                                }
                            }
                            // Fallback path: cancel the pending handle and dispatch against the
                            // current layout.
                            val handle = state.handle
                            if (handle != null) {
                                handle.cancel()
                            }
                            state.dispatchScroll(pending - state.pendingScroll, state.currentLayout())
                        }
                    }
                    // As in case 2, a leftover above half a pixel is subtracted from the consumed
                    // amount and pendingScroll returns to zero.
                    if (!(Math.abs(state.pendingScroll) <= 0.5F)) {
                        remaining -= state.pendingScroll
                        state.pendingScroll = 0.0F
                    }
                }
                return -remaining
            }
            9 -> {
                val scope = o as DisposableEffectScope
                val holder = captured as ProducerState
                // Each disposable factory in this class hands its captured object to
                // DeviceSyncDisposable together with a fixed integer.
                return DeviceSyncDisposable(6, holder)
            }
            10 -> {
                val scope = o as DisposableEffectScope
                val holder = captured as SnapshotHolder
                return DeviceSyncDisposable(8, holder)
            }
            11 -> {
                val state = o as MarketplaceUiState
                val order = captured as OrderDto
                val myOrders = state.myOrders
                // Preallocates to the old list's size when it is a Collection, otherwise to 10.
                val updated = ArrayList<OrderDto>(if (myOrders is Collection<*>) myOrders.size else 10)
                for (current in myOrders) {
                    var item = current
                    // Every entry with the same id is replaced by the new order, and list order is
                    // kept.
                    if (item.id == order.id) {
                        item = order
                    }
                    updated.add(item)
                }
                val unpaid = state.unpaidPendingOrders
                val filtered = ArrayList<OrderDto>()
                // The updated order is dropped from the unpaid pending list by id.
                for (item in unpaid) {
                    if (item.id != order.id) {
                        filtered.add(item)
                    }
                }
                // Returns a new state built with copy; the incoming state is not changed.
                return state.copy(myOrders = updated, unpaidPendingOrders = filtered)
            }
            12 -> {
                val state = o as MarketplaceUiState
                val bundle = captured as MarketplaceRefreshBundle
                val banner = bundle.banner
                val promo = bundle.promoBlocks
                // Finishes loading and takes every list, the banner and the promo blocks from the
                // bundle at once.
                return state.copy(
                    isLoading = false,
                    categories = bundle.categories,
                    stores = bundle.stores,
                    allStores = bundle.allStores,
                    products = bundle.products,
                    homeBanner = banner,
                    promoBlocks = promo
                )
            }
            13 -> {
                // Converts a drag delta into whole pixels of pager offset, clamped to the state's
                // bounds, and returns how much of the delta was used.
                var deltaF = (o as Number).toFloat()
                val state = captured as FlingState
                // The absolute pixel position is the page index times the page size plus the
                // current page offset fraction times the page size, rounded.
                val startPx = state.pageIndex().toLong() * state.pageSize()
                val anchor = state.scrollPosition
                val anchorPx = ((anchor.pageOffset as MutableFloatState).floatValue * state.pageSize()).roundToLong() + startPx
                // The sub-pixel remainder carries across calls. Example: accumulator 0.3 plus
                // delta 1.4 gives 1.7, so 2 pixels are applied and the accumulator becomes -0.3.
                val fraction = state.accumulator + deltaF
                val wholePx = fraction.roundToLong()
                state.accumulator = fraction - wholePx
                // Deltas below 0.0001 in magnitude change nothing beyond the accumulator and are
                // returned unchanged.
                if (!(Math.abs(deltaF) < 0.0001F)) {
                    val targetPx = anchorPx + wholePx
                    // Example: anchor 900, 200 whole pixels and a maximum of 1000 give a target of
                    // 1100, clamped to 1000, so moved is 100 and the clamp flag is set.
                    val clamped = targetPx.coerceIn(state.minOffset, state.maxOffset)
                    val changed = if (targetPx != clamped) 1 else 0
                    val moved = clamped - anchorPx
                    val movedF = moved.toFloat()
                    state.previousDelta = movedF
                    // Direction flags change only on a non-zero move, so a zero move keeps the
                    // last direction.
                    if (Math.abs(moved) != 0L) {
                        state.isForward.value = movedF > 0.0F
                        state.isBackward.value = movedF < 0.0F
                    }
                    val listState = state.layoutState.value as ListLayout
                    val shift = moved.toInt()
                    val negShift = -shift
                    val viewEnd = listState.viewportEnd
                    val viewStart = listState.viewportStart
                    val items = listState.items
                    // One page step is the page size plus the spacing, and the first-visible
                    // offset must stay inside it.
                    val totalSize = listState.pageSize + listState.pageSpacing
                    run l2@{
                        // An in-place shift needs no pending remeasure, at least one item and a
                        // first visible page.
                        if (!listState.remeasureNeeded && !(items as List<*>).isEmpty() && listState.firstVisiblePage != null) {
                            val anchorIndexAfter = listState.firstVisibleOffset - negShift
                            if (anchorIndexAfter >= 0 && anchorIndexAfter < totalSize) {
                                // The shift as a fraction of one page step; a zero step gives 0 to
                                // avoid dividing by zero.
                                val fractionOfSize: Float = if (totalSize != 0) negShift.toFloat() / totalSize else 0.0F
                                val anchorOffset = listState.offsetFraction - fractionOfSize
                                // The shift is applied in place only while the resulting offset
                                // fraction stays strictly between -0.5 and 0.5.
                                if (listState.currentPage != null && !(anchorOffset >= 0.5F) && !(anchorOffset <= -0.5F)) {
                                    val firstI = (items as List<*>).first() as ListEntry
                                    val lastI = (items as List<*>).last() as ListEntry
                                    if (negShift < 0) {
                                        // The edge test for a negative shift mirrors case 8: the
                                        // first or last entry must extend past the viewport by
                                        // more than the shift.
                                        if (Math.min(firstI.offset + totalSize - viewStart, lastI.offset + totalSize - viewEnd) > -negShift) {
                                            listState.offsetFraction -= fractionOfSize
                                            listState.firstVisibleOffset -= negShift
                                            for (index in 0 until (items as List<*>).size) {
                                                ((items as List<*>)[index] as ListEntry).shift(negShift)
                                            }
                                            val headList = listState.extraItemsBefore
                                            for (index in 0 until headList.size) {
                                                (headList[index] as ListEntry).shift(negShift)
                                            }
                                            val tailList = listState.extraItemsAfter
                                            for (index in 0 until tailList.size) {
                                                (tailList[index] as ListEntry).shift(negShift)
                                            }
                                            if (!listState.canScrollForward && negShift > 0) {
                                                listState.canScrollForward = true
                                            }
                                            // Items, the extra items before and after, and the
                                            // offsets all move by the same amount before the list
                                            // is applied and its snapshot reset.
                                            state.applyList(listState, true)
                                            ScreenUtils.resetToEmptyList(state.snapshotItems)
                                            return@l2
                                        }
                                    } else {
                                        if (Math.min(viewStart - firstI.offset, viewEnd - lastI.offset) > negShift) {
                                            listState.offsetFraction -= fractionOfSize
                                            listState.firstVisibleOffset -= negShift
                                            for (index in 0 until (items as List<*>).size) {
                                                ((items as List<*>)[index] as ListEntry).shift(negShift)
                                            }
                                            val headList = listState.extraItemsBefore
                                            for (index in 0 until headList.size) {
                                                (headList[index] as ListEntry).shift(negShift)
                                            }
                                            val tailList = listState.extraItemsAfter
                                            for (index in 0 until tailList.size) {
                                                (tailList[index] as ListEntry).shift(negShift)
                                            }
                                            if (!listState.canScrollForward && negShift > 0) {
                                                listState.canScrollForward = true
                                            }
                                            state.applyList(listState, true)
                                            ScreenUtils.resetToEmptyList(state.snapshotItems)
                                            return@l2
                                        }
                                    }
                                }
                            }
                        }
                        // Fallback and after a successful shift alike: the anchor's page offset
                        // advances by the shift in pages, and any pending signal is cancelled.
                        val anchorState = anchor.owner as FlingState
                        val anchorVal = anchor.pageOffset as MutableFloatState
                        // Example: a 50 px shift with a 200 px page adds 0.25; a page size of 0
                        // adds nothing.
                        val ratio = if (anchorState.pageSize() == 0) 0.0F else shift.toFloat() / anchorState.pageSize()
                        anchorVal.floatValue = anchorVal.floatValue + ratio
                        val signal = state.signal.value as SignalHolder?
                        if (signal != null) {
                            signal.cancel()
                        }
                    }
                    // When clamping cut the target, only the moved pixels are reported; otherwise
                    // the full input delta is returned as consumed.
                    deltaF = if (changed != 0) moved.toFloat() else deltaF
                }
                return deltaF
            }
            14 -> {
                val deltaF = (o as Number).toFloat()
                val state = (captured as ListScrollHolder).state
                // Example: a 240 px delta with 100 px pages rounds to 2 pages; the new index is
                // clamped by the state before being stored as the target page.
                val itemsPx = (if (state.pageSize() != 0) deltaF / state.pageSize() else 0.0F).roundToInt()
                val index = state.clampPage(state.pageIndex() + itemsPx)
                state.targetPage.intValue = index
                return Unit
            }
            15 -> {
                val state = o as MutableState<*>
                // Only snapshot-backed state is accepted; anything else throws
                // IllegalArgumentException.
                if (state !is SnapshotMutableState<*>) {
                    throw IllegalArgumentException("Failed requirement.")
                }
                val saved: Any?
                if (state.value != null) {
                    val saver = captured as StateSaver
                    val value = state.value!!
                    // A null value stays null; otherwise the saver's output is stored.
                    saved = saver.save(value)
                } else {
                    saved = null
                }
                val policy = state.policy as SnapshotMutationPolicy<Any?>
                // The new state reuses the original's mutation policy.
                return mutableStateOf(saved, policy)
            }
            16 -> {
                val validator = (captured as SaveableHolder).validator
                // With no validator every value is accepted.
                return validator?.check(o) ?: true
            }
            17 -> {
                val entry = o as Map.Entry<*, *>
                val key = entry.key
                val value = entry.value as DisposableSlot
                val holder = captured as CompositionHolder
                val index = holder.slotIds.indexOf(key)
                val removed: Boolean
                // Slots whose key appears among the first currentIndex slot ids are kept and false
                // is returned; all others are disposed and true is returned.
                if (index >= 0 && index < holder.currentIndex) {
                    removed = false
                } else {
                    value.dispose()
                    removed = true
                }
                return removed
            }
            18 -> {
                val change = o as EntryChange
                (captured as SignalHolder).addEntry(change)
                return Unit
            }
            19 -> {
                val intValue = (o as Number).toInt()
                return (captured as IntProvider).provide(intValue)
            }
            20 -> {
                val range = o as IntRange
                // The range is inclusive at both ends, as substring(IntRange) defines.
                return (captured as CharSequence).substring(range)
            }
            21 -> {
                val holder = captured as LockedHolder
                // The read store is created lazily on first use, saved on the snapshot and
                // registered under its scope while the lock is held, so that work and the record
                // call happen under one lock.
                synchronized(holder.lock) {
                    val snapshot = holder.snapshot!!
                    val key = snapshot.scope!!
                    val index = snapshot.token
                    var set = snapshot.reads
                    if (set == null) {
                        set = SetStore()
                        snapshot.reads = set
                        snapshot.readsByScope.put(key, set)
                    }
                    snapshot.record(o, index, key, set)
                }
                return Unit
            }
            22 -> {
                val record = o as OrderRecord
                val syncer = captured as OrderSyncer
                // Closed records are skipped entirely.
                if (record.isOpen()) {
                    // A dirty header is flushed before its positions are read.
                    if (record.header().dirty) {
                        record.flush()
                    }
                    for (entry in record.header().positions.entries as Set<Map.Entry<*, *>>) {
                        OrderSyncer.link(syncer, entry.key as LayoutKey, (entry.value as Number).toInt(), record.location())
                    }
                    // Walks the chain of locations after this record until it reaches the owner's
                    // location; a null next before that point throws NullPointerException.
                    var location: OrderLocation = record.location().next!!
                    while (location != (syncer.owner as OrderRecord).location()) {
                        for (key in syncer.positionsOf(location).keys as Set<LayoutKey>) {
                            OrderSyncer.link(syncer, key, syncer.positionOf(location, key), location)
                        }
                        location = location.next!!
                    }
                }
                return Unit
            }
            23 -> {
                (o as PropertyMap).set(JobKeys.handleKey, KeyEntry(InputKinds.Cursor, (captured as JobHolder).anchor(), 2, true))
                return Unit
            }
            24 -> {
                val values = (o as NodeList).values
                val listener = captured as SensorListener
                // Values are pushed only while the listener is attached; otherwise the call has no
                // effect.
                if (listener.isAttached()) {
                    ProductLookup.lookup(listener).update(listener, values)
                }
                return Unit
            }
            25 -> {
                var deltaF = (o as Number).toFloat()
                val state = captured as DragHandler
                // Both names refer to the same float state.
                val start = state.offset
                val start2 = state.offset
                val projected = start.floatValue + deltaF
                val limit = state.limit
                // Clamps the drag so the offset stays within 0 and the limit. Example: offset 80,
                // limit 100 and delta 30 give 20 and end at 100; offset 5 and delta -10 give -5
                // and end at 0.
                if (projected > limit.floatValue) {
                    deltaF = limit.floatValue - start2.floatValue
                } else if (projected < 0.0F) {
                    deltaF = -start2.floatValue
                }
                start2.floatValue += deltaF
                return deltaF
            }
            26 -> {
                val scope = o as DisposableEffectScope
                val holder = captured as ScrollRetain
                return DeviceSyncDisposable(12, holder)
            }
            27 -> {
                val result = Unit
                // The compare-and-set on the shared flag lets only the first call, from any
                // instance, send; trySend does not suspend and its result is ignored.
                if (OrderItem.sent.compareAndSet(false, true)) {
                    (captured as Channel<Unit>).trySend(result)
                }
                return result
            }
            28 -> {
                val context = o as RequestContext
                val serializer = captured as ServiceChatMessageDtoSerializer
                val header = context.details().header()
                val callback = serializer.callback
                // Nothing happens when no callback is set; the extra data is cast to ExtraData
                // before the call.
                callback?.invoke(header, context.details().extra as ExtraData)
                return Unit
            }
            else -> {
                // The fallback branch serves every index not matched above: release any pending
                // handle first so it is not kept after removal.
                val ref = o as ListenerRef
                val handle = ref.pending
                if (handle != null) {
                    ref.release(handle)
                    ref.pending = null
                }
                val tracker = captured as Tracker
                val store = tracker.refs
                val count = store.size
                // Linear search for the first stored reference equal to ref, giving -1 when none
                // matches or the store is empty.
                val index: Int = run search@{
                    if (count > 0) {
                        val items = store.content
                        var position = 0
                        do {
                            if ((items[position] as WeakReference<*>) == ref) {
                                return@search position
                            }
                        } while (++position < count)
                    }
                    -1
                }
                if (index >= 0) {
                    store.removeAt(index)
                }
                // onEmpty runs whenever the store is empty afterwards, even if ref was not found.
                if (store.isEmpty()) {
                    tracker.onEmpty.invoke()
                }
                return Unit
            }
        }
    }
}
