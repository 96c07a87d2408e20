package app.chat

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The chat list's composable singletons: emptyListItem is the placeholder of a chat with no messages. */
object ChatComposables {
    @JvmField val emptyListItem: @Composable (Any?) -> Unit = { Text("Сообщений пока нет", Modifier.padding(16.dp)) }
}
