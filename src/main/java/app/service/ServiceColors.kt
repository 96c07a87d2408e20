package app.service

/** Colours of the service engineer's customer screens. */
object ServiceColors {
    val background = theme.ScreenBackground
}
