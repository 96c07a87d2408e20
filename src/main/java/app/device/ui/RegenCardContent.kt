package app.device.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The text button body of the regeneration status card's optional action. */
object RegenCardContent {
    @JvmField val actionLabel: @Composable RowScope.() -> Unit = { Text("Запустить регенерацию") }
}
