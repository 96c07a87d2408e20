package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.data.dto.ServiceEngineerDto
import theme.AccentColor

/** The engineer cards of the service screens (chat.LazyItemContent). */
object CharCase {
    /**
     * One engineer: name, cities, distance and bio. A [selected] card is outlined in the accent
     * colour; a tap runs [onClick] while [enabled].
     */
    @Composable
    fun showEngineerCard(engineer: ServiceEngineerDto, enabled: Boolean, selected: Boolean, onClick: () -> Unit) {
        Surface(
            onClick = onClick,
            enabled = enabled,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            border = if (selected) BorderStroke(2.dp, AccentColor) else null,
            tonalElevation = 1.dp,
        ) {
            Column(modifier = Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(engineer.displayTitle, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                val place = listOfNotNull(
                    engineer.serviceCityTags?.takeIf { it.isNotEmpty() }?.joinToString(", "),
                    engineer.distanceKm?.let { "%.1f км".format(it) },
                )
                if (place.isNotEmpty()) {
                    Text(
                        place.joinToString(" · "),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                engineer.bio?.takeIf { it.isNotBlank() }?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
            }
        }
    }
}
