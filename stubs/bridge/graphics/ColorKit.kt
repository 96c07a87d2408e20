package graphics

// graphics.ColorKit.fromArgb = Color(argb) as a packed value
object ColorKit {
    @JvmStatic fun fromArgb(argb: Long): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()
}
