package j0

// j0.w0_2 = TextFieldCursorKt: a = DefaultCursorThickness (Dp, unboxed)
object w0_2 {
    @JvmField val a: Float = androidx.compose.foundation.text.DefaultCursorThickness.value
}
