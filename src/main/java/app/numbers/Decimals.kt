package app.numbers

import java.util.Locale

// A number with one decimal, as the TDS history shows its ppm shift (1.2 -> "1.2").
object Decimals {
    @JvmStatic fun format(value: Double): String = "%.1f".format(Locale.ROOT, value)
}
