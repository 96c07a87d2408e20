package app.checkout

/** app.checkout.w2_2.a: the app info sheet's container colour, the palette's background colour. */
object w2_2 {
    @JvmField val a: Long = ColorPalette.backgroundColor
}
