package app.device

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.CartItem
import kotlin.jvm.internal.Lambda

/**
 * Rows of a lazy list in compiled form (item scope, index, composer, changed). Kind 5 is a cart
 * line with its quantity stepper; [onItem] gets the new quantity.
 */
class ListRowLambda(
    @JvmField val kind: Int,
    @JvmField val items: List<*>,
    @JvmField val onItem: (Any?) -> Any?,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (cartRow as (ListRowLambda, Int, Composer, Int) -> Unit)(this, (index as Number).toInt(), composer as Composer, 0)
        return Unit
    }
}

private val cartRow: @Composable (ListRowLambda, Int) -> Unit = ::CartRow

@Composable
private fun CartRow(content: ListRowLambda, index: Int) {
    val line = content.items[index] as CartItem
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(line.productName, Modifier.weight(1f))
        TextButton(onClick = { content.onItem(line.quantity - 1) }) { Text("−") }
        Text("${line.quantity}")
        TextButton(onClick = { content.onItem(line.quantity + 1) }) { Text("+") }
    }
}
