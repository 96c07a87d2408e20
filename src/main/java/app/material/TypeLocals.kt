package app.material

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object TypeLocals {
    @JvmField val current: CompositionLocal<TypeScale> = staticCompositionLocalOf { TypeScale() }
}
