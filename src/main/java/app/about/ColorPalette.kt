package app.about

import androidx.compose.ui.graphics.Color

/** The profile screen's own colours, as source-level Colors. */
object ColorPalette {
    /** The sign-out button sits on the grey screen background like the white section cards above it. */
    val ButtonContainer = Color.White
}
