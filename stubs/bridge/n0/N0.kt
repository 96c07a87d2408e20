// n0 = androidx.compose.foundation.text.selection (internal).
package n0

// SelectionMagnifierKt: a = MagnifierSpringSpec, b = UnspecifiedSafeOffsetVectorConverter, c = OffsetDisplacementThreshold
object a0_2 {
    @JvmField val a = androidx.compose.foundation.text.selection.MagnifierSpringSpec
    @JvmField val b = androidx.compose.foundation.text.selection.UnspecifiedSafeOffsetVectorConverter
    val c: androidx.compose.ui.geometry.Offset = androidx.compose.ui.geometry.Offset(androidx.compose.foundation.text.selection.OffsetDisplacementThreshold.packedValue)
}
