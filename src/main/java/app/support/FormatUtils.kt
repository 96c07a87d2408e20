package app.support

import java.text.NumberFormat
import java.util.Locale

/** Text formatting shared by the screens. */
object FormatUtils {
    /** Digits grouped per ru-RU, then the ruble sign: 1234567 gives "1 234 567 ₽". */
    fun formatRubles(amount: Long): String {
        val format = NumberFormat.getIntegerInstance(Locale("ru", "RU"))
        format.isGroupingUsed = true
        return format.format(amount) + " \u20bd"
    }

    fun formatRubles(amount: Int): String = formatRubles(amount.toLong())

    fun concat(vararg parts: Any?): String = parts.joinToString("") { it.toString() }
}
