package app.chat

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The engineer order's outlined buttons' labels, as AppSettings wraps them. */
object OutlinedButtonContent {
    @JvmField val sendButtonContent: @Composable RowScope.() -> Unit = { Text("Отправить") }
    @JvmField val suggestButtonContent: @Composable RowScope.() -> Unit = { Text("Предложить перенос") }
}
