package g8

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** messageTitle: the title of the security settings' message dialog. */
object SecuritySettingsTexts {
    @JvmField val messageTitle: Any = @Composable { Text("Безопасность") }
}
