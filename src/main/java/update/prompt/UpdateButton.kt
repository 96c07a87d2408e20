/*
 * Supplies the update button's label as a shared `(RowScope, Composer, Int) -> Unit`, the shape a
 * row-content slot takes; invoke drops the scope and passes the composer and flags to a stored
 * composable.
 */
package update.prompt

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Текст кнопки «Обновить».
 */
internal class UpdateButton : (RowScope, Composer, Int) -> Unit {

    companion object {
        val instance = UpdateButton()
    }

    /**
     * Ignores scope and always renders the same 17 sp label.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)

    /**
     * Size and weight are fixed here, so every caller gets the same label.
     */
    private val content: @Composable () -> Unit = {
        Text(
            text = "Обновить",
            fontSize = 17.sp,
            fontWeight = FontWeight.e,
        )
    }
}
