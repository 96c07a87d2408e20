package app.status

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import chat.StatusBadge

/** The order status badge (chat.StatusBadge) in compiled form. */
object StatusBadges {
    private val badge: @Composable (String) -> Unit = ::StatusBadge

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun OrderStatusBadge(status: String, composer: Composer, changed: Int) =
        (badge as (String, Composer, Int) -> Unit)(status, composer, changed)
}
