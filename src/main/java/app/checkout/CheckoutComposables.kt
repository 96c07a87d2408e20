package app.checkout

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The checkout lists' composable singletons: emptyList is the placeholder of a list with no orders. */
object CheckoutComposables {
    @JvmField val emptyList: @Composable (Any?) -> Unit = { Text("Заказов пока нет", Modifier.padding(16.dp)) }
}
