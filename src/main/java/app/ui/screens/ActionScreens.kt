package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** A screen's closing action in compiled form (WizardScreenContent's last slot). */
object ActionScreens {
    @JvmStatic
    fun Content(onClick: Function0<*>, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as (() -> Unit, Composer, Int) -> Unit)(onClick as () -> Unit, composer, changed)
    }
}

private val content: @Composable (() -> Unit) -> Unit = { onClick -> TextButton(onClick = onClick) { Text("Назад") } }
