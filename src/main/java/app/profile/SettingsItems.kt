package app.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.components.IconRow

private val settingsItem: @Composable (ImageVector, String, String?, Color, () -> Unit, Boolean) -> Unit = ::IconRow

/**
 * A row of the engineer's profile settings card in compiled form (flags first, tint packed):
 * icon, title, the current value as subtitle, [divider] for every row after the first.
 */
object SettingsItems {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun item(
        changed: Int,
        default: Int,
        tint: Long,
        title: String,
        subtitle: String?,
        icon: ImageVector,
        composer: Composer,
        onClick: () -> Unit,
        divider: Boolean,
    ) = (settingsItem as (ImageVector, String, String?, Color, () -> Unit, Boolean, Composer, Int) -> Unit)(
        icon, title, subtitle, Color(tint.toULong()), onClick, divider, composer, 0,
    )
}
