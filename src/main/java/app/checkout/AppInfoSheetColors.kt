package app.checkout

/** container: the app info sheet's container colour, the palette's background colour. */
object AppInfoSheetColors {
    @JvmField val container: Long = ColorPalette.backgroundColor
}
