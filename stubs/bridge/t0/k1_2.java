package t0;

import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

/** t0.k1_2.a = material3's DateInputContent (the date picker's input mode) in compiled form. */
public final class k1_2 {
    private k1_2() {}

    public static void a(Long selectedDateMillis, Function1 onDateSelectionChange, CalendarModel calendarModel, IntRange yearRange,
                         DatePickerFormatter dateFormatter, SelectableDates selectableDates, DatePickerColors colors,
                         Composer composer, int changed) {
        DateInputKt.DateInputContent(selectedDateMillis, onDateSelectionChange, calendarModel, yearRange, dateFormatter,
            selectableDates, colors, composer, changed);
    }
}
