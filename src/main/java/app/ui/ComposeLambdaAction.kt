/*
 * Implements many small callbacks as one function object: kind chooses the branch, captureFirst
 * and captureSecond hold the values that branch closes over, and the invoke argument supplies the
 * per-call input. The branches cover window-insets listeners, touch dispatch, navigation options
 * and graph building, a time picker, swipe-to-dismiss, a JSON patch toggle, lazy list and grid
 * content, location lookup, shop and checkout state updates, map view creation and popup
 * positioning. Callers must pair each kind with captures of the types that branch casts to,
 * because a mismatch fails with ClassCastException only when invoke runs. Several branches return
 * a DisposeAction or EffectDisposer built over the same captures.
 */
package app.ui

import android.content.Context
import android.location.Location
import android.os.WorkSource
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TimePicker
import app.checkout.CheckoutComposables
import app.checkout.CheckoutUiState
import app.checkout.CheckoutViewModel
import app.data.ListState
import app.data.OrdersViewModel
import app.device.EditableField
import app.device.EffectController
import app.device.FieldChangeAction
import app.device.ItemKeyLambda
import app.device.ListRowLambda
import app.device.SectionCallbacks
import app.device.SectionLambda
import app.device.TextChangedAction
import app.device.TimeChangedListener
import app.effects.EffectDisposer
import app.effects.IntStates
import maps.MapKitState as MapKitInit
import app.model.CartItem
import app.model.SavedAddress
import app.model.ShopSelection
import app.orders.OrderComposables
import app.orders.OrderItemContent
import app.orders.OrderListContent
import app.orders.OrderNavLambdas
import app.orders.OrderRouteContent
import app.shop.CoordinateCallback
import app.shop.MapHolder
import app.shop.QuantityAction
import app.shop.ShopItemLambda
import app.shop.ShopUiState
import app.shop.ShopViewModel
import app.widgets.StatePairAction
import com.garvabex.app.R
import com.garvabex.app.data.device.DeviceDto
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.mapview.MapView
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInteropFilter
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupPositionProvider
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.ComposeNavigator
import com.google.android.gms.tasks.TaskCompletionSource
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

class ComposeLambdaAction(
    val kind: Int,
    val captureFirst: Any?,
    val captureSecond: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Fixes kind 5: swipe-to-dismiss for a device row.
     */
    constructor(onDismiss: Function1<*, *>, device: DeviceDto) : this(5, onDismiss, device)

    /**
     * Fixes kind 18: location lookup through the given client.
     */
    constructor(onLocation: Function2<*, *, *>, client: y9.a_2) : this(18, onLocation, client)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // Any kind not listed, including negative values, falls through to the else branch that
        // builds navigation section headers.
        return when (kind) {
            0 -> {
                val holder = captureFirst as WindowInsetsHolder
                val view = captureSecond as View
                val listener = holder.listener
                // Install the insets listener only for the first user of the holder
                if (holder.accessCount == 0) {
                    // The listener is installed only when accessCount is still 0; later callers
                    // just raise the count. An attached view has insets requested at once, and the
                    // listener is also registered for attach-state changes.
                    e4.s0_2.a
                    e4.h0_2.u(view, listener)
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    e4.s0_2.n(view, listener)
                }
                // The count rises on every call, so each caller adds one; the returned
                // DisposeAction of kind 0 gets the same holder and view.
                holder.accessCount++
                DisposeAction(0, holder, view)
            }
            1 -> {
                // The product id is sent to the view model as a CapturedValueUpdate with 2, and
                // the shared int state is set to 2 as well.
                val productId = o as String
                (captureFirst as ShopViewModel).updateState(c5.CapturedValueUpdate(productId, 2))
                IntStates.set(captureSecond as MutableIntState, 2)
                Unit
            }
            2 -> {
                val event = o as MotionEvent
                val filter = captureSecond as PointerInteropFilter
                // On ACTION_DOWN (actionMasked 0) the handler's Boolean is stored in state.b as 2
                // for true or 3 for false. Both paths throw if onTouchEvent was never set.
                if (event.actionMasked == 0) {
                    val state = captureFirst as androidx.compose.ui.input.pointer.PointerInputFilter
                    val handler = filter.a
                        ?: throw UninitializedPropertyAccessException("lateinit property onTouchEvent has not been initialized")
                    state.b = if (handler.invoke(event)) 2 else 3
                } else {
                    val handler = filter.a
                        ?: throw UninitializedPropertyAccessException("lateinit property onTouchEvent has not been initialized")
                    handler.invoke(event)
                }
                Unit
            }
            3 -> {
                val options = o as NavOptionsBuilder
                val controller = captureSecond as NavController
                val builder = options.a
                // These two builder fields are zeroed for every destination, whether or not it is
                // a NavGraph.
                builder.e = 0
                builder.f = 0
                val destination = captureFirst as NavDestination
                if (destination is NavGraph) {
                    // Only a NavGraph destination gets a pop-up target. Other destinations keep
                    // just the zeroed builder fields.
                    val iterator = c5.i0_2.b(destination).iterator()
                    // Pop up to the graph start unless the destination is already on top
                    do {
                        // The loop reads the current back-stack entry again on each step and stops
                        // without any pop-up setup once a candidate matches that entry's
                        // destination. Only when every candidate is exhausted does it set d from
                        // the graph through c5.l0_2.a and apply a PopUpToBuilder whose b is true.
                        // It throws if the controller has no graph yet.
                        if (!iterator.hasNext()) {
                            val graph = controller.c
                                ?: throw IllegalStateException("You must call setGraph() before calling getGraph()")
                            options.d = c5.l0_2.a(graph).f
                            options.f = false
                            val popUpTo = PopUpToBuilder()
                            popUpTo.b = true
                            options.f = popUpTo.a
                            options.g = popUpTo.b
                            break
                        }
                        val candidate = iterator.next()
                        val entry = controller.g.n()
                        val current: NavDestination? = entry?.b
                    } while (candidate != current?.b)
                }
                Unit
            }
            4 -> {
                val context = o as Context
                val hourState = captureFirst as MutableIntState
                val hour = hourState.e()
                val minuteState = captureSecond as MutableIntState
                val minute = minuteState.e()
                // Picker changes flow back through StatePairAction kind 7, which holds the same
                // hour and minute states read here.
                val onTimeChanged = StatePairAction(7, hourState, minuteState)
                val view = LayoutInflater.from(ContextThemeWrapper(context,
                        R.style.ThemeOverlay_FlowX_TimePicker)).inflate(R.layout.flowx_time_picker_spinner, null)
                val picker = view as TimePicker
                picker.setIs24HourView(true)
                // Hour and minute pass through zb.b_2.M with the bounds 0–23 and 0–59 before they
                // reach the picker, which is set to 24-hour display.
                picker.hour = zb.b_2.M(hour, 0, 23)
                picker.minute = zb.b_2.M(minute, 0, 59)
                picker.setOnTimeChangedListener(TimeChangedListener(onTimeChanged))
                ag.a_2.u(picker)
                picker
            }
            5 -> {
                val value = o as SwipeToDismissBoxValue
                // Only an end-to-start swipe calls the captured callback with the device; every
                // value, including that one, returns false.
                if (value == SwipeToDismissBoxValue.EndToStart) {
                    (captureFirst as (Any?) -> Any?).invoke(captureSecond as DeviceDto)
                }
                false
            }
            6 -> {
                // The toggle is written to the UI state first and then sent as a one-key JSON
                // object under "cartridgeLowPushEnabled" to the patch callback.
                val enabled = o as Boolean
                (captureSecond as MutableState<Any?>).setValue(enabled)
                val callback = captureFirst as PatchCallback
                val map: MutableMap<String, JsonElement> = LinkedHashMap()
                ug.i_2.a
                map.put("cartridgeLowPushEnabled", ug.o_2(enabled, false))
                callback.invoke(JsonObject(map))
                Unit
            }
            7 -> {
                // Passes the field's key along with the new text, so one FieldChangeAction can
                // serve many fields.
                val text = o as String
                (captureFirst as FieldChangeAction).invoke((captureSecond as EditableField).key, text)
                Unit
            }
            8 -> {
                val controller = captureFirst as EffectController
                // The controller starts only if the captured flag is true, but an EffectDisposer
                // of kind 3 is returned in both cases.
                if ((captureSecond as MutableState<Any?>).getValue() as Boolean) {
                    controller.start()
                }
                EffectDisposer(3, controller)
            }
            9 -> {
                val lineIndex = (o as Number).toInt()
                // The line's first item index comes from line.b, and each span's constraints come
                // from the resolver at the running start span. For a line starting at item 10 with
                // spans 2, 1 and 3, the pairs are (10, c(0,2)), (11, c(2,1)) and (12, c(3,3)).
                val line = (captureFirst as LazyGridSpanLayoutProvider).c(lineIndex)
                var itemIndex = line.b
                val spans = line.c as List<*>
                val result = ArrayList<Any?>(spans.size)
                val resolver = captureSecond as LazyGridMeasuredLineProvider
                val size = spans.size
                var startSpan = 0
                for (index in 0 until size) {
                    val span = (spans[index] as GridItemSpan).a.toInt()
                    val constraints = resolver.c(startSpan, span)
                    result.add(Pair(itemIndex, Constraints(constraints)))
                    itemIndex++
                    startSpan += span
                }
                result
            }
            10 -> {
                val controller = captureFirst as NavHostController
                val owner = captureSecond as LifecycleOwner
                val observer = controller.s
                // Nothing happens when the owner is unchanged. Otherwise the controller's observer
                // is removed from the previous owner's lifecycle, if there is one, and added to
                // the new owner's lifecycle.
                if (owner != controller.o) {
                    val previous = controller.o
                    if (previous != null) {
                        val lifecycle = previous.h()
                        if (lifecycle != null) {
                            lifecycle.k(observer)
                        }
                    }
                    controller.o = owner
                    owner.h().b(observer)
                }
                d5.r_2(0)
            }
            11 -> {
                // Only builds a DisposeAction of kind 3 over the state and navigator; no setup
                // runs here.
                DisposeAction(3, captureFirst as State<Any?>, captureSecond as ComposeNavigator)
            }
            12 -> {
                val scope = o as LazyListScope
                val items = (captureFirst as ListState).items
                val onClick = captureSecond as Function1<*, *>
                val size = items.size
                // Order rows take their keys and content types from ItemKeyLambda kinds 4 and 5
                // over the same list, and a footer item with no key is appended after them.
                val keyFactory = ItemKeyLambda(4, items)
                val typeFactory = ItemKeyLambda(5, items)
                val content = OrderListContent(items, onClick, 0)
                scope.z0(size, keyFactory, typeFactory, f1.a_2(content, true, -632812321))
                c0.j.y0(scope, null, OrderComposables.footer, 3)
                Unit
            }
            13 -> {
                val id = o as String
                // The int state is reset to 0 before navigating. An id of "42" gives
                // "order_detail/42", which matches the "order_detail/{orderId}" route registered
                // in branch 15.
                a2.g_2.S(captureSecond as MutableIntState, 0)
                (captureFirst as NavHostController).i("order_detail/" + id, OrderNavLambdas.detailNavOptions)
                Unit
            }
            14 -> {
                val scope = o as LazyListScope
                val groups = captureFirst as List<*>
                val callbacks = captureSecond as SectionCallbacks
                // Groups with no rows get no header. Header keys are built from "hdr_" and the
                // title, so titles must differ, because lazy list keys must be unique.
                for (group in groups) {
                    val pair = group as Pair<*, *>
                    val title = pair.first as String
                    val rows = pair.second as List<*>
                    if (rows.isNotEmpty()) {
                        val key = ee.t_2.t("hdr_", title)
                        val content = SectionLambda(title, rows, callbacks, 15)
                        c0.j.y0(scope, key, f1.a_2(content, true, -1655692638), 2)
                    }
                }
                Unit
            }
            15 -> {
                val builder = o as NavGraphBuilder
                val viewModel = captureFirst as OrdersViewModel
                val navController = captureSecond as NavHostController
                // Registers three routes in a fixed order: the list, the detail screen and the
                // chat screen. The last two each declare an orderId argument, and all three share
                // the same view model and controller.
                val listScreen = OrderRouteContent(viewModel, navController, 0)
                ag.a_2.z(builder, "orders_list", null, null, null, null, null, f1.a_2(listScreen, true, 1528979696), 126)
                val detailArguments = c6.f_2.i0(a.a_2.c0("orderId", OrderNavLambdas.detailArgument))
                val detailScreen = OrderRouteContent(viewModel, navController, 1)
                ag.a_2.z(builder, "order_detail/{orderId}", detailArguments, null, null, null, null,
                        f1.a_2(detailScreen, true, -943252519), 124)
                val chatArguments = c6.f_2.i0(a.a_2.c0("orderId", OrderNavLambdas.chatArgument))
                val chatScreen = OrderRouteContent(viewModel, navController, 2)
                ag.a_2.z(builder, "order_chat/{orderId}", chatArguments, null, null, null, null,
                        f1.a_2(chatScreen, true, 206579768), 124)
                Unit
            }
            16 -> {
                val state = captureFirst as e0.z0_2
                val items = state.c
                val key = captureSecond
                // The key is removed from state.c immediately, and the returned DisposeAction of
                // kind 4 is built from the same state and key.
                items.remove(key)
                DisposeAction(4, state, key)
            }
            17 -> {
                val quantity = (o as Number).toInt()
                // Quantities below 1 are ignored, so a step down from 1 never reaches the action.
                if (quantity >= 1) {
                    (captureFirst as QuantityAction).invoke((captureSecond as CartItem).id, quantity)
                }
                Unit
            }
            18 -> {
                val location = o as Location?
                val onLocation = captureFirst
                // A known last location goes straight to the callback as latitude and longitude.
                if (location != null) {
                    (onLocation as (Any?, Any?) -> Any?).invoke(location.latitude, location.longitude)
                } else {
                    // No last known location: request a fresh one
                    val tokenSource = wc.c_2(18)
                    val client: j9.h_2 = captureSecond as y9.a_2
                    ba.m_2.a(102)
                    val request = ba.c_2(10000L, 0, 102, Long.MAX_VALUE, false, 0, WorkSource(null as WorkSource?), null)
                    l9.x_2.a("cancellationToken may not be already canceled", !tokenSource.b.f())
                    val callBuilder = bb.g_2.b()
                    callBuilder.d = c6.t_2(17, request, tokenSource)
                    callBuilder.c = 2415
                    val task = client.c(0, callBuilder.a())
                    // The client's task result is copied into a TaskCompletionSource tied to the
                    // same token, and CoordinateCallback then passes the coordinates to the same
                    // onLocation callback.
                    val completion = TaskCompletionSource<Any?>(tokenSource)
                    val listener = fa.p_2(completion)
                    val executor = fa.k.a
                    task.j(executor, listener)
                    val resultTask = completion.a
                    val onResult = CoordinateCallback(onLocation as (Any?, Any?) -> Any?, 0)
                    val resultListener = bh.a_2(6, onResult)
                    resultTask.c(executor, resultListener)
                }
                Unit
            }
            19 -> {
                // The text state is updated before the callback runs, so the callback sees the new
                // value already in place.
                val value = o as String
                (captureSecond as MutableState<Any?>).setValue(value)
                (captureFirst as TextChangedAction).invoke(value)
                Unit
            }
            20 -> {
                val state = o as ShopUiState
                // Returns a copy of state with the view model's items (through mf.p_2.p1 with 5)
                // and the captured list; the view model itself is not updated here.
                ShopUiState.copyWith(state, false, null, null, mf.p_2.p1((captureFirst as ShopViewModel).items.c() as Iterable<*>, 5), null,
                        captureSecond as List<*>, false, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, 4194199)
            }
            21 -> {
                val state = o as ShopUiState
                // Returns a copy of state carrying the captured selection (which may be null) and
                // the captured list.
                ShopUiState.copyWith(state, false, null, null, null, null, null, false, null, null, null, null, null, null,
                        null, null, captureFirst as ShopSelection?, captureSecond as List<*>, null, null, null, 4095999)
            }
            22 -> {
                val state = o as ShopUiState
                // Returns a copy of state with the two captured nullable coordinates.
                ShopUiState.copyWith(state, false, null, null, null, null, null, false, null, null, null, null, null,
                        captureFirst as Double?, captureSecond as Double?, null, null, null, null, null, null, 4182015)
            }
            23 -> {
                val context = o as Context
                // Initialise MapKit once per process
                if (!MapKitInit.initialized) {
                    // A double-checked lock: the flag is tested again inside the lock, so
                    // concurrent first calls initialise MapKit only once per process.
                    synchronized(MapKitInit.lock) {
                        if (!MapKitInit.initialized) {
                            MapKitFactory.setApiKey("YOUR_MAPKIT_API_KEY")
                            MapKitFactory.initialize(context.applicationContext)
                            MapKitInit.initialized = true
                        }
                    }
                }
                // A new MapView is created on every call and stored in both the captured state and
                // the holder, so both always refer to the latest view.
                val view = MapView(context)
                val holder = captureFirst as MapHolder
                (captureSecond as MutableState<Any?>).setValue(view)
                holder.mapView = view
                view
            }
            24 -> {
                // The node's modifier becomes the incoming modifier combined with the captured one
                // through g.
                val modifier = o as Modifier
                (captureFirst as LayoutNode).Z(modifier.g(captureSecond as Modifier))
                Unit
            }
            25 -> {
                val popup = captureFirst as PopupLayout
                popup.setPositionProvider(captureSecond as PopupPositionProvider)
                // The position provider must be set before popup.n() runs; the branch returns
                // h3.e_2().
                popup.n()
                h3.e_2()
            }
            26 -> {
                val scope = o as LazyListScope
                val items = captureFirst as List<*>
                // The empty placeholder appears only when the list is empty and not loading; the
                // item block is still added, with a size of 0 in that case.
                if (items.isEmpty() && !(captureSecond as CheckoutUiState).isLoading) {
                    c0.j.y0(scope, null, CheckoutComposables.emptyList, 3)
                }
                val size = items.size
                val keyFactory = ShopItemLambda(10, items)
                val typeFactory = ShopItemLambda(11, items)
                val content = OrderItemContent(1, items)
                scope.z0(size, keyFactory, typeFactory, f1.a_2(content, true, -632812321))
                Unit
            }
            27 -> {
                val scope = o as LazyListScope
                val items = captureFirst as List<*>
                val onItem = captureSecond as ComposeLambdaAction
                val size = items.size
                val keyFactory = ShopItemLambda(12, items)
                val typeFactory = ShopItemLambda(13, items)
                // Each row receives the captured ComposeLambdaAction as its item callback, with
                // keys and types from ShopItemLambda kinds 12 and 13.
                val content = ListRowLambda(5, items, onItem)
                scope.z0(size, keyFactory, typeFactory, f1.a_2(content, true, -632812321))
                Unit
            }
            28 -> {
                val address = o as SavedAddress
                val viewModel = captureFirst as CheckoutViewModel
                val addressId = address.id
                var match: Any? = null
                // The address is looked up again by id in the current state, so the stored entry
                // is used rather than the one passed in.
                for (candidate in viewModel.state().addresses) {
                    if (candidate.id == addressId) {
                        match = candidate
                        break
                    }
                }
                // When a match exists, its title and id are written into the checkout state.
                // Whether or not one matches, the captured flag is then set to false.
                val selected = match as SavedAddress?
                if (selected != null) {
                    viewModel.setState(CheckoutUiState.copyWith(viewModel.state(), false, null, false, null, null, null, null, null, null, null, null, null,
                            selected.title, false, null, null, addressId, null, null, null, null, null, null, false, null, false,
                            false, null, null, null, null, null, null, null, false, false, null, -69633, 63))
                }
                (captureSecond as MutableState<Any?>).setValue(false)
                Unit
            }
            else -> {
                // Like branch 14, but every group gets a header, even one with no rows, keyed by
                // "header_" and the title, and each header's content receives the nav controller.
                val scope = o as LazyListScope
                val groups = captureFirst as kotlin.collections.List<Any?>
                val navController = captureSecond as NavHostController
                for (group in groups) {
                    val pair = group as Pair<*, *>
                    val title = pair.first as String
                    val rows = pair.second as List<*>
                    val key = ee.t_2.t("header_", title)
                    val content = SectionLambda(title, rows, navController, 21)
                    c0.j.y0(scope, key, f1.a_2(content, true, -902964694), 2)
                }
                Unit
            }
        }
    }
}
