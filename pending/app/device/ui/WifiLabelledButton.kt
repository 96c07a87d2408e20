/*
 * Holds the arguments for one DeviceDetailScreen call and renders it from composition. Kind 0 and
 * every other kind draw the same screen.
 */
package app.device.ui

import androidx.compose.runtime.Composable

class WifiLabelledButton(
    private val label: String,
    private val style: DeviceDetailViewModel,
    private val onClick: () -> Unit,
    private val onDelete: () -> Unit,
    changed: Int,
    private val kind: Int
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> DeviceDetailScreen(label, style, onClick, onDelete)
            else -> DeviceDetailScreen(label, style, onClick, onDelete)
        }
    }
}
