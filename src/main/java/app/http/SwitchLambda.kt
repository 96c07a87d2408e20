/*
 * Packs many unrelated no-argument actions into one Function0 class, choosing the action by an
 * integer variant. Each variant casts the single receiver to the type it expects. A receiver that
 * does not match its variant fails with ClassCastException when invoked. Some variants return a
 * value: a list, a float, a boolean or a library result. Others change view-model or layout state
 * and return Unit. State is only read or mutated through the receiver, apart from the shared
 * ProductEvents stream and the coroutines some variants launch.
 */
package app.http

import app.device.control.SuspendLambdaGroup
import androidx.lifecycle.viewModelScope
import app.device.ui.DeviceActionHandler
import app.device.ui.container
import app.device.ui.DeviceDetailViewModel
import app.device.ui.DeviceOnlineWatcher
import app.device.ui.NavigationLambda
import app.device.ui.PageViewModel
import app.device.ui.SetupPhase
import app.device.ui.WifiSetupViewModel
import help.HelpConfigResponse
import app.chat.DispatchLambda
import app.checkout.OrderDetailDto
import app.marketplace.ProductHolder
import f8.OpenProductEvent
import f8.ProductEvents
import app.about.ProfileViewModel
import chat.ChatEventLambda
import app.resin.ResinCalculation
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.push.NotificationInbox
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollNode
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.modifier.ModifierLocal
import androidx.compose.ui.modifier.ModifierLocalManager
import androidx.compose.ui.node.BackwardsCompatNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LayoutNodeLayoutDelegate
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.compose.ui.window.PopupLayout
import androidx.navigation.NavController
import androidx.navigation.NavInflater
import androidx.room.SharedSQLiteStatement
import okhttp3.internal.connection.RealConnection

class SwitchLambda(@JvmField val variant: Int, @JvmField val receiver: Any?) : Function0<Any?> {
    /**
     * Wraps a plain Function0 as variant 0, so its List result is passed through with an
     * empty-list fallback.
     */
    constructor(pc: Function0<*>) : this(0, pc)

    override fun invoke(): Any? = when (variant) {
        // A SSLPeerUnverifiedException thrown by the wrapped call is swallowed, and the caller
        // gets an empty list. Any other exception, or a non-List result, still propagates.
        0 -> try {
            (receiver as Function0<*>)() as List<*>
        } catch (e: SSLPeerUnverifiedException) {
            emptyList<Any>()
        }
        1 -> (receiver as NestedScrollDispatcher).c
        2 -> (receiver as NestedScrollNode).K0()
        3 -> {
            val span = receiver as ShaderBrushSpan
            // Calls span.a.b only when the current value passes both checks; otherwise returns
            // null, so callers must handle a missing result.
            if (span.c.value.a != 9205357640488583168L && !Size.e(span.c.value.a)) span.a.b(span.c.value.a) else null
        }
        4 -> {
            receiver as NavController
            NavInflater(receiver.context, receiver.navigatorProvider)
        }
        // Mode 0 is Context.MODE_PRIVATE, so the preferences file is private to the app.
        5 -> (receiver as DeviceDetailViewModel).container.appContext.getSharedPreferences("flowx_total_volume", 0)
        6 -> {
            val vm = receiver as PageViewModel
            val st = vm.state.value as app.device.ui.FilterSetupUiState
            // Advances the filter wizard only after validation. Step 0 needs a filter function.
            // Step 1 checks, in order, housing type, cartridge id and a positive capacity, and
            // stops at the first error. Capacity "0" or "abc" gives an error, while "12.5" moves
            // to step 2. Any other step does nothing.
            when (st.step) {
                0 -> if (st.filterFunction == null) vm.mutableState.update { (it as app.device.ui.FilterSetupUiState).copy(error = "Выберите функцию фильтра") } else vm.mutableState.update { (it as app.device.ui.FilterSetupUiState).copy(step = 1, error = null) }
                1 -> {
                    val cap = st.capacityLiters.toDoubleOrNull()
                    when {
                        st.housingType == null -> vm.mutableState.update { (it as app.device.ui.FilterSetupUiState).copy(error = "Выберите тип фильтра") }
                        st.cartridgeId.isNullOrBlank() -> vm.mutableState.update { (it as app.device.ui.FilterSetupUiState).copy(error = "Выберите картридж") }
                        cap == null || cap <= 0.0 -> vm.mutableState.update { (it as app.device.ui.FilterSetupUiState).copy(error = "Введите ресурс картриджа в литрах") }
                        else -> vm.mutableState.update { (it as app.device.ui.FilterSetupUiState).copy(step = 2, error = null) }
                    }
                }
            }
            Unit
        }
        7 -> {
            (receiver as NavigationLambda).invoke()
            Unit
        }
        8 -> (receiver as ResinCalculation).totalDegradation.toFloat()
        9 -> {
            val productId = (receiver as ProductHolder).product.id
            // The Boolean from tryEmit is discarded, so an emission that is not accepted is not
            // retried.
            ProductEvents.events.tryEmit(OpenProductEvent(productId))
            Unit
        }
        10 -> {
            (receiver as DeviceActionHandler).invoke()
            Unit
        }
        11 -> {
            val vm = receiver as WifiSetupViewModel
            val ui = vm.uiState.value
            // A busy UI ignores the action entirely. From Android S onward the check uses
            // BLUETOOTH_SCAN; below S it uses ACCESS_FINE_LOCATION.
            if (!ui.isBusy) {
                val perm = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) s3.f_2.a(vm.appContext, android.Manifest.permission.BLUETOOTH_SCAN) == android.content.pm.PackageManager.PERMISSION_GRANTED else s3.f_2.a(vm.appContext, android.Manifest.permission.ACCESS_FINE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED
                if (!perm) vm.uiState.update { it.copy(statusText = "Нет разрешения на BLE-сканирование", error = "Нужны разрешения Bluetooth и (для SSID) местоположения.") } else {
                    // Resets the attempt counter and start time, then resets the client and
                    // disconnects any live connection, before the state shows SCANNING with an
                    // empty device list.
                    vm.attempts = 0
                    vm.scanStartedAt = System.currentTimeMillis()
                    vm.deviceBridge.client().reset()
                    if (vm.deviceBridge.client().connection.isConnected.value) vm.deviceBridge.client().disconnect()
                    vm.uiState.update { it.copy(phase = SetupPhase.SCANNING, statusText = "Поиск устройства…", foundDevices = emptyList(), isDeviceFound = false, isDeviceConnected = false, error = null) }
                    // The previous scan job is cancelled before the new one replaces it in bleJob.
                    // The DeviceOnlineWatcher coroutine is not stored, so later calls do not
                    // cancel it.
                    vm.bleJob?.cancel()
                    vm.bleJob = vm.viewModelScope.launch(block = SuspendLambdaGroup(vm, null, 5))
                    vm.viewModelScope.launch(block = DeviceOnlineWatcher(3, vm))
                }
            }
            Unit
        }
        // The nullable cast lets a null receiver through to e0.z0_2.
        12 -> e0.z0_2(receiver as SaveableStateRegistry?, emptyMap())
        13 -> {
            // Throws NullPointerException if e is null. Mapping each element to X509Certificate
            // throws ClassCastException for any other certificate type.
            val handshake = (receiver as RealConnection).e!!
            (handshake.a() as Iterable<*>).map { it as X509Certificate }
        }
        14 -> {
            val h = receiver as g1.a_2
            val saver = h.a
            // Requires d to be set before calling saver.e; a null d throws with this message.
            val value = h.d ?: throw IllegalArgumentException("Value should be initialized")
            saver.e(h, value)
        }
        15 -> {
            val w = (receiver as SubcomposeLayoutState).a()
            val ldi = w.a
            val ownerTick = (ldi.p() as MutableList<Any?>).a.c
            // Only when n differs from the tick read from ldi: marks every entry of f, then calls
            // LayoutNode.T unless us.x.d is already set.
            if (w.n != ownerTick) {
                w.f.entries.forEach { (it.value as g2.a0_2).d = true }
                val us = w.a
                if (!us.x.d) LayoutNode.T(us, false, 7)
            }
            Unit
        }
        16 -> {
            val dto = receiver as HelpConfigResponse
            // Prefers an option whose id is "other", then the first option, then the literal
            // "other". For example, options [a, b] give "a", and an empty list gives "other".
            val targetKey = dto.subjectOptions.find { it.id == "other" }?.id ?: dto.subjectOptions.firstOrNull()?.id ?: "other"
            x0.d_2.O(targetKey, x0.r0.f)
        }
        17 -> {
            (receiver as NotificationInbox).refresh()
            Unit
        }
        18 -> {
            val vm = receiver as ProfileViewModel
            // Loading is set and the old error is cleared before the coroutine starts, so stale
            // errors are not shown while it runs.
            vm.isLoading.value = true
            vm.error.value = null
            vm.viewModelScope.launch(block = SuspendLambdaGroup(vm, null, 12))
            Unit
        }
        19 -> {
            val h = receiver as h0.c_2
            // Passes the negation of H to I.
            h.I.invoke(!h.H)
            Unit
        }
        20 -> {
            do {
                val pc = receiver as SnapshotStateObserver
                // Flag c, checked and set under the lock on f, stops a nested run from
                // re-entering. In that case return@synchronized leaves only the lock block, and
                // the loop repeats while pc.a() returns true.
                synchronized(pc.f) {
                    if (pc.c) return@synchronized
                    pc.c = true
                    try {
                        val maps = pc.f
                        for (i in 0 until maps.c) {
                            val scopeMap = maps.a[i] as h1.v_2
                            val changed = scopeMap.g
                            val onChanged = scopeMap.a
                            val elements = changed.b
                            val metadata = changed.a
                            val lastIndex = metadata.size - 2
                            // Walk the metadata groups and notify every occupied slot
                            if (lastIndex >= 0) {
                                var group = 0
                                while (true) {
                                    var slots = metadata[group]
                                    if ((slots.inv() shl 7) and slots and -9187201950435737472L != -9187201950435737472L) {
                                        // Every group before lastIndex yields count 8. At group ==
                                        // lastIndex, (0).inv() ushr 31 is 1, so count is 7. Slots
                                        // whose low byte is below 128 get onChanged with element
                                        // (group * 8 + j).
                                        val count = 8 - ((group - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            if ((slots and 0xffL) < 128L) onChanged.invoke(elements[(group shl 3) + j])
                                            slots = slots shr 8
                                        }
                                        if (count != 8) break
                                    }
                                    if (group == lastIndex) break
                                    group++
                                }
                            }
                            // After notifying, the changed set of each scope map is cleared so the
                            // same changes are not reported twice.
                            changed.b()
                        }
                    } finally {
                        pc.c = false
                    }
                }
            } while (pc.a())
            Unit
        }
        21 -> {
            val h = receiver as ModifierLocalManager
            val nodes = h.b
            val nodeKeys = h.c
            val layoutKeys = h.e
            // The two pairs of parallel lists (d with e, b with c) share indices. Only entries
            // whose m is true are passed to h2.d_2.b. The lists are cleared before M0 runs, and
            // the HashSet means each consumer gets M0 once.
            h.f = false
            val consumers = HashSet<BackwardsCompatNode>()
            val layoutNodes = h.d
            for (i in 0 until layoutNodes.c) {
                val scope = layoutNodes.a[i] as LayoutNode
                val key = layoutKeys.a[i] as ModifierLocal<*>
                val delegate = scope.w.f
                if (delegate.m) h2.d_2.b(delegate, key, consumers)
            }
            layoutNodes.clear()
            layoutKeys.clear()
            for (i in 0 until nodes.c) {
                val delegate = nodes.a[i] as BackwardsCompatNode
                val key = nodeKeys.a[i] as ModifierLocal<*>
                if (delegate.m) h2.d_2.b(delegate, key, consumers)
            }
            nodes.clear()
            nodeKeys.clear()
            consumers.forEach { it.M0() }
            Unit
        }
        22 -> {
            val popup = receiver as PopupLayout
            val coordinates = h3.s_2.i(popup)
            (if (coordinates != null && coordinates.k()) coordinates else null) != null && popup.getPopupContentSize_bOM6tXw() != null
        }
        23 -> (receiver as SharedSQLiteStatement).b()
        24 -> {
            (receiver as ChatEventLambda).invoke(null, true)
            Unit
        }
        25 -> {
            (receiver as OrderDetailDto)()
            Unit
        }
        26 -> {
            (receiver as DispatchLambda)()
            Unit
        }
        27 -> {
            val us = (receiver as LayoutNode).x
            us.r.v_3 = true
            us.s?.let { it.s = true }
            Unit
        }
        28 -> {
            val outer = receiver as androidx.compose.ui.node.LayoutNodeLayoutDelegate.MeasurePassDelegate
            val us = outer.F
            val root = us.a
            // First pass: each child's h moves into g, h becomes Int.MAX_VALUE, s is cleared and k
            // changes from 2 to 3. For example, h = 3 gives g = 3.
            us.k = 0
            val rootMap = us.a.w()
            for (i in 0 until rootMap.c) {
                val child = rootMap.a[i] as LayoutNode
                val coord = child.x.r
                coord.g = coord.h
                coord.h = Int.MAX_VALUE
                coord.s = false
                if (coord.k == 2) coord.k = 3
            }
            val mapAgain = root.w()
            for (i in 0 until mapAgain.c) {
                (mapAgain.a[i] as LayoutNode).x.r.t.d = false
            }
            // After i() runs, any child whose u() differs from the saved g triggers K() and z() on
            // the root. A child still at Int.MAX_VALUE also gets z0().
            outer.d().D0().i()
            val mapFinal = root.w()
            for (i in 0 until mapFinal.c) {
                val child = mapFinal.a[i] as LayoutNode
                if (child.x.r.g != child.u()) {
                    root.K()
                    root.z()
                    if (child.u() == Int.MAX_VALUE) child.x.r.z0()
                }
            }
            val tail = root.w()
            // Last pass copies t.d into t.e for each child, after d was cleared in the second pass
            // and possibly set again during i().
            for (i in 0 until tail.c) {
                val t = (tail.a[i] as LayoutNode).x.r.t
                t.e = t.d
            }
            Unit
        }
        else -> {
            val delegate = receiver as LayoutNodeLayoutDelegate
            // Any variant above 28 treats the receiver as a LayoutNodeLayoutDelegate and passes
            // its t to E.
            delegate.a().E(delegate.t)
            Unit
        }
    }
}
