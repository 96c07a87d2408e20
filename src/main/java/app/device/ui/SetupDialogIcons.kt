package app.device.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Air
import androidx.compose.ui.graphics.vector.ImageVector
import app.jobs.AppNavigation

/** The oxidizer icon of the setup dialog, reached through the shared icon statics. */
internal fun AppNavigation.oxidizerIcon(): ImageVector = Icons.Outlined.Air
