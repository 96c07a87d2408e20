package support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import components.RegenerationProgressBar

/** The TDS card's scale: the reading's share of the scale, in the reading's colour (packed, as compiled code passes it). */
@Composable
fun CharCase(fraction: Double?, color: Long, modifier: Modifier) = RegenerationProgressBar(fraction, Color(color.toULong()), modifier)
