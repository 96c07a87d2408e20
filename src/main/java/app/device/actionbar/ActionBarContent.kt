package app.device.actionbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Labels of the device action bar's two buttons. */
object ActionBarContent {
    val primaryLabel: @Composable RowScope.() -> Unit = { Text("Сохранить") }
    val secondaryLabel: @Composable RowScope.() -> Unit = { Text("Отмена") }
}
