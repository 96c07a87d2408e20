package app.menu

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Placeholders of the first and last name fields. */
object NamePlaceholders {
    @JvmField val firstName: @Composable () -> Unit = { Text("Имя") }
    @JvmField val lastName: @Composable () -> Unit = { Text("Фамилия") }
}
