package app.device.codec

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Card body for one filter function in SupportUtils.FilterFunctionStep. Same name as the data
 * class, so the caller's single import of app.device.codec.FilterFunctionOption reaches both.
 */
@Composable
fun FilterFunctionOption(selected: Boolean, function: FilterFunctionOption) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(
            function.label,
            color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
        )
        Text(function.hint, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
}
