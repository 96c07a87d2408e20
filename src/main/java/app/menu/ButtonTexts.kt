package app.menu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Button bodies of the settings dialogs. */
object ButtonTexts {
    @JvmField val confirmLabel: @Composable RowScope.() -> Unit = { Text("Готово") }
}
