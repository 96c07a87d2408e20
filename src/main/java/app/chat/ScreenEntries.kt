package app.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.data.dto.ServiceCalendarBlockDto
import app.data.dto.ServiceEngineerOrderRowDto
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId

// The engineer's screens in the compiled form their callers use (composer and changed flags
// passed by hand), handed on to the source-level composables.

private val screenZone: ZoneId get() = moscowZone

private val scheduleScreen: @Composable (BookingRepository) -> Unit = ::ScheduleScreen

private val monthGrid: @Composable (
    YearMonth, List<ServiceEngineerOrderRowDto>, List<ServiceCalendarBlockDto>, LocalDate?, (LocalDate) -> Unit,
) -> Unit = ::MonthGrid

private val analyticsScreen: @Composable (BookingRepository) -> Unit = ::AnalyticsScreen

@Suppress("UNCHECKED_CAST")
object ScheduleScreenKt {
    val moscowZone: ZoneId get() = screenZone

    fun ScheduleScreen(repo: BookingRepository, composer: Composer, changed: Int) =
        (scheduleScreen as (BookingRepository, Composer, Int) -> Unit)(repo, composer, changed)

    /** The month grid: [items] are the month's orders, [blocks] its blocked periods. */
    fun MonthCalendar(
        month: YearMonth,
        items: List<*>,
        blocks: List<*>,
        selectedDate: LocalDate?,
        onDateClick: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
    ) = (monthGrid as (Any?, Any?, Any?, Any?, Any?, Composer, Int) -> Unit)(
        month, items, blocks, selectedDate, onDateClick, composer, changed,
    )
}

/** The engineer's overview tab is the analytics screen. */
@Suppress("UNCHECKED_CAST")
object OverviewScreenKt {
    fun OverviewScreen(repo: BookingRepository, composer: Composer, changed: Int) =
        (analyticsScreen as (BookingRepository, Composer, Int) -> Unit)(repo, composer, changed)
}

object SettingsScreenKt {
    val moscowZone: ZoneId get() = screenZone
}
