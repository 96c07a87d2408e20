package chat

import androidx.compose.ui.graphics.Color
import app.chat.DateFormats

/** Colours and date text of the customer's status-history timeline and review block. */
object HistoryStyle {
    val textColor = Color(0xFF1C1C1E)
    val mutedTextColor = Color(0xFF8E8E93)
    // Dot of the latest entry
    val accentColor = Color(0xFF007AFF)
    // Dots and connectors of earlier entries, unlit rating stars
    val inactiveColor = Color(0xFFE5E5EA)

    fun formatDate(iso: String): String = DateFormats.formatIsoDate(iso)
}
