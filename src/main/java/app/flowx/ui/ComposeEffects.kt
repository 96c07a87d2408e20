/*
 * Composable helpers pack each argument's changed or unchanged state into two-bit slots of an int
 * flag word, use that word to skip or run their bodies, and finally store a lambda holding their
 * arguments into the `d` field of the object `composer.v()` returns. pushObjectArgument and
 * pushIntArgument write values into an Operations buffer and use a bitmask to catch duplicates.
 * renderConditionalLayout emits a layout node, runs its content and then calls renderAsyncState,
 * moving its flag bits into that function's slot layout. LifecycleRefreshEffect and RouteContent
 * remember an effect or a view model keyed on their inputs. awaitStarted suspends a coroutine
 * until a Lifecycle reaches STARTED.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")
package app.flowx.ui

import android.content.Context

import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import app.sync.h0_2

import app.device.ui.ForgotPasswordRouteContent
import app.device.ui.CacheViewModelFactory
import app.device.ui.v4_2
import app.device.ui.w4_2
import app.device.ui.renderConditionalLayoutRestart

import kotlinx.coroutines.suspendCancellableCoroutine

import app.jobs.w_2
import androidx.compose.foundation.contextmenu.ContextMenuPopupPositionProvider
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.changelist.Operations
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density

/**
 * Helpers that take the composer and pack each argument's changed or unchanged state into the
 * modifier bits.
 */
object ComposeEffects {
    
    /**
     * Records value as object argument argIndex: bit argIndex of argsMap.h marks it pushed, and
     * the value goes to index `f - q().b + argIndex` of argsMap.e; for example f = 10, q().b = 3
     * and argIndex = 1 give slot 8.
     */
    @JvmStatic
    fun pushObjectArgument(argsMap: Operations, argIndex: Int, value: Any?) {
        // argIndex must stay below 32, because Kotlin's shl uses only the low five bits of the
        // shift count, so index 32 would reuse bit 0.
        val argFlag = 1 shl argIndex
        val inputArgFlag = argsMap.h
        
        if (inputArgFlag and argFlag != 0) {
            x0.d_2.Z("Already pushed argument " + argsMap.q().c(argIndex)) // Duplicate arg push
        }
        
        // The bit is set after the duplicate check, so a second push of the same index finds it
        // already set and goes to x0.d_2.Z.
        argsMap.h = inputArgFlag or argFlag
        val nextRef = argsMap.f
        val argSlot = nextRef - argsMap.q().b + argIndex
        argsMap.e[argSlot] = value
    }
    
    /**
     * Int counterpart of pushObjectArgument, using mask g, position d, q().a and int array c in
     * place of h, f, q().b and e; the two masks are separate, so object and int indexes never
     * share a bit.
     */
    @JvmStatic
    fun pushIntArgument(argsMap: Operations, argIndex: Int, value: Int) {
        val argFlag = 1 shl argIndex
        val inputArgFlag = argsMap.g
        
        if (inputArgFlag and argFlag != 0) {
            x0.d_2.Z("Already pushed argument " + argsMap.q().b(argIndex)) // Duplicate arg push
        }
        
        argsMap.g = inputArgFlag or argFlag
        val nextRef = argsMap.d
        val argSlot = nextRef - argsMap.q().a + argIndex
        argsMap.c[argSlot] = value
    }
    
    // 0 below the threshold, 1 for positive progress, 2 for negative progress
    @JvmStatic
    fun swipeDirection(progress: Float, density: Density): Int {
        val gestureLockTouchSlop = density.a0(z.l_2.a)
        
        // The comparison is strict, so a magnitude equal to gestureLockTouchSlop counts as
        // movement; with a threshold of 8, progress -3 gives 0, 8 gives 1 and -12 gives 2, and
        // zero progress that passes the threshold test falls through to 2.
        return when {
            Math.abs(progress) < gestureLockTouchSlop -> 0
            progress > 0.0f -> 1
            else -> 2
        }
    }
    
    /**
     * Returns at once when the state compares at or above STARTED, which covers STARTED and
     * RESUMED; otherwise it suspends until the continuation handed to s7.a_2 is resumed.
     */
    @JvmStatic
    suspend fun awaitStarted(lifecycleProvider: Lifecycle) {
        val minState = Lifecycle.State.STARTED
        
        if (lifecycleProvider.currentState.compareTo(minState) >= 0) {
            return
        }
        
        // The observer is held outside the suspend block so that the finally clause can remove it
        // whether the wait ends by resumption, cancellation or exception.
        var lifecycleObserverRef: LifecycleObserver? = null
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                val observer = s7.a_2(1, continuation)
                lifecycleObserverRef = observer
                lifecycleProvider.addObserver(observer)
            }
        } finally {
            val currentObserver = lifecycleObserverRef
            if (currentObserver != null) {
                lifecycleProvider.removeObserver(currentObserver)
            }
        }
    }
    
    /**
     * Remembers an effect built from the owner, targetEvent and the wrapped handler, and passes it
     * with the owner to x0.d_2.e; the body is skipped only when the flag test gives 0x92 and
     * composer.F() is true.
     */
    @JvmStatic
    fun LifecycleRefreshEffect(
        targetEvent: Lifecycle.Event,
        lifecycleProvider: LifecycleOwner?,
        onEventHandler: y7.f_2,
        composer: Composer,
        modifier: Int
    ) {
        composer.a0(-709389590)
        
        var lifecycleOwner = lifecycleProvider
        // Bit 4 is always set and the handler's 256 falls outside mask 0x93; with modifier 2, a
        // false check adds 128, giving 0x92, while a true check gives 0x12, so the body runs.
        val changeDetectionResult = (modifier or 0x10 or (if (composer.i(onEventHandler)) 256 else 128)) and 0x93
        
        if (changeDetectionResult == 0x92 && composer.F()) {
            composer.S()
        } else {
            composer.U()
            
            // When bit 0 of modifier is set and composer.D() is false, the lifecycleProvider
            // argument is kept; otherwise it is replaced by the value read through
            // composer.l(x4.c_2.a).
            if (modifier and 1 != 0 && !composer.D()) {
                composer.S()
            } else {
                // Resolve lifecycle owner from the local provider
                lifecycleOwner = composer.l(x4.c_2.a)
            }
            
            composer.s()
            
            // The check runs on every pass that is not skipped and before anything is remembered,
            // so ON_DESTROY throws the first time the body runs.
            if (targetEvent == Lifecycle.Event.ON_DESTROY) {
                throw IllegalArgumentException("LifecycleEventEffect cannot be used to listen for Lifecycle.Event.ON_DESTROY, since Compose disposes of the composition before ON_DESTROY observers are invoked.")
            }
            
            val keyReference = x0.d_2.S(onEventHandler, composer)
            composer.Z(380955345)
            
            // The effect is rebuilt when the wrapped handler or the owner changes, or when the
            // stored slot is x0.l_2.b; otherwise the earlier instance is reused.
            val keyChanged = composer.g(keyReference) or composer.i(lifecycleOwner)
            var lifecycleEventStub = composer.O()
            
            if (keyChanged || lifecycleEventStub === x0.l_2.b) {
                val effectFactory = u.u_2(lifecycleOwner, targetEvent, keyReference, 3)
                composer.i0(effectFactory)
                lifecycleEventStub = effectFactory
            }
            
            val eventEffect = lifecycleEventStub as yf.c_2
            composer.r(false)
            
            x0.d_2.e(lifecycleOwner, eventEffect, composer)
        }
        
        // The stored lambda captures the resolved lifecycleOwner, not the original parameter,
        // together with the other arguments and modifier.
        val scopeReference = composer.v()
        if (scopeReference != null) {
            scopeReference.d = chat.SalesScreenLambda(targetEvent, lifecycleOwner, onEventHandler, modifier, 17)
        }
    }
    
    /**
     * Obtains an app.auth3.NameFieldStore from the current ViewModelStoreOwner, created by a
     * CacheViewModelFactory from the application context and instanceId, and renders
     * ForgotPasswordRouteContent with it and its d field through zb.b_2.i.
     */
    @JvmStatic
    fun RouteContent(
        instanceId: String,
        spaceProvider: w4_2,
        navigationProvider: v4_2,
        composer: Composer,
        modifier: Int
    ) {
        composer.a0(-1150461500)
        
        // Each input fills its own pair of bits: instanceId 2 or 4, spaceProvider 16 or 32 and
        // navigationProvider 128 or 256, taking the higher value when the composer check returns
        // true.
        val effectDependencies = modifier or
            (if (composer.g(instanceId)) 4 else 2) or
            (if (composer.i(spaceProvider)) 32 else 16) or
            (if (composer.i(navigationProvider)) 256 else 128)
        
        // Mask 0x2db keeps bits 0, 1, 3, 4, 6, 7 and 9; the result is 146 (2 + 16 + 128) only when
        // all three checks return false and modifier adds nothing else inside the mask, for
        // example when modifier is 0.
        if (effectDependencies and 0x2db == 146 && composer.F()) {
            composer.S()
        } else {
            // Resolve application context
            val hostApplication = composer.l(LocalContext)
            val applicationProvider = hostApplication.getApplicationContext()
            
            // Factory for the hosted view model
            val hostFactory = CacheViewModelFactory(applicationProvider, instanceId, 1)
            
            composer.Z(1729797275)
            // A missing owner throws instead of falling back, so this content needs a
            // ViewModelStoreOwner above it.
            val currentViewModelSource = z4.b_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val scopeProvider = app.auth3.NameFieldStore::class
            
            // Owners that have a default factory supply their own creation extras; any other owner
            // gets y4.a_2.c.
            val currentPolicyCreation = if (currentViewModelSource is HasDefaultViewModelProviderFactory) {
                currentViewModelSource.defaultViewModelCreationExtras
            } else {
                y4.a_2.c
            }
            
            val activeViewModel: ViewModel = a_2.m(
                scopeProvider,
                currentViewModelSource,
                null,
                hostFactory,
                currentPolicyCreation,
                composer
            )
            composer.r(false)
            
            val currentViewModel = activeViewModel as app.auth3.NameFieldStore
            val viewModelState = currentViewModel.d
            val boundState = n1.m_2.j0(composer)
            
            val renderedContent = ForgotPasswordRouteContent(
                boundState,
                spaceProvider,
                currentViewModel,
                viewModelState,
                navigationProvider,
                11
            )
            
            val contentPadding = f1.b_2.b(-1388763080, renderedContent, composer)
            
            zb.b_2.i(null, contentPadding, composer, 0x30)
        }
        
        val scopeUpdater = composer.v()
        if (scopeUpdater != null) {
            scopeUpdater.d = chat.SalesScreenLambda(instanceId, spaceProvider, navigationProvider, modifier, 20)
        }
    }
    
    // Emits a layout node holding the content followed by renderAsyncState
    @JvmStatic
    fun renderConditionalLayout(
        state: ContextMenuState,
        composition: yf.a_2,
        cameraState: j0.e_2,
        navigation: Modifier?,
        triggerRecomposition: Boolean,
        content: f1.a_2,
        composer: Composer,
        modifier: Int
    ) {
        composer.a0(-84584070)
        
        // Each argument owns a two-bit slot: state bits 1-2, composition 4-5, cameraState 7-8,
        // navigation 10-11, triggerRecomposition 13-14 and content 16-17; a slot is computed here
        // only when the caller's modifier left it zero.
        var isChangePreservation = modifier
        if (modifier and 6 == 0) {
            isChangePreservation = modifier or (if (composer.g(state)) 4 else 2)
        }
        
        if (modifier and 48 == 0) {
            isChangePreservation = isChangePreservation or (if (composer.i(composition)) 0x20 else 0x10)
        }
        
        var effectDependencies = isChangePreservation
        if (modifier and 384 == 0) {
            effectDependencies = effectDependencies or (if (composer.i(cameraState)) 0x100 else 0x80)
        }
        
        // The navigation slot is always marked 0xC00 without checking navigation, so bit 10 is
        // always set.
        effectDependencies = effectDependencies or 0xC00
        
        if (effectDependencies and 0x6000 == 0) {
            effectDependencies = effectDependencies or (if (composer.h(triggerRecomposition)) 0x4000 else 0x2000)
        }
        
        if (effectDependencies and 0x30000 == 0) {
            effectDependencies = effectDependencies or (if (composer.i(content)) 0x20000 else 0x10000)
        }
        
        val resolvedModifier: Modifier?
        if (effectDependencies and 0x12493 == 0x12492 && composer.F()) {
            composer.S()
            resolvedModifier = navigation
        } else {
            // Only a skipped pass hands navigation on to the stored lambda; a pass that runs the
            // body uses Modifier.Companion as its base.
            resolvedModifier = Modifier.Companion
            
            // When triggerRecomposition is true, the base modifier is extended through h0_2.a with
            // a handler built from state; otherwise it is used unchanged.
            val layoutModifier = if (triggerRecomposition) {
                val gestureHandler = w_2(state, null, 17)
                h0_2.a(resolvedModifier, x.d_2.a, gestureHandler)
            } else {
                resolvedModifier
            }
            
            val measurePolicy = b0.q_2.e(j1.b_2.b, true)
            val compositeKeyHash = composer.P
            val renderInstance = composer.n()
            val materializedModifier = j1.a_2.c(layoutModifier, composer)
            val nodeFactory = i2.j.b
            
            composer.c0()
            // composer.O chooses between creating the node with nodeFactory and the l0() path, and
            // it also forces the compositeKeyHash write below.
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.l0()
            }
            
            x0.d_2.W(measurePolicy, composer, i2.j.f)
            x0.d_2.W(renderInstance, composer, i2.j.e)
            
            val setCompositeKeyHash = i2.j.g
            // The hash is written when composer.O is set or the stored value differs from
            // compositeKeyHash, so an unchanged hash is not rewritten on a later pass.
            if (composer.O || composer.O() != compositeKeyHash) {
                qc.d_2.v(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            
            x0.d_2.W(materializedModifier, composer, i2.j.d)
            
            // Shifting right by 15 moves the content slot from bits 16-17 to bits 1-2; for example
            // 0x10000 gives 2 and 0x20000 gives 4.
            content.invoke(composer, effectDependencies shr 15 and 0xe)
            // The flags keep the state and composition slots (0x7e) and move the cameraState slot
            // up three places, from bits 7-9 to 10-12, where renderAsyncState reads its fourth
            // parameter; for example 0x100 becomes 0x800.
            renderAsyncState(
                state,
                composition,
                null,
                cameraState,
                composer,
                (effectDependencies and 0x7e) or ((effectDependencies shl 3) and 0x1c00)
            )
            
            composer.r(true)
        }
        
        val updateServicePair = composer.v()
        if (updateServicePair != null) {
            // The lambda receives the caller's original modifier rather than effectDependencies,
            // and resolvedModifier in the navigation position.
            updateServicePair.d = renderConditionalLayoutRestart(state, composition, cameraState, resolvedModifier, triggerRecomposition, content, modifier)
        }
    }
    
    /**
     * Slots are state bits 1-2, composition 4-5, actionPayload 7-8 (forced to 0x180) and
     * cameraState 10-11, and the body is skipped only when mask 0x493 gives 0x492; when the body
     * runs for an Open status, it remembers a ContextMenuPopupPositionProvider and passes it to
     * x.l_2.c.
     */
    @JvmStatic
    fun renderAsyncState(
        state: ContextMenuState,
        composition: yf.a_2,
        actionPayload: Modifier?,
        cameraState: j0.e_2,
        composer: Composer,
        modifier: Int
    ) {
        composer.a0(645832757)
        
        var isChangePreservation = modifier
        if (modifier and 6 == 0) {
            isChangePreservation = (if (composer.g(state)) 4 else 2) or modifier
        }
        
        var effectDependencies = isChangePreservation
        if (modifier and 48 == 0) {
            effectDependencies = isChangePreservation or (if (composer.i(composition)) 0x20 else 0x10)
        }
        
        val bindingService = effectDependencies or 0x180
        var finalBinding = bindingService
        
        if (modifier and 0xC00 == 0) {
            finalBinding = bindingService or (if (composer.i(cameraState)) 0x800 else 0x400)
        }
        
        var result = actionPayload
        if (finalBinding and 0x493 == 0x492 && composer.F()) {
            composer.S()
        } else {
            result = Modifier.Companion
            val valueAtomicRef = state.a.value
            
            // Nothing is shown unless the state holds an x.i_2 value
            if (valueAtomicRef !is ContextMenuState.Status.Open) {
                // This path stores its own lambda with a last argument of 0 and returns, so the
                // final store with 1 runs only for an Open status or a skipped pass.
                val stateBindingService = composer.v()
                if (stateBindingService != null) {
                    stateBindingService.d = x.RenderAsyncStateRestart(state, composition, result, cameraState, modifier, 0)
                }
                return
            }
            
            val isVisible = composer.g(valueAtomicRef)
            var hostViewState = composer.O()
            
            // The provider is rebuilt when the Open value changes or the slot holds x0.l_2.b, and
            // it is made from a2.g_2.x0 applied to that value's a.
            if (isVisible || hostViewState === x0.l_2.b) {
                hostViewState = x.e_2(a2.g_2.x0(valueAtomicRef.a))
                composer.i0(hostViewState)
            }
            
            val getResultBuilder = hostViewState as ContextMenuPopupPositionProvider
            
            // Mask 0x1FF0 keeps bits 4-12, the composition, actionPayload and cameraState slots,
            // and drops the state slot because state itself is not passed on.
            x.l_2.c(getResultBuilder, composition, result, cameraState, composer, finalBinding and 0x1FF0)
        }
        
        val dispatchActionScope = composer.v()
        if (dispatchActionScope != null) {
            dispatchActionScope.d = x.RenderAsyncStateRestart(state, composition, result, cameraState, modifier, 1)
        }
    }
}
