/*
 * Renders one of three pieces of a date-range picker, chosen by kind, all driven by the same
 * DateRangePickerState. This lets the picker body, title and mode toggle be placed apart while
 * staying in sync. Any kind other than 0, 1 or 2 draws nothing. The second invoke writes a
 * selection into that same state.
 */
package app.device.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePickerModeTogglePadding
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.DateRangePickerDefaults
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.DisplayModeToggleButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterial3Api::class)
private class DeviceWizardSlotContent(
    private val kind: Int,
    private val slot: DateRangePickerState,
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // Title, headline and the built-in toggle are off here; kinds 1 and 2 draw the
                // title and toggle from the same state.
                DateRangePicker(
                    state = slot,
                    title = null,
                    headline = null,
                    showModeToggle = false,
                )
            }
            1 -> {
                DateRangePickerDefaults.DateRangePickerTitle(
                    displayMode = slot.displayMode,
                    modifier = Modifier.padding(DateRangePickerTitlePadding),
                )
            }
            2 -> {
                // The toggle writes the new mode into the shared state, so the picker and title
                // drawn from it switch too.
                DisplayModeToggleButton(
                    modifier = Modifier.padding(DatePickerModeTogglePadding),
                    displayMode = slot.displayMode,
                    onDisplayModeChange = { displayMode -> slot.displayMode = displayMode },
                )
            }
        }
    }

    // Invalid date ranges are ignored
    operator fun invoke(startDateMillis: Long?, endDateMillis: Long?) {
        // setSelection throws IllegalArgumentException for a range it rejects, such as an end of
        // 1000 with a start of 2000.
        try {
            slot.setSelection(startDateMillis, endDateMillis)
        } catch (e: IllegalArgumentException) {
        }
    }
}
