@file:Suppress("INVISIBLE_REFERENCE")
package x0

// Compose runtime types under their R8 names.
typealias w0_2<T> = androidx.compose.runtime.MutableState<T>
typealias n2_2<T> = androidx.compose.runtime.State<T>
typealias c0_2<T> = androidx.compose.runtime.State<T>          // derived state, read through .value
typealias h1_2 = androidx.compose.runtime.MutableState<Any?>   // the state object behind mutableStateOf
typealias c1_2 = androidx.compose.runtime.MutableIntState
typealias a1_2 = androidx.compose.runtime.MutableFloatState
typealias e1_2 = androidx.compose.runtime.MutableLongState
typealias p1_2 = androidx.compose.runtime.ScopeUpdateScope     // RecomposeScopeImpl, as endRestartGroup returns it
typealias k1_2 = androidx.compose.runtime.CompositionLocalMap
typealias o2_2 = androidx.compose.runtime.ProvidableCompositionLocal<*>
typealias u1_2 = androidx.compose.runtime.Recomposer
typealias s1_2 = androidx.compose.runtime.Recomposer.State
typealias w_2 = androidx.compose.runtime.RememberObserver       // CompositionScopedCoroutineScopeCanceller

/** Composer.Empty, the marker of an empty slot. */
object l_2 {
    @JvmField val b: Any = androidx.compose.runtime.Composer.Empty
}

/** Snapshot mutation policies: d = referentialEqualityPolicy, f = structuralEqualityPolicy. */
object r0 {
    @JvmField val d: androidx.compose.runtime.SnapshotMutationPolicy<Any?> = androidx.compose.runtime.referentialEqualityPolicy()
    @JvmField val f: androidx.compose.runtime.SnapshotMutationPolicy<Any?> = androidx.compose.runtime.structuralEqualityPolicy()
}

/** SkippableUpdater(composer), the receiver handed to a modifier materializer. */
fun y1_2(composer: androidx.compose.runtime.Composer): androidx.compose.runtime.SkippableUpdater<Any?> =
    androidx.compose.runtime.SkippableUpdater(composer)

/** The coroutine scope held by a CompositionScopedCoroutineScopeCanceller (x0.w_2 .a). */
fun scopeOf(canceller: androidx.compose.runtime.RememberObserver): kotlinx.coroutines.CoroutineScope =
    (canceller as androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller).coroutineScope
