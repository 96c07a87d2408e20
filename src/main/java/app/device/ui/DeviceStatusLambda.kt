/*
 * Packs several unrelated drawing and composable bodies behind one two-argument function, and
 * caseId picks which one runs. Cases 0 to 3 treat the first argument as a Composer and ignore the
 * second. Any other caseId treats the arguments as a DrawScope and an Offset and draws a circle.
 * The two narrow constructors fix caseId at 0 and 1, and the general one lets the caller pick any
 * case. content is untyped, and each branch casts it to what that case expects, so the caseId and
 * the content type must match when the object is built.
 */
package app.device.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.checkout.NavTokens
import theme.AppColors
import app.data.dto.ServiceEngineerDto
import app.device.list.DeviceListContent
import app.device.list.DeviceListLambda
import androidx.compose.material3.SliderColors
import androidx.compose.runtime.MutableIntState

/**
 * enabled has a different effect in each case: it is passed through, inverts a branch, disables a
 * button, shows an icon or picks a slider color.
 */
class DeviceStatusLambda : Function2<Any?, Any?, Unit> {
    private val caseId: Int
    private val enabled: Boolean
    private val content: Any?

    constructor(content: Any?, enabled: Boolean, caseId: Int) {
        this.caseId = caseId
        this.content = content
        this.enabled = enabled
    }

    /**
     * The Int parameter is never stored, so it plays no part in what is drawn.
     */
    constructor(content: String, ignored: Int, enabled: Boolean) {
        this.caseId = 0
        this.content = content
        this.enabled = enabled
    }

    constructor(enabled: Boolean, content: MutableIntState) {
        this.caseId = 1
        this.enabled = enabled
        this.content = content
    }

    override fun invoke(first: Any?, second: Any?) {
        when (caseId) {
            0 -> {
                val composer = first as Composer
                RegenScreens.StatusText(content as String, enabled, composer, updateChangedFlags(1))
            }
            1 -> {
                val composer = first as Composer
                // The header content is emitted only when enabled is false. When it is true, this
                // case emits nothing.
                if (!enabled) {
                    t0.r5_2.a(null, DeviceListContent.headerContent, DeviceListContent.titleContent, 0, null,
                        f1.b_2.b(-1037035943, DeviceListLambda(content as MutableIntState, 0), composer), composer, 200112)
                }
            }
            2 -> {
                val composer = first as Composer
                // content is passed as a no-argument function. The inverted enabled value is
                // passed as the third argument.
                t0.n4_2.l(content as () -> Unit, null, !enabled, null, null, null, NavTokens.cancelOrderButton, composer, 805306368, 506)
            }
            3 -> {
                val composer = first as Composer
                // The row is built as a composable lambda and then called directly with the
                // current composer and a changed value of 0.
                val label = content as ServiceEngineerDto; val body: @Composable () -> Unit = {
                // Photo (or placeholder), details column and an optional trailing icon
                Row(
                    modifier = Modifier.fillMaxWidth(1.0f).padding(14.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // When the resolved URL is null, the grey circle with an icon is drawn in
                    // place of the photo.
                    val photoUrl = AppColors.resolveUrl(label.photoUrl)
                    if (photoUrl != null) {
                        i6.p_2.b(
                            photoUrl,
                            null,
                            Modifier.size(48.dp).clip(CircleShape).background(Color(0xFFE5E5EA)),
                            g2.n_2.b,
                            composer,
                            1572912,
                        )
                    } else {
                        Box(
                            modifier = Modifier.size(48.dp).background(Color(0xFFE5E5EA), CircleShape),
                            contentAlignment = Alignment.Center,
                        ) {
                            Icon(imageVector = n0.n0_2.t(), contentDescription = null, tint = Color.c)
                        }
                    }
                    Column(
                        modifier = Modifier.weight(1.0f),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(text = label.displayTitle, modifier = Modifier.weight(1.0f), fontWeight = w2.r_2.e)
                            // The distance chip appears only when a distance is present. toInt
                            // truncates, so 12.7 is shown as 12.
                            val distance = label.distanceKm
                            if (distance != null) {
                                Text(
                                    text = "\u2248 ${distance.toInt()} \u043a\u043c",
                                    modifier = Modifier
                                        .background(Color(0xFF57CCFF).copy(alpha = 0.18f), RoundedCornerShape(100))
                                        .padding(horizontal = 8.dp, vertical = 4.dp),
                                    color = Color(0xFF57CCFF),
                                    style = MaterialTheme.typography.labelSmall,
                                )
                            }
                        }
                        // A bio that is null, empty or whitespace is treated as absent, and no
                        // text row is emitted for it.
                        val description = label.bio?.takeIf { it.isNotBlank() }
                        if (description != null) {
                            Text(
                                text = description,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                maxLines = 2,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        // Both null and an empty list hide the row. Only the first four tags are
                        // joined, so six tags show four.
                        val tags = label.serviceCityTags?.takeIf { it.isNotEmpty() }
                        if (tags != null) {
                            Text(
                                text = tags.take(4).joinToString(" \u00b7 "),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.labelSmall,
                            )
                        }
                    }
                    // The trailing icon is drawn only when enabled is true.
                    if (enabled) {
                        Icon(
                            imageVector = n1.k.q(),
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                }
                }; @Suppress("UNCHECKED_CAST") (body as (Composer, Int) -> Unit)(composer, 0)
            }
            else -> {
                // Reached by any caseId other than 0 to 3. The radius is half the dp value
                // converted to pixels, and the circle is centered on the given offset.
                val drawScope = first as DrawScope
                val center = second as Offset
                drawScope.drawCircle(
                    color = (content as SliderColors).a(enabled, true),
                    radius = with(drawScope) { t0.p7_2.b.toPx() } / 2.0f,
                    center = center,
                )
            }
        }
    }
}
