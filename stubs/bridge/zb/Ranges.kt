package zb

/** kotlin.ranges coerceIn outlines: M for Int, L for Float. */
object b_2 {
    @JvmStatic fun M(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
    @JvmStatic fun L(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
