package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.WaterDrop
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the device types. */
object DeviceIcons {
    /** The softener (valve) icon. */
    @JvmStatic
    fun softenerIcon(): ImageVector = Icons.Outlined.WaterDrop
}
