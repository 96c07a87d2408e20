package y

// y.g_2 = foundation BringIntoViewSpec's composition local holder: a = LocalBringIntoViewSpec.
object g_2 {
    @JvmField val a = androidx.compose.foundation.gestures.LocalBringIntoViewSpec
}
