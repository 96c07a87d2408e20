package app.focus

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The dashboard's trailing action (DashboardLambda kind 0) in compiled form: modifier, click callback, composer, changed. */
object ActionButton {
    private val button: @Composable (Modifier, () -> Unit) -> Unit = { modifier, onClick ->
        IconButton(onClick = onClick, modifier = modifier) {
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun render(modifier: Modifier, onClick: Function0<*>, composer: Composer, changed: Int) =
        (button as (Modifier, () -> Unit, Composer, Int) -> Unit)(modifier, onClick as () -> Unit, composer, changed)
}
