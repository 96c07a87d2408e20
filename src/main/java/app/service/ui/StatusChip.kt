package app.service.ui

import androidx.compose.runtime.Composer
import app.status.StatusBadges

/** The service order's status chip: the order status badge (chat.StatusBadge) in compiled form. */
object StatusChip {
    fun render(status: String, composer: Composer, changed: Int) =
        StatusBadges.OrderStatusBadge(status, composer, changed)
}
