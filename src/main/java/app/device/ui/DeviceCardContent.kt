/*
 * Draws the body of a device card when called with a ColumnScope. On the left, a weighted block
 * shows the type icon, the name, the title and optional lines for regeneration, valve, housing,
 * cartridge and rinse. A trailing element sits at the right edge. The detailed flag switches the
 * layout: detailed adds the valve, housing and cartridge lines and a percentage, and compact shows
 * a Wi-Fi icon and dims the type icon. In detailed mode labelState is read during composition, so
 * replacing its snapshot recomposes the card with new housing names.
 */
package app.device.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.device.codec.FilterCatalogSnapshot
import app.device.codec.FilterRemaining
import app.device.signal.WifiSignalIcon
import app.format.getDeviceTypeLabel
import com.garvabex.app.data.device.DeviceDto

class DeviceCardContent(

    @JvmField val detailed: Boolean,

    @JvmField val device: DeviceDto,

    @JvmField val status: FilterRemaining?,

    @JvmField val title: String,

    val titleColor: Color,

    @JvmField val gauge: ValveRegenRemainder?,

    @JvmField val needsRinse: Boolean,

    @JvmField val labelState: MutableState<FilterCatalogSnapshot>,

    ) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {

        // Theme values are read once here and reused by every Text below.
        val typography = MaterialTheme.typography
        val colors = MaterialTheme.colorScheme

        // SpaceBetween with a weight(1f) left block lets the text take the leftover width and
        // keeps the trailing percent or signal icon at the right edge.
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // Иконка + текст
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // Иконка типа устройства
                Box(
                    modifier = Modifier.size(32.dp),
                    contentAlignment = Alignment.Center,
                ) {

                    // The icon is chosen by the raw type string. Any type other than "valve" or
                    // "filter", including an unexpected one, gets the last branch.
                    val icon = when (device.type) {

                        "valve" -> n1.e_2.v()

                        "filter" -> n0.e0_2.t()

                        else -> n2.d_2.s()
                    }

                    // Only in compact mode is the icon dimmed to onSurfaceVariant, when billing is
                    // paused or the device is offline. Detailed mode always uses primary.
                    Icon(
                        imageVector = icon, contentDescription = null,

                        tint = if (!detailed && (device.billingPaused || !device.isOnline)) {
                                colors.onSurfaceVariant
                            } else {
                                colors.primary
                            },

                        modifier = Modifier.size(22.dp)
                    )
                }

                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Название
                    Text(
                        maxLines = 1,

                        text = device.name,

                        style = typography.titleMedium,
                    )

                    // The type label line is shown only for valves.
                    if (device.type == "valve") {
                        Text(
                            text = device.getDeviceTypeLabel(),
                            color = colors.onSurfaceVariant,
                            style = typography.bodySmall,
                        )
                    }
                    // Заголовок
                    Text(
                        text = title,
                        color = titleColor,

                        style = typography.bodyMedium,
                    )

                    // The gauge block is drawn only when regeneration data was passed in.
                    if (gauge != null) {

                        // While regeneration runs, a fixed text replaces the litre count.
                        val label = if (gauge.regenerating) "Идёт регенерация" else run {

                            // Math.rint rounds half to even, so 2.5 becomes 2 and 3.5 becomes 4.
                            // The grouping works on the absolute value, reversed: -1234567 becomes
                            // "7654321", then chunks "765","432","1", then "765 432 1", then
                            // reversed again "1 234 567".
                            val tt = Math.rint(gauge.liters).toInt()

                            // Разбивка числа на группы по три цифры
                            var text = Math.abs(tt).toString().reversed().chunked(3).joinToString(" ").reversed()
                            // The sign is added back after grouping as U+2212, so the example
                            // gives "−1 234 567".
                            text = if (tt >= 0) text else "\u2212" + text
                            "$text л воды до регенерации"
                        }

                        // Outside regeneration the colour comes from ratio with inclusive bounds.
                        // For example, 0.2 takes the first colour, 0.3 the second and 0.5 the
                        // third.
                        val labelColor = if (gauge.regenerating) {
                            Color(4281236725L)
                        } else when {

                            gauge.ratio <= 0.2 -> Color(4291176488L)
                            gauge.ratio <= 0.4 -> Color(4287261184L)
                            else -> Color(4281236786L)
                        }

                        Text(
                            text = label,
                            color = labelColor,
                            maxLines = 2,

                            style = typography.bodySmall,
                        )
                    }

                    // A null linked valve name becomes empty. Trimming makes a whitespace-only
                    // name count as not linked.
                    var valveLabel = status?.linkedValveName

                    if (valveLabel != null) {
                        valveLabel = valveLabel.trim()

                    } else {
                        valveLabel = ""
                    }

                    // For example, a name of "  " trims to empty and shows the not-linked text. "
                    // Main " shows "Клапан: Main".
                    val valveDisplay = if (!valveLabel.isEmpty()) "Клапан: $valveLabel" else "Клапан не привязан"

                    if (detailed) {
                        Text(
                            text = valveDisplay,
                            color = colors.onSurfaceVariant,
                            style = typography.bodySmall,
                        )

                        // status?.housingType may be null. housingName receives it as is and
                        // decides what to return.
                        val housingLabel = labelState.value.housingName(status?.housingType)

                        var cartLabel = status?.cartridgeName

                        if (cartLabel != null) {

                            cartLabel = cartLabel.trim()

                        } else {

                            cartLabel = ""
                        }

                        // The housing line is skipped when housingName returns an em dash or an
                        // empty string.
                        if (housingLabel != "\u2014") {
                            if (!housingLabel.isEmpty()) {
                                // подпункт корпуса
                                Text(
                                    text = housingLabel,
                                    color = colors.onSurfaceVariant,
                                    style = typography.bodySmall,
                                )
                            }
                        }

                        // The cartridge name gets the same null-to-empty and trim steps as the
                        // valve name. It is hidden when empty or equal to an em dash.
                        if (!cartLabel.isEmpty()) {
                            if (cartLabel != "\u2014") {

                                // подпункт картриджа
                                Text(
                                    text = cartLabel,
                                    color = colors.onSurfaceVariant,
                                    style = typography.bodySmall,
                                )
                            }
                        }
                    }

                    // The rinse warning is drawn in medium weight so it stands out from the other
                    // small lines.
                    if (needsRinse) {
                        Text(
                            text = "Нужна промывка смолы от соли",

                            color = Color(4291176488L),

                            style = typography.bodySmall.copy(fontWeight = FontWeight.Medium),
                        )
                    }
                }
            }

            // The percentage uses the same colour as the title. It is truncated, not rounded:
            // 0.756 gives 75%. Nothing is drawn when status or its fraction is null.
            if (detailed) {
                status?.fraction?.let {
                    Text(
                        text = "${(it * 100.0).toInt()}%",
                        color = titleColor,
                        style = typography.bodySmall,
                    )
                }

            } else {

                // In compact mode the signal icon appears only when a signal strength is known. It
                // also receives the online flag.
                device.signalStrength?.let {
                    // Иконка уровня сигнала Wi-Fi
                    WifiSignalIcon(
                        signal = it,
                        isOnline = device.isOnline,
                    )
                }
            }
        }
    }
}
