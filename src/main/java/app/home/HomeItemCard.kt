package app.home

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

/** The home dashboard's card for one [HomeItem] in compiled form: item, click callback, composer, changed flags. */
object HomeItemCard {
    private val card: @Composable (HomeItem, () -> Unit) -> Unit = ::HomeItemCardContent

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun render(item: HomeItem, onClick: Function0<*>, composer: Composer, changed: Int) =
        (card as (HomeItem, () -> Unit, Composer, Int) -> Unit)(item, onClick as () -> Unit, composer, changed)
}

@Composable
private fun HomeItemCardContent(item: HomeItem, onClick: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(item.title, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
            item.subtitle?.takeIf { it.isNotBlank() }?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        }
    }
}
