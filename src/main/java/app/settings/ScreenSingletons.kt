package app.settings

// The shared content lambda of the root Surface (ScreenLambda's second variant).
object ScreenSingletons {
    @JvmField
    val surfaceContent = f1.a_2(ScreenLambda.thirdVariant, false, -1208470417)
}
