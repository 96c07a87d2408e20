package app.device.codec

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.device.ui.DeviceCardLambda

/**
 * Card body for one filter function in SupportUtils.FilterFunctionStep. Same name as the data
 * class, so the caller's single import of app.device.codec.FilterFunctionOption reaches both.
 */
@Composable
fun ColumnScope.FilterFunctionOption(selected: Boolean, function: FilterFunctionOption) {
    // The first commit's row: label and hint, a check when chosen (DeviceCardLambda kind 1).
    DeviceCardLambda(selected, function, 1).invoke(this, currentComposer, 0)
}
