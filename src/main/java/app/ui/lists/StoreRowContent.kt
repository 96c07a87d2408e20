package app.ui.lists

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.marketplace.StoreDto

/**
 * The cards of a horizontal store list: name, address, rating and distance of each store; a tap
 * puts the store's id into [selectedState], and the card of the selected store is outlined.
 */
class StoreRowContent(
    private val stores: List<*>,
    private val selectedState: MutableState<Any?>,
    @Suppress("unused") private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(stores.filterIsInstance<StoreDto>(), key = { it.id }) { store ->
            val selected = selectedState.value == store.id
            Card(
                onClick = { selectedState.value = store.id },
                modifier = Modifier.width(220.dp).fillMaxHeight(),
                border = if (selected) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else null,
            ) {
                Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(store.name, style = MaterialTheme.typography.titleSmall)
                    if (store.address.isNotBlank()) Text(store.address, style = MaterialTheme.typography.bodySmall)
                    Text("★ ${store.rating} (${store.reviewCount})", style = MaterialTheme.typography.bodySmall)
                    store.distanceKm?.let { Text("%.1f км".format(it), style = MaterialTheme.typography.bodySmall) }
                }
            }
        }
    }
}
