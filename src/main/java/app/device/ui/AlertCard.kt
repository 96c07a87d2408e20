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
import app.alerts.AlertItem

/** The dashboard's alert card in compiled form: alert, click callback, composer, changed flags. */
object AlertCard {
    private val card: @Composable (AlertItem, () -> Unit) -> Unit = ::AlertCardContent

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun render(item: AlertItem, onClick: Function0<*>, composer: Composer, changed: Int) =
        (card as (AlertItem, () -> Unit, Composer, Int) -> Unit)(item, onClick as () -> Unit, composer, changed)
}

@Composable
private fun AlertCardContent(item: AlertItem, onClick: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(item.title, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
            Text(item.message, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
