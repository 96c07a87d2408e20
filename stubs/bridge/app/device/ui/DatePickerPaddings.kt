package app.device.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

// material3's DateRangePickerTitlePadding is private in DateRangePicker.kt; same value
// (start 64 dp, end 12 dp, as its static initializer builds it in material3 1.3.1).
internal val DateRangePickerTitlePadding: PaddingValues = PaddingValues(start = 64.dp, end = 12.dp)
