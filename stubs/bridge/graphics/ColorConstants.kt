package graphics

// graphics.ColorConstants.unspecified = Color.Unspecified, packed
object ColorConstants {
    @JvmField val unspecified: Long = androidx.compose.ui.graphics.Color.Unspecified.value.toLong()
}
