package app.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.marketplace.DayScheduleDto

/**
 * One day of a store's working hours: the day on the left, its hours (or that it is closed) on
 * the right.
 */
@Composable
internal fun statusRow(day: String, schedule: DayScheduleDto) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(text = day, style = MaterialTheme.typography.bodyMedium)
        Text(text = scheduleText(schedule), style = MaterialTheme.typography.bodyMedium)
    }
}

internal fun scheduleText(schedule: DayScheduleDto): String =
    if (schedule.isOpen) "${schedule.openTime ?: "—"} – ${schedule.closeTime ?: "—"}" else "Выходной"
