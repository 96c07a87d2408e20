package app.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** One labelled value of a detail list. */
data class DetailItem(val title: String, val text: String)

/** The rows a detail card lists, in display order. */
data class DetailListState(val items: List<DetailItem>)

@Composable
private fun DetailRow(title: String, text: String) {
    Row(modifier = Modifier.fillMaxWidth()) {
        Text(title, modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(Modifier.width(12.dp))
        Text(text, fontWeight = FontWeight.Medium)
    }
}

private val detailRow: @Composable (String, String) -> Unit = ::DetailRow

/** DetailRow as compiled-form code calls it (composer and changed flags passed by hand). */
object DetailRows {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun detailRow(title: String, text: String, composer: Composer, changed: Int) =
        (detailRow as (String, String, Composer, Int) -> Unit)(title, text, composer, changed)
}
