package app.checkout

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@Suppress("UNCHECKED_CAST")
private fun <T> unchecked(value: Any?): T = value as T

/**
 * ContentHolder(modifier, content): the holder DeviceWizardUi.SecuritySettingsDialog draws its
 * content in (a Box on the modifier), in compiled form; bit 0 of default leaves the modifier out.
 */
object ContentHolderCompiled {
    @JvmStatic
    fun ContentHolder(modifier: Modifier?, content: Any?, composer: Composer, changed: Int, default: Int) {
        val block = unchecked<@Composable () -> Unit>(content)
        unchecked<(Modifier, @Composable () -> Unit, Composer, Int) -> Unit>(holder)(
            if (default and 1 != 0 || modifier == null) Modifier else modifier, block, composer, 0
        )
    }
}

private val holder: @Composable (Modifier, @Composable () -> Unit) -> Unit = ::ContentHolder

@Composable
private fun ContentHolder(modifier: Modifier, content: @Composable () -> Unit) {
    Box(modifier) { content() }
}
