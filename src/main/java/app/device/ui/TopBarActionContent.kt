package app.device.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Content of the top bar's refresh action button. */
val TopBarActionContent: @Composable () -> Unit = {
    Icon(Icons.Filled.Refresh, contentDescription = "Обновить")
}
