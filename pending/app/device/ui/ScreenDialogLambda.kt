/*
 * Carries four untyped arguments and, when invoked as a composable, casts them to the parameters
 * of either a labeled device field (variant 0) or a Compose Popup (any other variant). Callers
 * must pass values in the order and types the chosen branch casts to, or the cast fails during
 * composition.
 */
package app.device.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties

/** Shows either a labeled device field or a popup, selected by [variant]. */
internal class ScreenDialogLambda(
    private val variant: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) {
    @Composable
    operator fun invoke() {
        // Only the Popup branch accepts a null second argument, because it is cast to a nullable
        // dismiss callback.
        when (variant) {
            0 -> DeviceScreens.ShowLabeledField(
                first as String,
                second as String,
                third as ImageVector,
                fourth as Modifier,
            )
            else -> Popup(
                first as PopupPositionProvider,
                second as (() -> Unit)?,
                third as PopupProperties,
                fourth as @Composable () -> Unit,
            )
        }
    }
}
