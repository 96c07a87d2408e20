@file:Suppress("INVISIBLE_REFERENCE")
package x0

// Compose runtime types under their R8 names.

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

/** The coroutine scope held by a CompositionScopedCoroutineScopeCanceller. */
fun scopeOf(canceller: androidx.compose.runtime.RememberObserver): kotlinx.coroutines.CoroutineScope =
    (canceller as androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller).coroutineScope
