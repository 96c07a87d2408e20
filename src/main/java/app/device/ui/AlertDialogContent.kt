package app.device.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The text button body of the alert dialog's dismiss button. */
object AlertDialogContent {
    @JvmField val dismissLabel: @Composable RowScope.() -> Unit = { Text("Закрыть") }
}
