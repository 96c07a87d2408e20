package g2

/** ui.layout PinnableContainerKt: a = LocalPinnableContainer. */
object t0_2 {
    @JvmField val a = androidx.compose.ui.layout.LocalPinnableContainer
}
