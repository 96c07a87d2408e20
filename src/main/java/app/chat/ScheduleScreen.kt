/*
 * Shows an engineer's monthly calendar. ScheduleScreen owns the displayed month, the selected day
 * and the loaded orders and blocks, and it reloads them from the repository whenever the month
 * changes. It passes the same lists to MonthGrid, which lays out Monday-first weeks and dots days
 * that have events, and to DayEvents, which builds a time-sorted list for the selected day.
 * Changing the month clears the selection, and only a date click sets it, so the day list appears
 * only after the user picks a day in the current grid.
 */
@file:JvmName("ScheduleScreenFile")

package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.dto.BookingRepository
import app.data.dto.ServiceCalendarBlockDto
import app.data.dto.ServiceEngineerOrderRowDto
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.ensureActive

@Composable
fun ScheduleScreen(repo: BookingRepository) {
    // The month is the key of the load effect, so every assignment to it starts a new
    // engineerCalendar request for that month.
    var month by remember { mutableStateOf(YearMonth.now(moscowZone)) }
    // Null means no day is picked, and then the DayEvents section is not rendered at all.
    var selectedDate by remember { mutableStateOf<LocalDate?>(null) }
    // Items and blocks hold the last successful load and are replaced together. They start empty,
    // so the grid shows no dots until the first load succeeds.
    var items by remember { mutableStateOf<List<ServiceEngineerOrderRowDto>>(emptyList()) }
    var blocks by remember { mutableStateOf<List<ServiceCalendarBlockDto>>(emptyList()) }

    // While this flag is true both month buttons are disabled, so the user cannot move to another
    // month during a request.
    val loading = remember { mutableStateOf(false) }
    // On failure runCatching keeps the previous month's items and blocks on screen. The loading
    // flag is cleared either way, unless the month changed and a newer load took over.
    LaunchedEffect(month) {
        loading.value = true
        // If the effect was cancelled while the request was in flight (month changed or screen
        // left), ensureActive throws before the assignments. Data fetched for an old month
        // therefore never replaces what a newer load set.
        runCatching { repo.engineerCalendar(month) }.onSuccess { data ->
            ensureActive()
            items = data.items
            blocks = data.blocks
        }
        // runCatching also catches the CancellationException raised inside the request. This check
        // is what ends a cancelled effect before it resets a loading flag that a newer effect may
        // own.
        ensureActive()
        loading.value = false
    }

    // The title is formatted again only when the month changes, not on every recomposition.
    val monthTitle = remember(month) { DateFormats.formatMonthYear(month.year, month.monthValue) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ScreenBackground)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            text = "Календарь",
            modifier = Modifier.fillMaxWidth(),
            color = TextPrimary,
            fontSize = 22.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )

        SectionCard {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Moving back a month also clears selectedDate, because the old day is not in
                    // the new grid and would otherwise still drive DayEvents.
                    Button(
                        onClick = {
                            month = month.minusMonths(1)
                            selectedDate = null
                        },
                        enabled = !loading.value,
                        modifier = Modifier.height(36.dp),
                    ) { Text("←") }
                    Spacer(Modifier.weight(1f))
                    Text(text = monthTitle, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                    Spacer(Modifier.weight(1f))
                    Button(
                        onClick = {
                            month = month.plusMonths(1)
                            selectedDate = null
                        },
                        enabled = !loading.value,
                        modifier = Modifier.height(36.dp),
                    ) { Text("→") }
                }

                MonthGrid(
                    month = month,
                    items = items,
                    blocks = blocks,
                    selectedDate = selectedDate,
                    onDateClick = { d ->
                        selectedDate = d
                    },
                )
            }
        }

        selectedDate?.let { d ->
            DayEvents(date = d, items = items, blocks = blocks)
        }
    }
}

@Composable
fun MonthGrid(
    month: YearMonth,
    items: List<ServiceEngineerOrderRowDto>,
    blocks: List<ServiceCalendarBlockDto>,
    selectedDate: LocalDate?,
    onDateClick: (LocalDate) -> Unit,
) {
    val today = remember { LocalDate.now(moscowZone) }
    // Days are keyed by LocalDate.toString. Only an event's start date counts, so an event running
    // past midnight marks only its first day. Entries with a null startAt are skipped.
    val daysWithEvents = remember(items, blocks) {
        val s = hashSetOf<String>()
        items.forEach { it.startAt?.let(DateFormats::parseIsoInstant)?.atZone(DateFormats.ZONE)?.toLocalDate()?.let { s.add(it.toString()) } }
        blocks.forEach { it.startAt?.let(DateFormats::parseIsoInstant)?.atZone(DateFormats.ZONE)?.toLocalDate()?.let { s.add(it.toString()) } }
        s
    }

    val days = remember(month) {
        // For example, a month starting on Wednesday gives firstDow 3 and dowMon0 (3+6)%7 = 2,
        // which means two leading blanks. A Monday start gives 0 and a Sunday start gives 6.
        val firstDow = month.atDay(1).dayOfWeek.value // Mon=1..Sun=7
        val dowMon0 = (firstDow + 6) % 7 // 0..6
        val dim = month.lengthOfMonth()
        val list = ArrayList<LocalDate?>(dowMon0)
        repeat(dowMon0) { list.add(null) }
        for (d in 1..dim) list.add(month.atDay(d))
        // Trailing blanks make the list split into whole weeks. A 31-day month starting on
        // Wednesday has 2+31 = 33 cells, padded to 35, which is five rows.
        while (list.size % 7 != 0) list.add(null)
        list
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            // The header order must match the Monday-first offset computed above, or the dates
            // would sit under the wrong weekday.
            listOf("Пн", "Вт", "Ср", "Чт", "Пт", "Сб", "Вс").forEach { dow ->
                Text(
                    text = dow,
                    modifier = Modifier.weight(1f),
                    color = TextSecondary,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                )
            }
        }

        // Thanks to the padding, every chunk has exactly 7 cells, so the weighted boxes in each
        // row share the width evenly.
        days.chunked(7).forEach { rowDays ->
            Row(modifier = Modifier.fillMaxWidth()) {
                rowDays.forEach { date ->
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(1f)
                            .padding(3.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Null cells are the padding. They keep their square space but draw
                        // nothing and cannot be clicked.
                        if (date != null) {
                            val hasEvents = daysWithEvents.contains(date.toString())
                            val isSelected = selectedDate == date
                            val isToday = date == today

                            Column(
                                modifier = Modifier.clickable { onDateClick(date) },
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // A selected day is filled with the accent colour. Today gets only
                                // an outline, and only when it is not selected. Either state makes
                                // the number bold.
                                Box(
                                    modifier = Modifier
                                        .size(36.dp)
                                        .background(if (isSelected) Accent else Color.Transparent, CircleShape)
                                        .then(
                                            if (isToday && !isSelected) Modifier.border(1.dp, Accent, CircleShape)
                                            else Modifier
                                        ),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    Text(
                                        text = date.dayOfMonth.toString(),
                                        color = if (isSelected) Color.White else TextPrimary,
                                        fontSize = 14.sp,
                                        fontWeight = if (!isSelected && !isToday) FontWeight.Normal else FontWeight.Bold,
                                    )
                                }
                                // Marker dot for days that have orders or blocks
                                Box(
                                    modifier = Modifier
                                        .padding(top = 2.dp)
                                        .size(5.dp)
                                        .background(if (hasEvents) Accent else Color.Transparent, CircleShape),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun DayEvents(
    date: LocalDate,
    items: List<ServiceEngineerOrderRowDto>,
    blocks: List<ServiceCalendarBlockDto>,
) {
    // The event list is rebuilt only when the date or one of the lists changes.
    val events = remember(date, items, blocks) {
        val list = mutableListOf<CalendarEvent>()
        items.forEach { item ->
            val start = item.startAt?.let(DateFormats::parseIsoInstant) ?: return@forEach
            // An order belongs to the day on which it starts in moscowZone. Its end may fall on a
            // later day.
            val startDate = start.atZone(moscowZone).toLocalDate()
            if (startDate != date) return@forEach
            // Without an end time the order lasts its duration, but at least one minute
            val end = item.endAt?.let(DateFormats::parseIsoInstant)
                ?: start.plusSeconds(maxOf(item.durationMinutes * 60L, 60L))
            // Known status codes map to Russian labels, and any other value is shown exactly as
            // received.
            val status = when (item.status) {
                "accepted" -> "принято"
                "completed" -> "завершено"
                "on_site" -> "на объекте"
                "expired" -> "истекла"
                "pending" -> "ожидает"
                "rejected" -> "отклонено"
                "cancelled" -> "отменено"
                "awaiting_payment" -> "оплата"
                "en_route" -> "в пути"
                "no_show" -> "не выехал"
                else -> item.status
            }
            // With no endAt, durationMinutes 45 gives end = start + 2700 s, while 0 or a negative
            // value gives start + 60 s.
            list.add(CalendarEvent(start = start, end = end, title = item.serviceTitle, subtitle = "Заявка · $status", isBlock = false))
        }
        blocks.forEach { b ->
            val start = b.startAt?.let(DateFormats::parseIsoInstant) ?: return@forEach
            if (start.atZone(moscowZone).toLocalDate() != date) return@forEach
            // Unlike orders, a block without endAt is dropped rather than given a default length.
            val end = b.endAt?.let(DateFormats::parseIsoInstant) ?: return@forEach
            // The fallback title is used when the note is null or blank.
            list.add(CalendarEvent(start = start, end = end, title = b.note?.takeIf { it.isNotBlank() } ?: "Недоступно для записи", subtitle = "Блок в календаре", isBlock = true))
        }
        // Orders and blocks are merged into one list ordered by start instant. sortBy is stable,
        // so on equal starts orders stay ahead of blocks.
        list.sortBy { it.start }
        list
    }

    // With the Russian locale the header shows the day number followed by the Russian month name.
    val formatter = DateTimeFormatter.ofPattern("d MMMM", Locale("ru", "RU"))
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        val titleText = date.format(formatter)
        Text(text = "Расписание на $titleText", color = TextPrimary, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
        if (events.isEmpty()) {
            SectionCard {
                Text(text = "Нет событий", color = TextSecondary, fontSize = 14.sp)
            }
        } else {
            // The zone is required because e.start is an Instant, which cannot yield HH:mm fields
            // without one. Times are therefore shown in moscowZone.
            val fmt = DateTimeFormatter.ofPattern("HH:mm").withZone(moscowZone)
            SectionCard(contentPadding = PaddingValues(0.dp)) {
                Column {
                    events.forEach { e ->
                        Row(verticalAlignment = Alignment.Top, modifier = Modifier.padding(horizontal = 12.dp)) {
                            // Only the start time appears in the left column. The end computed
                            // above is not displayed here.
                            Text(text = fmt.format(e.start), modifier = Modifier.weight(0.9f), color = TextSecondary)
                            Column(modifier = Modifier.weight(1f).padding(start = 8.dp)) {
                                // Blocks use the screen background colour and orders a translucent
                                // accent tint, so the two kinds can be told apart at a glance.
                                Box(
                                    modifier = Modifier
                                        .padding(vertical = 6.dp)
                                        .fillMaxWidth()
                                        .background(
                                            if (e.isBlock) ScreenBackground else Accent.copy(alpha = 0.12f),
                                            RoundedCornerShape(12.dp),
                                        )
                                        .padding(12.dp),
                                ) {
                                    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                                        Text(
                                            text = e.title,
                                            color = TextPrimary,
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.Medium,
                                        )
                                        Text(
                                            text = e.subtitle,
                                            color = if (e.isBlock) TextSecondary else Accent,
                                            fontSize = 12.sp,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
