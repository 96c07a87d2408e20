package app.service.ui

import app.support.FormatUtils

/** Date and price texts of the service engineer's screens. */
object ServiceFormat {
    /** An ISO instant as the service order screens show it (chat.formatDate). */
    fun formatDate(iso: String): String = chat.formatDate(iso)

    /** Whole roubles, e.g. "1 500 ₽". */
    fun formatPrice(amount: Int): String = FormatUtils.formatRubles(amount)
}
