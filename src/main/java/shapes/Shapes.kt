package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Shapes used by compiled-form code. */
object Shapes {
    /** A rounded rectangle with the given corner radius in dp. */
    fun rounded(radius: Int): RoundedCornerShape = RoundedCornerShape(radius.dp)
}
