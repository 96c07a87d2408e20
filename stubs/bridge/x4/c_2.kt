package x4

/** LocalLifecycleOwner of lifecycle-runtime-compose (a). */
object c_2 {
    @JvmField val a: androidx.compose.runtime.ProvidableCompositionLocal<androidx.lifecycle.LifecycleOwner> =
        androidx.lifecycle.compose.LocalLifecycleOwner
}
