package app.device.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** One section of the device screen that opens on a tap: its title and a line about it. */
data class DeviceSection(
    val title: String,
    val description: String = "",
)

/** The card of one [DeviceSection] in compiled form: section, click callback, composer, changed flags. */
object DeviceSectionCard {
    private val card: @Composable (DeviceSection, () -> Unit) -> Unit = ::DeviceSectionCardContent

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun render(section: DeviceSection, onClick: Function0<*>, composer: Composer, changed: Int) =
        (card as (DeviceSection, () -> Unit, Composer, Int) -> Unit)(section, onClick as () -> Unit, composer, changed)
}

@Composable
private fun DeviceSectionCardContent(section: DeviceSection, onClick: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(section.title, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
            if (section.description.isNotBlank()) {
                Text(section.description, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
