/*
 * Renders the setup items and current step through Timeline, forwarding the modifier unchanged.
 */
package app.device.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun FilterSetupContent(items: List<String>, step: Int, modifier: Modifier = Modifier) {
    Timeline(items, step, modifier)
}
