package g8

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** g8.y_2.d: the title of the security settings' message dialog. */
object y_2 {
    @JvmField val d: Any = @Composable { Text("Безопасность") }
}
