package orders

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Fixed composable pieces of the order lists. */
object OrdersComposables {
    /** Heading item above the selectable order list (ActionHandler kind 12). */
    @JvmField
    val listHeader: @Composable LazyItemScope.() -> Unit = {
        Text("Заказы", style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(16.dp))
    }
}
