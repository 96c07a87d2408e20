/*
 * Mode 0 shows DeliveryMethodSelector and any other mode shows drawSelectableSurface; both get the
 * same enabled flag and two callbacks.
 */
package app.checkout

import androidx.compose.runtime.Composable

@Composable
fun DialogContent(
    mode: Int,
    enabled: Boolean,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    when (mode) {
        0 -> {
            DeliveryMethodSelector(enabled, onConfirm, onCancel)
        }
        else -> {
            drawSelectableSurface(enabled, onConfirm, onCancel)
        }
    }
}
