/*
 * Renders one of three layouts chosen by viewCount, with viewId cast to the type that branch needs
 * and viewCountLabel read as a packed Long. That Long is a color for an offering row, a packed
 * width and height pair for a sized box, or a value passed on with composable content. A viewId of
 * the wrong type for its branch throws ClassCastException at the cast, before anything is drawn.
 */
package chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.data.dto.ServiceOfferingDto
import app.input.c_2
import u0.a1_2

@Composable
private fun ServiceSummaryContent(
    viewCount: Int,
    viewCountLabel: Long,
    viewId: Any,
) {
    // Only 0 and 1 are matched explicitly; every other viewCount, negatives included, falls to the
    // else branch.
    when (viewCount) {
        0 -> {
            val offering = viewId as ServiceOfferingDto
            Row(
                modifier = Modifier.fillMaxWidth().padding(14.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Column(
                    Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    Text(offering.title, fontWeight = FontWeight.SemiBold)
                    Text(
                        "${offering.durationMinutes} мин",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // The price color treats the Long's bits as Compose's packed ULong color value, so
                // the caller must pass an already encoded Color value, not a plain ARGB int.
                Text(
                    "${offering.priceRub} ₽",
                    color = Color(viewCountLabel.toULong()),
                    fontWeight = FontWeight.Bold,
                )
            }
        }
        1 -> {
            val modifier = viewId as Modifier
            // viewCountLabel holds a packed DpSize; this value is the unspecified size
            if (viewCountLabel != 9205357640488583168L) {
                // Width is the float in the high 32 bits and height the float in the low 32 bits;
                // requiredSizeIn only sets minimums, so larger content still grows the box.
                Box(
                    modifier.requiredSizeIn(
                        minWidth = Float.fromBits((viewCountLabel shr 32).toInt()).dp,
                        minHeight = Float.fromBits(viewCountLabel.toInt()).dp,
                    ),
                    contentAlignment = Alignment.TopCenter,
                ) {
                    c_2.b()
                }
            } else {
                // With no size given, the caller's modifier goes to c_2.b directly instead of
                // wrapping it in a Box.
                c_2.b(modifier)
            }
        }
        else -> {
            val content = viewId as @Composable () -> Unit
            a1_2.c(viewCountLabel, content)
        }
    }
}
