/*
 * Stores four values and, when the instance is called inside composition, passes them unchanged
 * and in order to CharCase.
 */
package app.device.ui

import androidx.compose.runtime.Composable
import app.screens.CharCase

class ComposeDelegateLambda(
    val kind: Int,
    val first: NavigationLambda,
    val second: DeviceActionHandler2,
    val third: c8.FilterDeviceDetailsRestart,
    val fourth: NavigationLambda
) {
    @Composable
    operator fun invoke() = when (kind) {
        0 -> CharCase(first, second, third, fourth)
        else -> CharCase(first, second, third, fourth)
    }
}
