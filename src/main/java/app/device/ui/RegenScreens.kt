package app.device.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.chat.SelectedStatus

private val statusText: @Composable (String, Boolean) -> Unit = { text, selected -> Row { SelectedStatus(text, selected) } }

/**
 * StatusText(text, selected) in compiled form, as DeviceStatusLambda kind 0 restarts it: a status label, bold
 * when chosen (the built app.chat.SelectedStatus).
 */
object RegenScreens {
    @Suppress("UNCHECKED_CAST")
    fun StatusText(text: String, enabled: Boolean, composer: Composer, changed: Int) =
        (statusText as (String, Boolean, Composer, Int) -> Unit)(text, enabled, composer, changed)
}
