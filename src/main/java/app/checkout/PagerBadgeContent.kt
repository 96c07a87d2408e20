/*
 * Draws one pager tab icon, chosen by comparing this tab's count with the shared selected page. It
 * is tinted with the theme's primary colour, and the count is its content description.
 */
package app.checkout

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState

class PagerBadgeContent(
    private val count: Int,
    private val pagerState: MutableIntState,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the masked changed bits equal 2 and the composer is skipping. For
        // example, changed = 2 with skipping true jumps to the group end.
        if (changed and 0xb != 2 || !composer.skipping) {
            @Suppress("UNCHECKED_CAST")
            (body as (Composer, Int) -> Unit)(composer, 0)
        } else composer.skipToGroupEnd()
    }

    /**
     * Reading pagerState.intValue inside the body makes the icon follow page changes. With page 2,
     * counts 0 to 2 get the first icon and count 3 the second.
     */
    private val body: @Composable () -> Unit = {
            val selectedPage = pagerState.intValue
            // Items up to the selected one use the first icon, the rest the second
            val icon = if (count <= selectedPage) n1.e_2.t() else n0.n0_2.w()
            Icon(
                imageVector = icon,
                contentDescription = count.toString(),
                tint = MaterialTheme.colorScheme.primary,
            )
    }
}
