package app.device.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Label of the retry button under an error message. */
val ErrorButtonContent: @Composable RowScope.() -> Unit = {
    Text("Повторить")
}
