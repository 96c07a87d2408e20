package app.device.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the device screen's offer carousel. */
object DeviceCarouselIcons {
    val Close: ImageVector get() = Icons.Filled.Close
}
