package app.support

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.tickets.Ticket

@Composable
private fun TicketContent(ticket: Ticket) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Text(ticket.subject, color = Color(SupportColors.title.toULong()), fontWeight = FontWeight.Bold)
        ticket.status?.let { Text(it, color = Color(SupportColors.subtitle.toULong()), style = MaterialTheme.typography.bodySmall) }
        Text(ticket.message)
        ticket.escalation?.let { Text("Эскалация: " + (it.reason ?: ""), color = Color(SupportColors.subtitle.toULong())) }
    }
}

private val ticketContent: @Composable (Ticket) -> Unit = ::TicketContent

/** The support screens' pieces in compiled form. */
object SupportScreens {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun ticketContent(ticket: Ticket, composer: Composer, changed: Int) =
        (ticketContent as (Ticket, Composer, Int) -> Unit)(ticket, composer, changed)
}
