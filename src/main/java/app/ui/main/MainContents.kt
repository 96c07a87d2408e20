package app.ui.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The text button body of the main shell's dialogs: close. */
object MainContents {
    @JvmField val buttonContent: @Composable RowScope.() -> Unit = { Text("Закрыть") }
}
