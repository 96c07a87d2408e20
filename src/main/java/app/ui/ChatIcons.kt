package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the chat screens. */
object ChatIcons {
    val send: ImageVector get() = Icons.AutoMirrored.Filled.Send
}
