package app.focus

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@Composable
private fun PrimaryActionButton(text: String, onClick: () -> Unit, modifier: Modifier, enabled: Boolean) {
    Button(onClick = onClick, modifier = modifier, enabled = enabled) {
        Text(text)
    }
}

private val primaryActionButton: @Composable (String, () -> Unit, Modifier, Boolean) -> Unit = ::PrimaryActionButton

/**
 * The screens' primary button (a filled button with its label), called in compiled form with R8's
 * argument order: (changed, modifier, text, composer, onClick, enabled).
 */
object ActionButtons {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun primary(changed: Int, modifier: Modifier?, text: String, composer: Composer, onClick: () -> Unit, enabled: Boolean) =
        (primaryActionButton as (String, () -> Unit, Modifier, Boolean, Composer, Int) -> Unit)(
            text, onClick, modifier ?: Modifier, enabled, composer, 0,
        )
}
