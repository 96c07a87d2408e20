/*
 * Runs many unrelated suspend tasks from one class and picks the task by caseId: valve pairing and
 * device polling, tab navigation from push and deep-link events, loading data into view models,
 * image requests, and popup, cursor and text-input work for Compose. Each instance holds two
 * untyped operands, first and second, and each case casts them to the types it expects. Callers
 * invoke an instance as a suspend function. invoke builds a fresh copy through create, which may
 * swap first for the invoke argument, and then runs invokeSuspend on that copy. Most cases return
 * Unit; cases 8, 14, 15 and 18 return a result.
 */
package app.device.control

import android.content.Context
import android.view.View
import com.garvabex.app.R
import app.data.network.AuthApi
import app.data.network.RefreshRequest
import app.device.ui.DeviceDetailViewModel
import app.device.ui.HistoryViewModel
import app.device.ui.PairingPhase
import app.device.ui.TdsHistoryUiState
import app.device.ui.ValvePairingViewModel
import app.device.ui.state
import app.device.ui.PageViewModel as ValvesViewModel
import app.di.ServiceFactory
import app.home.HomeViewModel
import app.marketplace.MarketplaceViewModel
import app.navigation.selectTab
import app.order.OrdersViewModel
import app.push.DeepLinkEvents
import app.push.NotificationEvents
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.relocation.BringIntoViewParent
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl
import androidx.compose.foundation.text.input.internal.LegacyAdaptingPlatformTextInputModifierNode
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.AndroidPlatformTextInputSession
import androidx.compose.ui.text.input.TextInputSession
import androidx.compose.ui.window.PopupLayout
import androidx.navigation.NavHostController
import coil.ImageLoader
import coil.compose.AsyncImagePainter
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.size.Precision
import coil.size.Scale
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The operands are typed Any? and cast inside each case. If an operand has the wrong type for its
 * caseId, the task fails with ClassCastException when that case runs, not when the instance is
 * built.
 */
@Suppress("UNCHECKED_CAST")
class DeviceTaskCoroutine(private val caseId: Int, private val label: Int, private val first: Any?, private val second: Any?) : suspend (Any?) -> Any? {

    /**
     * Builds the case-4 task. label carries the request id, and case 4 compares it with the view
     * model's current requestId.
     */
    constructor(label: Int, viewModel: HistoryViewModel, error: Exception) : this(4, label, viewModel, error)

    /**
     * label is fixed at 0 here, so label only matters for case 4, which uses the constructor
     * above.
     */
    constructor(first: Any?, second: Any?, caseId: Int) : this(caseId, 0, first, second)

    /**
     * first starts as null. Case 5 reads only second, and create uses this form for it.
     */
    constructor(second: Any?, caseId: Int) : this(caseId, 0, null, second)

    companion object {
        @JvmStatic
        fun openScreen(selectedTab: MutableIntState, screen: String) {
            val tab = when (screen) {
                "cart" -> 3
                "service" -> 1
                "profile" -> 4
                "marketplace" -> 2
                "none" -> null
                else -> 0
            }
            tab?.let { selectTab(selectedTab, it) }
        }
    }

    suspend fun invokeSuspend(): Any? {
        when (this.caseId) {
            0 -> {
                // The list is created fresh on every run, so interactions collected by an earlier
                // run are not carried over.
                val interactions = ArrayList<Any?>()
                (this.first as InteractionSource).a().collect(a0.f_2(0, interactions, this.second as MutableState<Any?>))
            }
            1 -> {
                val selectedTab = this.second as MutableIntState
                // A screen saved in preferences is handled once, at start, before live
                // notification events are collected.
                val prefs = (this.first as Context).applicationContext.getSharedPreferences("flowx_push_nav", Context.MODE_PRIVATE)
                val screen = prefs.getString("pending_admin_broadcast_screen", null)?.trim()?.lowercase()
                if (!screen.isNullOrEmpty()) {
                    // The key is removed before navigating, so the same pending screen does not
                    // open again on a later start.
                    prefs.edit().remove("pending_admin_broadcast_screen").apply()
                    openScreen(selectedTab, screen)
                }
                // Keeps collecting until the coroutine is cancelled. collectLatest drops an
                // unfinished handler when a newer screen name arrives.
                NotificationEvents.flow.collectLatest { openScreen(selectedTab, it) }
            }
            2 -> {
                val id = this.second as String
                val vm = this.first as DeviceDetailViewModel
                // Re-check the device one minute later
                delay(60000L)
                // The device and its pending status are read after the delay. A device that was
                // removed or is no longer pending in the meantime causes no timeout.
                val device = vm.state.devices.firstOrNull { it.id == id }
                if (device != null && vm.state.pendingDeviceIds.contains(id)) {
                    val live = device.valve
                    // A timeout applies only to valve-type devices that still have no valve data
                    // or are offline. For example, a valve that reports online with valve data is
                    // left alone.
                    if ((live == null || !device.isOnline) && device.type == "valve") {
                        vm.onPairingTimeout(device)
                    }
                }
            }
            3 -> {
                val vm = this.second as ValvesViewModel
                val repository = vm.repository
                // The refresh result is discarded, and the list is then fetched straight from the
                // remote source.
                runCatching { repository.devices.refresh() }
                // A failed refresh is ignored. A failed fetch keeps the valves and shows the error.
                val devices = runCatching { repository.devices.remote.getDevices() }.getOrElse { e ->
                    vm._state.update { it.copy(error = e.message ?: "Не удалось загрузить устройства") }
                    // This returns from invokeSuspend, so the valve list in the state stays as it
                    // was.
                    return Unit
                }
                // Only devices whose type is "valve" replace the state's valves. Other device
                // types are dropped from this list.
                val valves = devices.filter { it.type == "valve" }
                vm._state.update { it.copy(valves = valves) }
            }
            4 -> {
                val vm = this.first as HistoryViewModel
                // Only the latest request may report its error
                if (label == vm.requestId) {
                    vm._state.value = TdsHistoryUiState(error = (this.second as Exception).message ?: "Не удалось загрузить историю TDS")
                }
            }
            5 -> {
                val vm = this.second as ValvePairingViewModel
                // The delays add up, so the status checks run at about 0, 5, 20 and 50 seconds
                // after start. The loop stops early once the device is marked found.
                for (delayMs in listOf(0L, 5000L, 15000L, 30000L)) {
                    delay(delayMs)
                    if (vm._state.value.isDeviceFound) {
                        return Unit
                    }
                    vm.checkStatus()
                }
            }
            6 -> {
                val scope = this.first as CoroutineScope
                // Polls once per second while the given scope is active. first is the scope passed
                // to invoke, which create puts in place of the original first.
                while (scope.isActive) {
                    val vm = this.second as ValvePairingViewModel
                    val expectedName = "FlowX_Valve_" + vm.code
                    val repository = vm.repository
                    val names = repository.ble.scannedDevices.value.mapNotNull { repository.ble.deviceName(it) }
                    // The list keeps only advertised names with the expected prefix, with
                    // duplicates removed, and is shown as nearby devices.
                    val nearby = names.filter { it.startsWith("FlowX") }.distinct()
                    val found = nearby.any { it == expectedName }
                    val connected = repository.ble.isConnected.value
                    // A connectedAt of zero or less means no connection time is known, so elapsed
                    // counts as 0 and the not-found hint stays off.
                    val elapsed = if (vm.connectedAt <= 0L) 0L else System.currentTimeMillis() - vm.connectedAt
                    // For example, a link connected 2000 ms ago gives false here. After 3500 ms,
                    // if the expected name is still not seen, the hint is shown.
                    val connectedLongEnough = connected && elapsed >= 3500L
                    vm._state.update { state ->
                        val status = if (found && state.isConnected) {
                            "Устройство подключено"
                        } else if (found) {
                            "Устройство найдено: $expectedName"
                        } else {
                            "Поиск устройства…"
                        }
                        var phase = state.phase
                        // A locked phase keeps its value, while the status text, nearby list and
                        // found flag still update on every tick. When unlocked, finding the device
                        // wins over just being connected, and with neither the phase stays as it
                        // was.
                        if (!state.isPhaseLocked) {
                            if (found) {
                                phase = PairingPhase.DEVICE_FOUND
                            } else if (connected) {
                                phase = PairingPhase.SCANNING
                            }
                        }
                        state.copy(
                            phase = phase,
                            statusMessage = status,
                            nearbyDevices = nearby,
                            isDeviceFound = found,
                            showNotFoundHint = !found && connectedLongEnough
                        )
                    }
                    delay(1000L)
                }
            }
            7 -> {
                // Each deep link is handled with the navigation controller and the selected-tab
                // state. A newer link cancels the handling of one still in progress.
                DeepLinkEvents.links.collectLatest(b8.ValueSuspendBlock(this.first as NavHostController, this.second as MutableIntState, null, 10) as suspend (Any?) -> Unit)
            }
            8 -> {
                // The search text in second goes to the repository with no category filter, and
                // the product list is returned to the caller.
                return (this.first as MarketplaceViewModel).repository.getProducts(category = null, query = this.second as String)
            }
            9 -> {
                w6.a_2.c(this.first as PointerInputScope, f0.h_2(this.second as PagerState, null, 0))
            }
            10 -> {
                // Runs the case-9 task inside a child scope. Its first is the value given to
                // invoke, because create replaces first for case 10.
                coroutineScope { DeviceTaskCoroutine(this@DeviceTaskCoroutine.first, second, 9).invoke(this) }
            }
            11 -> {
                val node = this.first as BringIntoViewResponderNode
                // Nothing happens unless both checks pass and a parent is found to pass the
                // request to.
                if (node.m) {
                    var responder: BringIntoViewParent? = null
                    if (node.a.m) {
                        responder = i2.f_2.j(node, BringIntoViewResponderNode.p) as BringIntoViewParent? ?: g0.g_2(node)
                    }
                    if (responder != null) {
                        responder.j0(i2.f_2.u(node), this.second as e8.b2_2)
                    }
                }
            }
            12 -> {
                val vm = this.second as OrdersViewModel
                // Both outcomes clear the loading flag. On failure the previous orders stay in
                // place, and only the error is set.
                val result = runCatching { vm.repository.getOrders() }
                result.onSuccess { orders ->
                    vm._orders.value = orders
                    vm._isLoading.value = false
                }
                result.onFailure { error ->
                    vm._error.value = error.message ?: "Не удалось загрузить заказы"
                    vm._isLoading.value = false
                }
            }
            13 -> {
                val scope = this.first as CoroutineScope
                while (scope.isActive) {
                    // A context element of that key makes this loop throw instead of tracking the
                    // popup.
                    if (coroutineContext[j2.f2.a] != null) {
                        throw ClassCastException()
                    }
                    x0.d_2.K(coroutineContext).r(h3.b_2.g)
                    // Re-position when the anchor view moved on screen
                    val popup = this.second as PopupLayout
                    // The location array is reused. Its old coordinates are copied out before
                    // getLocationOnScreen overwrites it, so a change can be detected.
                    val location = popup.A
                    val oldX = location[0]
                    val oldY = location[1]
                    popup.l.getLocationOnScreen(location)
                    // Repositioning runs only when the anchor actually moved. For example, going
                    // from (10, 200) to (10, 180) triggers it.
                    if (oldX != location[0] || oldY != location[1]) {
                        popup.l()
                    }
                }
            }
            14 -> {
                // Returns the loader's result for the given request to the caller.
                return h6.m_2.a(this.first as ImageLoader, this.second as ImageRequest, 1)
            }
            15 -> {
                // Any failure, including a failure to build the API, gives null instead of
                // throwing. The caller must treat null as a failed token refresh.
                return runCatching {
                    val api = (this.first as ServiceFactory).invoke()
                    api.refreshToken(RefreshRequest(this.second as String))
                }.getOrNull()
            }
            16 -> {
                val vm = this.second as HomeViewModel
                val repository = vm.serviceRepository
                // The two requests are independent, so a failure in one does not stop the other.
                // Each update reads the current state again, so the second update keeps the
                // filters set by the first.
                runCatching { repository.api.getFilters() }.onSuccess { list ->
                    vm.updateState(vm.currentState().copy(filters = list))
                }
                runCatching { repository.api.getServicePreferences() }.onSuccess { response ->
                    vm.updateState(vm.currentState().copy(servicePreferences = response))
                }
            }
            17 -> {
                val id = this.second as String
                val vm = this.first as HomeViewModel
                // Waits 1.5 seconds and refreshes only if the same device is still selected. Rapid
                // switching between devices therefore refreshes only the last one chosen.
                delay(1500L)
                if (vm.currentState().selectedDeviceId == id) {
                    vm.refreshDevice(id)
                }
            }
            18 -> {
                val painter = this.second as AsyncImagePainter
                val request = this.first as ImageRequest
                val imageLoader = painter.r.value as ImageLoader
                val builder = s6.i_2.a(request)
                builder.d = i6.j(painter)
                builder.o = null
                builder.p = null
                builder.q = null
                val defined = request.y
                // When the request's own settings leave these values null, the builder takes them
                // from the painter.
                if (defined.a == null) {
                    builder.m = i6.j(painter)
                    builder.o = null
                    builder.p = null
                    builder.q = null
                }
                if (defined.b == null) {
                    val contentScale = painter.m
                    // Two content scales map to Scale.FIT, and any other content scale maps to
                    // Scale.FILL.
                    builder.n = if (contentScale == g2.n_2.c || contentScale == g2.n_2.d) Scale.FIT else Scale.FILL
                }
                // Precision is kept only when the request asked for EXACT; otherwise it is relaxed
                // to INEXACT.
                if (defined.d != Precision.EXACT) {
                    builder.e = Precision.INEXACT
                }
                val updated = builder.a()
                // The updated request runs in a child scope, and its outcome is turned into a
                // painter state. An error without a drawable produces an Error state with no
                // painter.
                val result = coroutineScope(b8.FetchBlock(updated, imageLoader, null, 15) as suspend CoroutineScope.() -> Any?) as ImageResult
                return when (result) {
                    is SuccessResult -> AsyncImagePainter.State.Success(painter.j(result.a), result)
                    is ErrorResult -> {
                        val drawable = result.a
                        AsyncImagePainter.State.Error(if (drawable != null) painter.j(drawable) else null, result)
                    }
                }
            }
            19 -> {
                y.w1_2.d(this.first as PointerInputScope, null, j0.k(this.second as TextFieldSelectionManager, 1), 7)
            }
            20 -> {
                val scope = this.first as j2.g2_2
                val session = this.second as AndroidPlatformTextInputSession
                // Never resumes normally. The session stays active until the coroutine is
                // cancelled, and then the cancellation handler runs with the scope and session.
                suspendCancellableCoroutine<Nothing> { continuation ->
                    val service = session.b
                    val input = service.a
                    input.c()
                    service.b.set(TextInputSession(service, input))
                    continuation.invokeOnCancellation(j0.e_2(8, scope, session) as (Throwable?) -> Unit)
                }
            }
            21 -> {
                val recomposer = this.first as Recomposer
                val view = this.second as View
                // Waits until the first value from the recomposer's flow passes the predicate.
                try {
                    recomposer.r.first(lg.c0_2(2, 1, null) as suspend (Any?) -> Boolean)
                } finally {
                    // The tag is cleared only when it still points at this recomposer, so one set
                    // later by another composition is kept.
                    if (j2.b4_2.b(view) === recomposer) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                }
            }
            22 -> {
                (this.first as Flow<Any?>).collect(app.device.sync.CallbackAdapter(1, this.second as j2.k2))
            }
            23 -> {
                w6.a_2.c(this.first as PointerInputScope, f0.h_2(this.second as AndroidEdgeEffectOverscrollEffect, null, 1))
            }
            24 -> {
                x0.d_2.K(coroutineContext).r(e8.w1_2(4, l0.a_2.f))
                // Returns early, with nothing collected, when the adapter supplies no event flow.
                val events = (this.first as LegacyPlatformTextInputServiceAdapter).i() ?: return Unit
                events.collect(app.device.sync.CallbackAdapter(2, this.second as InputMethodManagerImpl))
            }
            25 -> {
                val cursor = this.second as CursorAnimationState
                val previousJob = this.first as Job?
                if (previousJob != null) {
                    previousJob.cancel(null)
                    previousJob.join()
                }
                // Blink until cancelled, then leave it hidden
                try {
                    // Shows the cursor for 500 ms and hides it for 500 ms, which makes one blink
                    // per second until cancelled.
                    while (true) {
                        cursor.b.h(1.0f)
                        delay(500L)
                        cursor.b.h(0.0f)
                        delay(500L)
                    }
                } finally {
                    // Runs on cancellation too, so the cursor ends hidden.
                    cursor.b.h(0.0f)
                }
            }
            26 -> {
                j2.p2_2.a(this.first as LegacyAdaptingPlatformTextInputModifierNode, this.second as c8.w5_2)
            }
            // Cases 27 and 28 hand their operands to the helpers below.
            27 -> return runSuspend()
            28 -> return runFlowSuspend()
            else -> {
                (this.second as FlowCollector<Any?>).emit(this.first)
            }
        }
        return Unit
    }

    fun create(value: Any?): DeviceTaskCoroutine {
        // For the listed cases, the invoke argument replaces first. Case 4 keeps its label. Case 5
        // drops first. All other cases copy both operands and reset label to 0.
        return when (caseId) {
            3, 6, 10, 12, 13, 16, 18, 20, 23, 27, 28, 29 -> DeviceTaskCoroutine(value, second, caseId)
            4 -> DeviceTaskCoroutine(4, label, first, second)
            5 -> DeviceTaskCoroutine(second, caseId)
            else -> DeviceTaskCoroutine(first, second, caseId)
        }
    }

    override suspend fun invoke(value: Any?): Any? {
        // The receiver is never run itself. Each call runs on a new copy, so one instance can be
        // invoked many times.
        return create(value).invokeSuspend()
    }

    private suspend fun runSuspend(): Any? {
        (this.second as Flow<Any?>).b(this.first as ProducerScope<Any?>)
        return Unit
    }

    private suspend fun runFlowSuspend(): Any? {
        (this.second as Flow<Any?>).g(this.first as FlowCollector<Any?>)
        return Unit
    }
}
