@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.device.ui

import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupProperties

// Renamed members that DeviceEventLambda's kinds call: t0.c3_2 (DateRangePickerState) d = the
// selected start, c = the selected end; h3.s_2 (PopupLayout) k = updateParameters.

@OptIn(ExperimentalMaterial3Api::class)
internal fun DateRangePickerState.d(): Long? = selectedStartDateMillis

@OptIn(ExperimentalMaterial3Api::class)
internal fun DateRangePickerState.c(): Long? = selectedEndDateMillis

internal fun PopupLayout.k(onDismissRequest: (() -> Unit)?, properties: PopupProperties, testTag: String, layoutDirection: LayoutDirection) =
    updateParameters(onDismissRequest, properties, testTag, layoutDirection)
