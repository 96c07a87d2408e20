package app.device.ui

/** Shared start values of the TDS guide screen; the guide loader reads [index] (the band shown first). */
object ScreenConstants {
    @JvmField
    var index: Int = 0
}
