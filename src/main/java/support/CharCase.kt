package support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.device.ui.ComposableContentCall

/** The TDS card's scale: the reading's share of the scale, in the reading's colour (packed, as compiled code passes it); ComposableContentCall's coloured indicator. */
@Composable
fun CharCase(fraction: Double?, color: Long, modifier: Modifier) = ComposableContentCall((fraction ?: 0.0).toFloat(), 0, 1, color, modifier).invoke()
