package app.material

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object ColorLocals {
    @JvmField val current: CompositionLocal<ColorPalette> = staticCompositionLocalOf { ColorPalette() }
}
