package app.support

/** A price in rubles, digits grouped: 1490 gives "1 490 ₽". */
fun formatPrice(price: Int): String = FormatUtils.formatRubles(price)
