package app.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.DateFormats
import app.chat.Palette
import app.data.dto.ServiceTimelineEventDto

/** Rows of the engineer's order card (app.chat.HistoryPanel), called in compiled form. */
object OrderRows {
    private val historyItem: @Composable (ServiceTimelineEventDto) -> Unit = ::HistoryItemContent
    private val infoRow: @Composable (String, String) -> Unit = ::InfoRowContent

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun HistoryItem(entry: ServiceTimelineEventDto, composer: Composer, changed: Int) =
        (historyItem as (ServiceTimelineEventDto, Composer, Int) -> Unit)(entry, composer, changed)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun InfoRow(label: String, value: String, composer: Composer, changed: Int) =
        (infoRow as (String, String, Composer, Int) -> Unit)(label, value, composer, changed)
}

/** One history event: its time and its text (the action when the server sends no text). */
@Composable
private fun HistoryItemContent(entry: ServiceTimelineEventDto) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(entry.at?.let(DateFormats::formatIsoDate).orEmpty(), color = Color(Palette.secondaryText.toULong()), fontSize = 12.sp)
        Text(entry.message ?: entry.action.orEmpty(), color = Color(Palette.primaryText.toULong()), fontSize = 14.sp)
    }
}

@Composable
private fun InfoRowContent(label: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
        Text(label, modifier = Modifier.weight(1f), color = Color(Palette.secondaryText.toULong()), fontSize = 14.sp)
        Text(value, color = Color(Palette.primaryText.toULong()), fontSize = 14.sp)
    }
}
