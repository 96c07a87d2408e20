package shape

import androidx.compose.foundation.shape.CircleShape as Circle
import androidx.compose.ui.graphics.Shape

/** Shapes used by compiled-form code. */
object Shapes {
    val CircleShape: Shape = Circle
}
