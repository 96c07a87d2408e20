package app.device.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class ComposeCallLambda(
    val kind: Int,
    val label: String,
    val subtitle: String,
    val icon: w1.g_2,
    val durationMillis: Color,
    val style: j1.q_2
) {
    @Composable
    operator fun invoke() = when (kind) {
        0 -> TipCard(label, subtitle, icon, durationMillis, style)
        1 -> MetricRow(label, subtitle, icon, durationMillis, style)
        // Any kind other than 0, 1 or 2 renders ResultRow.
        2 -> ResultCard(label, subtitle, icon, durationMillis, style)
        else -> ResultRow(label, subtitle, icon, durationMillis, style)
    }
}
