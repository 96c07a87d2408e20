/*
 * Supplies a remind-later icon as a shared `(Composer, Int) -> Unit` value; invoke passes the
 * composer and change flags straight into a stored composable lambda.
 */
package update.prompt

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import n0.n0_2

/**
 * Иконка кнопки «Напомнить позже».
 */
internal class RemindLaterButton : (Composer, Int) -> Unit {

    companion object {
        /**
         * One shared instance is enough because the class keeps no per-call state.
         */
        val instance = RemindLaterButton()
    }

    /**
     * Draws the same icon, with fixed padding and tint, on every call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)

    /**
     * The content description is the text accessibility services read for this icon.
     */
    private val content: @Composable () -> Unit = {
        Icon(
            imageVector = n0_2.l(),
            contentDescription = "Напомнить позже",
            modifier = Modifier.padding(16.dp),
            tint = Color(0xFF38383C),
        )
    }
}
