@file:OptIn(ExperimentalMaterial3Api::class)
package t0

import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.SheetState
import java.util.Locale

// material3 date picker and sheet types under their R8 names.
typealias q2_2 = DatePickerState
typealias c3_2 = androidx.compose.material3.DateRangePickerState

/** DatePickerStateImpl(initialSelectedDateMillis, initialDisplayedMonthMillis, yearRange, initialDisplayMode, selectableDates, locale) */
fun q2_2(initialSelectedDateMillis: Long?, initialDisplayedMonthMillis: Long?, yearRange: IntRange, initialDisplayMode: Int,
         selectableDates: SelectableDates, locale: Locale): DatePickerState =
    DatePickerState(locale, initialSelectedDateMillis, initialDisplayedMonthMillis, yearRange, DisplayMode(initialDisplayMode),
        selectableDates)

/** DateRangePickerStateImpl(start, end, displayedMonth, yearRange, initialDisplayMode, selectableDates, locale) */
fun c3_2(initialSelectedStartDateMillis: Long?, initialSelectedEndDateMillis: Long?, initialDisplayedMonthMillis: Long?,
         yearRange: IntRange, initialDisplayMode: Int, selectableDates: SelectableDates, locale: Locale): DateRangePickerState =
    androidx.compose.material3.DateRangePickerState(locale, initialSelectedStartDateMillis, initialSelectedEndDateMillis,
        initialDisplayedMonthMillis, yearRange, DisplayMode(initialDisplayMode), selectableDates)

/**
 * DatePickerKt: b = DatePicker(state, modifier, dateFormatter, title, headline, showModeToggle, colors) in compiled
 * form, e(...) = DisplayModeToggleButton; its constants in field order: a = RecommendedSizeForAccessibility (dp),
 * d = DatePickerModeTogglePadding, e = DatePickerTitlePadding.
 */
object n2_2 {
    @JvmField val a: Float = 48f
    @JvmField val d: androidx.compose.foundation.layout.PaddingValues = androidx.compose.material3.DatePickerModeTogglePadding
    @JvmField val e: androidx.compose.foundation.layout.PaddingValues =
        androidx.compose.foundation.layout.PaddingValues(start = androidx.compose.ui.unit.Dp(24f), end = androidx.compose.ui.unit.Dp(12f),
            top = androidx.compose.ui.unit.Dp(16f))
    @JvmStatic fun e(displayMode: Int, changed: Int, modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer,
                     onDisplayModeChange: Function1<*, *>) =
        M3.displayModeToggleButton(modifier, displayMode, uc(onDisplayModeChange), composer, changed)
    @JvmStatic fun b(state: DatePickerState, modifier: androidx.compose.ui.Modifier?, dateFormatter: DatePickerFormatter?, title: Any?, headline: Any?,
                     showModeToggle: Boolean, colors: DatePickerColors?, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        M3.datePicker(state, modifier, dateFormatter, uc(title), uc(headline), showModeToggle, colors, composer, changed, default)
}

/**
 * material3 ExposedDropdownMenuBox(expanded, onExpandedChange, modifier, content) in compiled form; R8 dropped its
 * $default, so a null modifier takes the default.
 */
object t3_2 {
    @JvmStatic fun a(expanded: Boolean, onExpandedChange: Function1<*, *>, modifier: androidx.compose.ui.Modifier?, content: Any?,
                     composer: androidx.compose.runtime.Composer, changed: Int) =
        M3.exposedDropdownMenuBox(expanded, uc(onExpandedChange), modifier, uc(content), composer, changed, if (modifier == null) 0b100 else 0)
}

/**
 * material3 ModalBottomSheet (a) and rememberModalBottomSheetState (f) in compiled form. R8 dropped
 * ModalBottomSheet's second $changed and the constant skipPartiallyExpanded = true of f.
 */
object e5_2 {
    @JvmStatic fun a(onDismissRequest: Function0<*>, modifier: androidx.compose.ui.Modifier?, sheetState: SheetState?, sheetMaxWidth: Float,
                     shape: androidx.compose.ui.graphics.Shape?, containerColor: Long, contentColor: Long, tonalElevation: Float,
                     scrimColor: Long, dragHandle: Any?, contentWindowInsets: Any?,
                     properties: androidx.compose.material3.ModalBottomSheetProperties?, content: Any?,
                     composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        M3.modalBottomSheet(onDismissRequest, modifier, sheetState, sheetMaxWidth, shape, containerColor, contentColor, tonalElevation,
            scrimColor, uc(dragHandle), uc(contentWindowInsets), properties, uc(content), composer, changed, 0, default)

    @JvmStatic fun f(changed: Int, default: Int, composer: androidx.compose.runtime.Composer): SheetState =
        M3.rememberModalBottomSheetState(true, null, composer, changed, default)
}

/** material3 DateRangePicker(state, modifier, dateFormatter, title, headline, showModeToggle, colors), re-run from its restart scope (a). */
object a3_2 {
    @JvmStatic fun a(state: DateRangePickerState?, modifier: androidx.compose.ui.Modifier?, dateFormatter: DatePickerFormatter?, title: Any?, headline: Any?,
                     showModeToggle: Boolean, colors: DatePickerColors?, composer: androidx.compose.runtime.Composer, changed: Int) =
        M3.dateRangePicker(state, modifier, dateFormatter, uc(title), uc(headline), showModeToggle, colors, composer, changed, 0)
}
