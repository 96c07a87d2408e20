@file:OptIn(ExperimentalMaterial3Api::class)
package t0

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import java.util.Locale

// material3 date picker and sheet types under their R8 names.
typealias q2_2 = DatePickerState
typealias c3_2 = androidx.compose.material3.DateRangePickerState
typealias s1_2 = androidx.compose.material3.DatePickerFormatter
typealias m1_2 = androidx.compose.material3.DatePickerColors
typealias x6 = SelectableDates
typealias i7_2 = androidx.compose.material3.SheetState
typealias j7_2 = androidx.compose.material3.SheetValue
typealias a9_2 = androidx.compose.material3.SwipeToDismissBoxValue

/** DatePickerStateImpl(initialSelectedDateMillis, initialDisplayedMonthMillis, yearRange, initialDisplayMode, selectableDates, locale) */
fun q2_2(initialSelectedDateMillis: Long?, initialDisplayedMonthMillis: Long?, yearRange: IntRange, initialDisplayMode: Int,
         selectableDates: SelectableDates, locale: Locale): DatePickerState =
    DatePickerState(locale, initialSelectedDateMillis, initialDisplayedMonthMillis, yearRange, DisplayMode(initialDisplayMode),
        selectableDates)
