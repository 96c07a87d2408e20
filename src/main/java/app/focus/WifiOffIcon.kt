package app.focus

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.WifiOff
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of the no-connection message. */
internal val WifiOffIcon: ImageVector get() = Icons.Filled.WifiOff
