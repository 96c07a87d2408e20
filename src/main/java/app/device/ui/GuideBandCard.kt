/*
 * Draws the body of a TDS water card inside a column. It shows a header with a title, a details
 * link and a help circle, then a row with the band label and current ppm, then a CharCase element
 * with a scale row labelled 0 and ppm, then an expandable block of recommendations. All data comes
 * in through the constructor, and nothing is computed beyond rounding and fallback text. Taps go
 * to the two callbacks, while the expand toggle writes to the caller's expandedState, whose value
 * decides on recomposition whether the summary and steps are shown.
 */
package app.device.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garvabex.app.data.device.TdsGuideBandDto
import kotlin.math.roundToInt
import support.CharCase

/**
 * indication and pressedIndication go straight to the two clickable header elements; expandedState
 * is owned by the caller, so whether the recommendations are open is kept outside this object.
 */
class GuideBandCard(
    private val measurement: Double?,
    private val measuredAt: Long,
    private val guideBand: TdsGuideBandDto?,
    private val indication: () -> Unit,
    private val pressedIndication: () -> Unit,
    private val optionalPpm: Double?,
    private val ppm: Double,
    private val expandedState: MutableState<Boolean>) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // weight(1f) gives the title all the width that the link and the 22 dp help circle do not
        // take, which pushes those two to the right edge.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "TDS воды",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = "Подробнее",
                modifier = Modifier.clickable(onClick = indication).padding(end = 10.dp),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodyMedium
            )
            // The circled question mark is its own tap target, separate from the text link, and
            // calls pressedIndication rather than indication.
            Box(
                modifier = Modifier
                    .size(22.dp)
                    .border(1.dp, MaterialTheme.colorScheme.onSurfaceVariant, CircleShape)
                    .clickable(onClick = pressedIndication),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "?",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Without a guide band, a generic label for dissolved substances is shown in place of
            // the band label.
            Text(
                text = guideBand?.label ?: "Растворённые вещества",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
            // optionalPpm is rounded with roundToInt, so 412.5 shows as "413 ppm" and 412.4 as
            // "412 ppm"; a null value shows a dash.
            Text(
                text = optionalPpm?.let { "${it.roundToInt()} ppm" } ?: "—",
                style = MaterialTheme.typography.titleMedium
            )
        }
        // measurement and measuredAt are passed to CharCase unchanged, with 8 dp of space above
        // it.
        CharCase(measurement, measuredAt, Modifier.padding(top = 8.dp))
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = "0",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
            // This label uses the non-null ppm, not optionalPpm, so it shows a number even when
            // the reading above is a dash.
            Text(
                text = "${ppm.roundToInt()} ppm",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
        }
        // The toggle and recommendations exist only when a guide band is present; the smart cast
        // lets guideBand be used below without null checks.
        if (guideBand != null) {
            val expanded = expandedState.value
            val toggleText = if (expanded) "Скрыть рекомендации" else "Посмотреть рекомендации"
            // The click lambda is remembered so the same instance is reused across recompositions;
            // flipping the caller's state recomposes this card with the other label.
            Text(
                text = toggleText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)
                    .clickable(onClick = remember { { expandedState.value = !expandedState.value } })
                    .padding(vertical = 6.dp),
                color = MaterialTheme.colorScheme.primary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
            // Reading expandedState.value here subscribes this composition to it, so the summary
            // appears or disappears on each toggle.
            if (expandedState.value) {
                Text(
                    text = guideBand.summary,
                    modifier = Modifier.padding(top = 4.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodySmall
                )
                // isBlank hides steps that are empty or only whitespace, while the summary is
                // shown whenever the block is expanded, even if it is empty.
                if (!guideBand.steps.isBlank()) {
                    Text(
                        text = guideBand.steps,
                        modifier = Modifier.padding(top = 4.dp),
                        color = Color.Gray,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}
