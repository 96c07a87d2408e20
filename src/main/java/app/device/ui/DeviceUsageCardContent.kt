/*
 * Renders the body of the water usage card from its parameters alone, with no state of its own. It
 * shows a header with a details link, an optional current-flow row, the volume left before
 * regeneration in cubic metres, a progress bar and a gray status caption. While regenerating, the
 * volume text, bar fill and caption change, but an offline device still gets the offline caption.
 */
package app.device.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.ColumnScope
import com.garvabex.app.data.device.DeviceDto
import components.RegenerationProgressBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text

/**
 * Содержимое карточки расхода воды: текущий расход, объём до регенерации и шкала.
 */
@Composable
fun ColumnScope.DeviceUsageCardContent(
    regenerating: Boolean,
    device: DeviceDto,
    capacityLiters: Double?,
    volumeLiters: Double?,
    color: Color,
    onDetailsClick: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text("Расход воды", style = MaterialTheme.typography.titleMedium)
        Text(
            "Подробнее",
            color = MaterialTheme.colorScheme.primary,
            modifier = Modifier.then(Modifier.clickable(onClick = onDetailsClick)),
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    // Текущий расход показывается только вне регенерации и при наличии flow.
    if (!regenerating) {
        val flow = device.display?.flow
        if (flow != null) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth().then(Modifier.padding(top = 8.dp)),
            ) {
                Text("Текущий расход:")
                // Flow is shown with one decimal through String.format with the default locale, so
                // the separator may be a comma; the value is green when online and gray otherwise.
                Text(
                    "${String.format("%.1f", flow)} л/мин",
                    color = if (device.isOnline) Color(0xFF2E7D32) else Color.Gray,
                )
            }
        }
    }

    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth().then(Modifier.padding(top = 10.dp)),
    ) {
        Text("Объём до регенерации:")
        Text(
            when {
                regenerating -> "Регенерация…"
                // Litres are divided by 1000 and shown to three decimals; for example, 1250.0 L
                // becomes 1.250 m³.
                volumeLiters != null ->
                    "${String.format("%.3f", volumeLiters / 1000.0)} м³"
                else -> "—"
            },
            color = color,
        )
    }

    val remainingFraction: Double? = when {
        regenerating -> 1.0
        // A fraction is derived only when capacity is positive and volume is known; for example,
        // 300 of 1200 L gives 0.25, a negative volume clamps to 0.0, and volume above capacity
        // clamps to 1.0. Otherwise null goes to the bar.
        capacityLiters != null && !(capacityLiters <= 0.0) && volumeLiters != null ->
            (volumeLiters / capacityLiters).coerceIn(0.0, 1.0)
        else -> null
    }

    RegenerationProgressBar(remainingFraction, color, Modifier.padding(top = 8.dp))

    // Cases are checked in order, so offline outranks regeneration, and a missing or non-positive
    // capacity is reported before missing volume; zero or negative volume then means the threshold
    // is exceeded.
    val progressAnnotation = when {
        !device.isOnline -> {
            "Устройство не в сети"
        }
        regenerating -> "Выполняется регенерация фильтра"
        capacityLiters == null || capacityLiters <= 0.0 ->
            "Установите целевой объём воды в настройках"
        volumeLiters == null ->
            "Нет данных по объёму"
        volumeLiters <= 0.0 ->
            "Превышен объём до регенерации — рекомендуется запустить регенерацию"
        else ->
            "Объём воды в норме"
    }

    Text(
        text = progressAnnotation,
        modifier = Modifier.padding(top = 8.dp),
        color = Color.Gray,
        style = MaterialTheme.typography.bodySmall,
    )
}
