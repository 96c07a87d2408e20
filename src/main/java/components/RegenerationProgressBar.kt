package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.device.ui.ComposableContentCall

/** The device card's progress bar (ComposableContentCall mode 0) under the name the usage card calls; no data draws it empty. */
@Composable
fun RegenerationProgressBar(fraction: Double?, color: Color, modifier: Modifier) =
    ComposableContentCall((fraction ?: 0.0).toFloat(), 0, 0, color.value.toLong(), modifier).invoke()
