/*
 * Draws one tappable chip per string for a caller's flow row and reports taps through onSelect; it
 * keeps no selection itself, so the highlighted chip changes only when the caller builds it again
 * with a new selected value.
 */
package chat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalLayoutApi::class)
class MaterialsListContent(
    private val items: ArrayList<String>,
    private val selected: String?,
    private val accent: Color,
    private val onSelect: (String) -> Unit
) {

    // One selectable chip per item; the selected one is tinted with the accent colour
    val content: @Composable FlowRowScope.() -> Unit = {
        for (item in items) {
            // Matching is by exact string, so duplicate items light up together and a null
            // selection lights none.
            val active = item == selected
            // weight(1f) splits a line's free width evenly among the chips placed on it.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .background(
                        color = if (active) accent.copy(alpha = 0.35f) else Color(0xFFF2F2F7),
                        shape = RoundedCornerShape(10.dp)
                    )
                    .clickable { onSelect(item) }
                    .padding(vertical = 10.dp),
                contentAlignment = Alignment.Center
            ) {
                // Capitalising is for display only; onSelect still receives the item as stored, so
                // "steel" shows "Steel" but passes "steel".
                Text(
                    item.capitalize(),
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
