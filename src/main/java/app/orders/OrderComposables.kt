package app.orders

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The order list's composable singletons: footer is the space after the last order. */
object OrderComposables {
    @JvmField val footer: @Composable (Any?) -> Unit = { Spacer(Modifier.height(24.dp)) }
}
