package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A row with a tinted icon tile, a title over a subtitle and an arrow; a divider above it
 * separates it from the row before.
 */
@Composable
fun DetailRow(icon: ImageVector, tint: Color, title: String, subtitle: String, onClick: () -> Unit, showDivider: Boolean = false) {
    Column(Modifier.fillMaxWidth()) {
        if (showDivider) {
            HorizontalDivider(Modifier.padding(start = 60.dp), color = theme.DividerColor)
        }
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                Modifier.size(32.dp).background(tint.copy(alpha = 0.12f), RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(icon, contentDescription = null, tint = tint, modifier = Modifier.size(18.dp))
            }
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                Text(title, color = theme.TextPrimary, fontSize = 16.sp)
                Text(subtitle, color = theme.TextSecondary, fontSize = 13.sp)
            }
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = theme.HintColor)
        }
    }
}

private val detailRow: @Composable (ImageVector, Color, String, String, () -> Unit, Boolean) -> Unit = ::DetailRow

/**
 * DetailRow in the argument order its compiled-form callers use: (changed, default, tint, title,
 * subtitle, icon, composer, onClick, showDivider); default bit 5 leaves showDivider false.
 */
@Suppress("UNCHECKED_CAST")
fun DetailRow(
    changed: Int,
    default: Int,
    tint: Long,
    title: String,
    subtitle: String,
    icon: ImageVector,
    composer: Composer,
    onClick: () -> Unit,
    showDivider: Boolean,
) = (detailRow as (ImageVector, Color, String, String, () -> Unit, Boolean, Composer, Int) -> Unit)(
    icon, Color(tint.toULong()), title, subtitle, onClick, if (default and 32 != 0) false else showDivider, composer, changed,
)
