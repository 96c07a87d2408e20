package app.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.components.ProfileMenuRow

private val menuRow: @Composable (ImageVector, String, Color, () -> Unit, Boolean) -> Unit =
    { icon, title, color, onClick, showDivider -> ProfileMenuRow(icon, title, color, onClick, showDivider) }

/** The menu row (app.ui.components.ProfileMenuRow) in compiled form, with its tile colour packed. */
object IconRows {
    /**
     * Default bit 4 leaves showDivider at false. The Int after it is a defaulted argument the row
     * does not use.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun row(icon: ImageVector, title: String, color: Long, onClick: () -> Unit, showDivider: Boolean, unused: Int,
            composer: Composer, changed: Int, default: Int) =
        (menuRow as (ImageVector, String, Color, () -> Unit, Boolean, Composer, Int) -> Unit)(
            icon, title, Color(color.toULong()), onClick, if (default and 16 != 0) false else showDivider, composer, 0,
        )
}
