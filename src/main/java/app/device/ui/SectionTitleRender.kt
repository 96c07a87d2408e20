package app.device.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** SectionTitle (DeviceActions.kt) in compiled form: text, modifier, composer, changed flags. */
object SectionTitle {
    private val title: @Composable (String, Modifier) -> Unit = ::SectionTitle

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun render(text: String, modifier: Modifier, composer: Composer, changed: Int) =
        (title as (String, Modifier, Composer, Int) -> Unit)(text, modifier, composer, changed)
}
