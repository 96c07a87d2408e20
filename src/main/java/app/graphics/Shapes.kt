package app.graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Shapes used by compiled-form code. */
object Shapes {
    val rectangle: Shape = RectangleShape
}
