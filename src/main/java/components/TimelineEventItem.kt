package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.dto.ServiceTimelineEventDto
import chat.HistoryStyle

/**
 * One event of a service order's timeline: its message (the action when there is none) and,
 * when known, its date.
 */
@Composable
fun TimelineEventItem(event: ServiceTimelineEventDto) {
    val label = event.message?.takeUnless { it.isBlank() } ?: event.action.orEmpty()
    Row(
        Modifier.fillMaxWidth().padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(label, modifier = Modifier.weight(1f), color = HistoryStyle.textColor, fontSize = 14.sp)
        event.at?.let { Text(HistoryStyle.formatDate(it), color = HistoryStyle.mutedTextColor, fontSize = 12.sp) }
    }
}

private val timelineEventItem: @Composable (ServiceTimelineEventDto) -> Unit = ::TimelineEventItem

/** TimelineEventItem in compiled form. */
@JvmName("TimelineEventItemCompiled")
@Suppress("UNCHECKED_CAST")
fun TimelineEventItem(event: ServiceTimelineEventDto, composer: Composer, changed: Int) =
    (timelineEventItem as (ServiceTimelineEventDto, Composer, Int) -> Unit)(event, composer, changed)
