package platform

// platform.PlatformLocals: density = LocalDensity, layoutDirection = LocalLayoutDirection
object PlatformLocals {
    @JvmField val density = androidx.compose.ui.platform.LocalDensity
    @JvmField val layoutDirection = androidx.compose.ui.platform.LocalLayoutDirection
}
