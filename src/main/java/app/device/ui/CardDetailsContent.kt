/*
 * Renders the filter cartridge card as one vertical column: a title row with an optional details
 * link, the cartridge name, the install date, the remaining liters, the time left until
 * replacement, a progress bar, a percent-of-capacity line, the valve link status, an optional
 * warning and an optional renew button. Every value is read from the given FilterRemaining, and
 * liters are formatted through FilterRemainingCalculator.formatLiters. The caller passes the bar's
 * fill and color separately from the card. Null callbacks hide the controls that would call them.
 */
package app.device.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.device.codec.FilterRemaining
import app.device.codec.FilterRemainingCalculator
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

@Composable
internal fun CardDetailsContent(
    card: FilterRemaining,
    progress: Double,
    progressColor: Color,
    onRenew: (() -> Unit)?,
    onDetails: (() -> Unit)?,
) {
    // Short alias for the theme color scheme, used by most texts below.
    val c = MaterialTheme.colorScheme
    Column(verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("Ресурс картриджа",
                style = MaterialTheme.typography.titleMedium
            )
            // The details link is shown only when a handler is given, so a null onDetails leaves
            // the title alone in its row.
            if (onDetails != null) {
                Text("Подробнее",
                    modifier = Modifier.clickable(onClick = onDetails),
                    color = c.primary,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }

        val cartridgeName = card.cartridgeName
        // Read once because it drives both the color of the replace-in value and the choice of
        // warning text further down.
        val isTimeLow = card.isTimeLow
        if (cartridgeName != null) Text(cartridgeName, color = c.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        val installedAtMillis = card.installedAtMillis
        if (installedAtMillis != null) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("Установлен",
                    color = c.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
                // Formats with a Russian locale in a fixed time zone rather than the device's
                // zone, so the shown day can differ from local time near midnight.
                val installedAtLabel = DateTimeFormatter
                    .ofPattern("d MMMM yyyy", Locale("ru"))
                    .format(Instant.ofEpochMilli(installedAtMillis).atZone(ZoneId.of("Europe/Moscow")))
                Text(installedAtLabel,
                    color = c.onSurface,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            Text("Остаток",
                color = c.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
            // The remaining liters row is always shown, even when the optional rows around it are
            // hidden.
            Text("${FilterRemainingCalculator.formatLiters(card.remainingLiters)} л",
                style = MaterialTheme.typography.titleMedium
            )
        }
        val replaceInLabel = card.replaceInLabel
        if (replaceInLabel != null) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("До замены осталось",
                    color = c.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(replaceInLabel,
                    color = if (isTimeLow) Color(
                        0xFFC62828
                    ) else c.onSurface,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
        // The lambda is rebuilt only when progress changes, and the indicator reads the fill
        // through this lambda overload; the value is passed on as given, with no clamping here.
        val progressState =
            remember(progress) { { progress.toFloat() } }
        LinearProgressIndicator(progress = progressState,
            modifier = Modifier
                .fillMaxWidth()
                .height(10.dp)
                .clip(RoundedCornerShape(6)),
            color = progressColor,
            trackColor = c.surfaceVariant
        )
        // A null fraction shows a dash; otherwise the value is truncated toward zero, for example
        // 0.376 becomes "37%".
        val percentLabel = card.fraction
            ?.let { "${(it * 100.0).toInt()}%" } ?: "—"
        val fractionLabel = percentLabel +
                " от ${FilterRemainingCalculator.formatLiters(card.capacityLiters)} л"
        Text(fractionLabel,
            color = c.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )

        val linkedValveName = card.linkedValveName
        // Without a linked valve, the note is drawn in the theme error color because consumption
        // is not counted.
        if (linkedValveName == null) {
            Text("Клапан не привязан — расход не учитывается",
                color = c.error,
                style = MaterialTheme.typography.bodySmall
            )
        } else {
            Text("Расход учитывается с клапана «$linkedValveName»",
                color = c.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }

        // The branch order matters: the combined case must come first, or the isLow branch would
        // hide the time warning when both flags are set.
        val warningText = when {
            card.isLow && isTimeLow -> "Пора запланировать замену: заканчиваются и ресурс, и срок службы картриджа."
            card.isLow -> "Ресурс картриджа подходит к концу. Рекомендуем заменить картридж."
            isTimeLow -> "Срок службы картриджа подходит к концу. Рекомендуем запланировать замену."
            else -> null
        }

        if (warningText != null) {
            Text(warningText, color = Color(0xFFC62828), style = MaterialTheme.typography.bodySmall)
        }

        if (onRenew != null) {
            // highlightRenew picks a filled button over an outlined one. The renew button appears
            // only when onRenew is not null.
            if (card.highlightRenew) Button(onRenew,
                modifier = Modifier.fillMaxWidth(),
                content = replaceCartridgeButton
            ) else OutlinedButton(onRenew,
                modifier = Modifier.fillMaxWidth(),
                content = replaceCartridgeOutlinedButton
            )
        }
    }
}
