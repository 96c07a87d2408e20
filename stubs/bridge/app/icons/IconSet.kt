package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.WifiOff
import androidx.compose.ui.graphics.vector.ImageVector

// app.icons.IconSet = material icons read through their getters (noConnection = Icons.Filled.WifiOff).
object IconSet {
    @JvmStatic fun noConnection(): ImageVector = Icons.Filled.WifiOff
}
