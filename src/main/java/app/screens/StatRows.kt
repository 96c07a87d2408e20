package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.device.ui.TdsStatRow
import app.device.ui.formatPpm

private val tdsStatRow: @Composable (String, String) -> Unit = ::TdsStatRow

/** The TDS summary rows as compiled-form code calls them: statRow = TdsStatRow, formatValue = formatPpm. */
object StatRows {
    @JvmStatic fun formatValue(value: Double?): String = formatPpm(value)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun statRow(label: String, value: String, composer: Composer, changed: Int) =
        (tdsStatRow as (String, String, Composer, Int) -> Unit)(label, value, composer, changed)
}
