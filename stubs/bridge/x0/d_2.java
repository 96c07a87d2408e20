package x0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MonotonicFrameClock;
import androidx.compose.runtime.MonotonicFrameClockKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import java.util.Objects;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

/**
 * x0.d_2: R8-merged facade of Compose runtime top-level functions (Updater.set, updateChangedFlags,
 * mutableStateOf, LaunchedEffect, DisposableEffect, SideEffect, rememberUpdatedState, derivedStateOf,
 * collectAsState, CompositionLocalProvider, ...), in the compiled form the product calls them.
 * Effects lost their $changed argument in R8; they are not restartable, so 0 is handed on.
 */
public final class d_2 {
    private d_2() {}

    /** Updater.set(value, block) on the node being emitted. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void W(Object value, Composer composer, Function2 block) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    public static int a0(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }

    public static <T> MutableState<T> O(T value, SnapshotMutationPolicy<T> policy) {
        return SnapshotStateKt.mutableStateOf(value, policy);
    }

    public static MutableIntState N(int value) { return SnapshotIntStateKt.mutableIntStateOf(value); }

    public static <T> State<T> F(SnapshotMutationPolicy<T> policy, Function0<? extends T> calculation) {
        return SnapshotStateKt.derivedStateOf(policy, calculation);
    }

    public static <T> State<T> G(Function0<? extends T> calculation) { return SnapshotStateKt.derivedStateOf(calculation); }

    public static <T> State<T> S(T value, Composer composer) { return SnapshotStateKt.rememberUpdatedState(value, composer, 0); }

    public static <T> State<T> y(StateFlow<? extends T> flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }

    public static void h(Object key, Composer composer,
                         Function2 block) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    public static void g(Object key1, Object key2,
                         Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    public static void f(Object key1, Object key2, Object key3,
                         Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, key3, block, composer, 0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void e(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void c(Object key1, Object key2, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key1, key2, effect, composer, 0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void j(Function0 effect, Composer composer) { EffectsKt.SideEffect(effect, composer, 0); }

    /** createCompositionCoroutineScope(EmptyCoroutineContext, composer), the body of rememberCoroutineScope. */
    public static CoroutineScope B(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    public static MonotonicFrameClock K(CoroutineContext context) { return MonotonicFrameClockKt.getMonotonicFrameClock(context); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(ProvidedValue<?> value, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

    public static void Z(String message) { ComposerKt.composeImmediateRuntimeError(message); }

    public static void U(boolean value) { ComposerKt.runtimeCheck(value); }
}
