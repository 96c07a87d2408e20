/*
 * Stores the arguments for a card or row composable and, when invoked inside composition, renders
 * the one chosen by kind, passing the other five fields in declaration order.
 */
package app.device.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

class ComposeCallLambda(
    val kind: Int,
    val label: String,
    val subtitle: String,
    val icon: ImageVector,
    val durationMillis: Color,
    val style: Modifier
) {
    /**
     * Calling an instance like a function, as item(), works only from another composable.
     */
    @Composable
    operator fun invoke() = when (kind) {
        0 -> TipCard(label, subtitle, icon, durationMillis, style)
        1 -> MetricRow(label, subtitle, icon, durationMillis, style)
        // Any kind other than 0, 1 or 2 renders ResultRow.
        2 -> ResultCard(label, subtitle, icon, durationMillis, style)
        else -> ResultRow(label, subtitle, icon, durationMillis, style)
    }
}
