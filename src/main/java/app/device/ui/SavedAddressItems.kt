package app.device.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.marketplace.CheckoutSavedAddress

/** The saved addresses under the address field (DeviceSheetLambda.ColumnLambda): a tapped one fills the field. */
class SavedAddressItems(
    private val saved: MutableState<List<CheckoutSavedAddress>>,
    private val query: MutableState<String>,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(saved.value, key = { it.id }) { address ->
            Text(address.fullAddress, Modifier.fillMaxWidth().clickable { query.value = address.fullAddress }.padding(vertical = 8.dp))
        }
    }
}
