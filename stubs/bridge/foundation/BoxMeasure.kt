package foundation

// foundation.BoxMeasure.policyFor = the Box measure policy for an alignment (cached for the common ones)
object BoxMeasure {
    @JvmStatic fun policyFor(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean): androidx.compose.ui.layout.MeasurePolicy =
        androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}
