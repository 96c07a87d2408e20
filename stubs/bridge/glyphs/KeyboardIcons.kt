package glyphs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardHide
import androidx.compose.ui.graphics.vector.ImageVector

/** Material keyboard icons under the compiled-form code's name (chat.OrderActionLambda). */
object KeyboardIcons {
    fun hide(): ImageVector = Icons.Filled.KeyboardHide
}
