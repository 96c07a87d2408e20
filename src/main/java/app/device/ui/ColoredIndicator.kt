package app.device.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.support.CharCase

/**
 * The coloured indicator ComposableContentCall draws for any mode but 0 (the TDS card's scale): the
 * progress bar at [value] in the packed [color].
 */
@Composable
fun CharCase.ColoredIndicator(value: Float, color: Long, modifier: Modifier) = ProgressBar(value, Color(color.toULong()), modifier)
