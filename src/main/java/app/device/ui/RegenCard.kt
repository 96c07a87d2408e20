package app.device.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Colours (packed, as the compiled-form dashboard passes them) and the info row of the last
 * regeneration card.
 */
object RegenCard {
    @JvmField val successColor: Long = Color(0xFF34C759).value.toLong()
    @JvmField val warningColor: Long = Color(0xFFFF9500).value.toLong()
    @JvmField val errorColor: Long = Color(0xFFFF3B30).value.toLong()
    @JvmField val secondaryColor: Long = Color(0xFF8E8E93).value.toLong()

    private val infoRowContent: @Composable (String, String) -> Unit = ::RegenInfoRow

    /** A label on the left and its value on the right. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun infoRow(label: String, value: String, composer: Composer, changed: Int) =
        (infoRowContent as (String, String, Composer, Int) -> Unit)(label, value, composer, changed)
}

@Composable
private fun RegenInfoRow(label: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = Color(RegenCard.secondaryColor.toULong()), style = MaterialTheme.typography.bodyMedium)
        Text(value, style = MaterialTheme.typography.bodyMedium)
    }
}
