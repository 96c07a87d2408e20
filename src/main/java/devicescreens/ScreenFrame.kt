package devicescreens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

private val frame: @Composable (Modifier, @Composable BoxScope.() -> Unit) -> Unit =
    { modifier, content -> theme.ScreenBackground(modifier, content) }

/** A device screen's frame in compiled form: the screen background over the whole screen, content on top. */
object ScreenFrame {
    /** Bit 1 of [defaults] leaves [modifier] at its default, the full screen. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Frame(modifier: Modifier?, content: Any, composer: Composer, changed: Int, defaults: Int) {
        val resolved = if (defaults and 1 != 0 || modifier == null) Modifier.fillMaxSize() else modifier
        (frame as (Modifier, @Composable BoxScope.() -> Unit, Composer, Int) -> Unit)(
            resolved, content as @Composable BoxScope.() -> Unit, composer, changed and 0x70)
    }
}
