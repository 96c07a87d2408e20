/*
 * Holds what the tab bar shows for one tab: label, icon and badge flag.
 */
package app.device.sync

import androidx.compose.ui.graphics.vector.ImageVector

data class TabItem(
    val label: String,
    val icon: ImageVector,
    val showCartBadge: Boolean,
)
