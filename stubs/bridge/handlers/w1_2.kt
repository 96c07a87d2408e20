package handlers

// handlers.w1_2 = compose-ui CompositionLocalsKt: l = LocalLayoutDirection.
object w1_2 {
    @JvmField val l = androidx.compose.ui.platform.LocalLayoutDirection
}
