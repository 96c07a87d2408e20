package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The device card's progress bar (app.device.ui.ProgressBar) under the name the usage card calls; no data draws it empty. */
@Composable
fun RegenerationProgressBar(fraction: Double?, color: Color, modifier: Modifier) =
    app.device.ui.ProgressBar((fraction ?: 0.0).toFloat(), color, modifier)
