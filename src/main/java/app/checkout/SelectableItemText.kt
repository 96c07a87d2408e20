package app.checkout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.marketplace.StoreDto

/** A store row of a list: its name and address; a tap runs [onClick]. */
@Composable
fun SelectableItemText(store: StoreDto, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp)) {
        Text(store.name, style = MaterialTheme.typography.titleSmall)
        if (store.address.isNotBlank()) Text(store.address, style = MaterialTheme.typography.bodySmall)
    }
}
