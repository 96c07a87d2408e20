package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * A tappable settings row: tinted icon, title, optional subtitle and a chevron; [divider] draws a
 * line above the row (rows after the first in a card).
 */
@Composable
fun IconRow(icon: ImageVector, title: String, subtitle: String?, tint: Color, onClick: () -> Unit, divider: Boolean) {
    Column {
        if (divider) HorizontalDivider(modifier = Modifier.padding(start = 52.dp))
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon, contentDescription = null, tint = tint)
            Spacer(Modifier.width(16.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(title, style = MaterialTheme.typography.bodyLarge)
                if (subtitle != null) {
                    Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

private val iconRow: @Composable (ImageVector, String, String?, Color, () -> Unit, Boolean) -> Unit = ::IconRow

/** IconRow in compiled form, as the settings menus call it (tint packed; default bit 4 = no divider, bit 5 = no subtitle). */
object IconRows {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun row(
        icon: ImageVector,
        title: String,
        tint: Long,
        onClick: () -> Unit,
        divider: Boolean,
        subtitle: Any?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = (iconRow as (ImageVector, String, String?, Color, () -> Unit, Boolean, Composer, Int) -> Unit)(
        icon,
        title,
        if (default and 32 != 0) null else subtitle as String?,
        Color(tint.toULong()),
        onClick,
        if (default and 16 != 0) false else divider,
        composer,
        0,
    )
}
