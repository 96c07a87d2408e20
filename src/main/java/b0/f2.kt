package b0

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.marketplace.CheckoutSavedAddress

/**
 * The list of the saved addresses sheet: one row per address (the address, then contact and phone);
 * tapping a row hands that address to [onPick]. The kind of the compiled form is unused.
 */
class f2(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val addresses: List<*>,
    private val onPick: Any?,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        val pick = onPick as (CheckoutSavedAddress) -> Unit
        scope.items(addresses as List<CheckoutSavedAddress>, key = { it.id }) { address ->
            Column(
                Modifier.fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(12.dp))
                    .clickable { pick(address) }
                    .padding(12.dp),
            ) {
                Text(address.fullAddress, style = MaterialTheme.typography.bodyMedium)
                Text(
                    listOf(address.contactName, address.phone).filter { it.isNotBlank() }.joinToString(" · "),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
