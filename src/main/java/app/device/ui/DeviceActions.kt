/*
 * Shared Compose pieces for the device settings screens: editable item rows, label/value rows,
 * option lists, dividers, spacers and section titles, plus helpers that submit a water analysis
 * and format timestamps. The composables keep no state of their own. Values come in as parameters,
 * and every edit or tap goes back out through a callback. To submit, submitWaterAnalysis builds a
 * JSON payload and hands it to submitAnalysis. That helper clears the error state, calls
 * DeviceDetailViewModel.updateDeviceSettings, and writes any failure message back into the same
 * state.
 */
package app.device.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.device.ui2.DeviceWizardUi as DeviceUi
import com.garvabex.app.data.device.DeviceDto
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Fill colour for the strip drawn by SectionSpacer.
 */
val defaultColor = Color(0xFFE5E5EA)
/**
 * A list of the six integers 1 through 6.
 */
val levelRange = (1..6).toList()

// 0.5 to 15.0 in steps of 0.25
val CALIBRATION_DAY_OPTIONS = (2..60).map { it * 0.25 }

/**
 * Draws one row for an editable item: a name field, a minutes button and an optional remove icon.
 * The row holds no state; it only shows name and minutes and reports changes through the
 * callbacks. The name field has weight(1f), so it takes the width left after the button and icon.
 * All container and indicator colours are transparent, so the field shows no box or underline.
 */
@Composable
fun EditItemRow(name: String, minutes: Int, removable: Boolean, onNameChange: (String) -> Unit, onEditMinutes: () -> Unit, onRemove: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 2.dp), verticalAlignment = Alignment.CenterVertically) {
        TextField(
            name, onNameChange, modifier = Modifier.weight(1f), textStyle = MaterialTheme.typography.bodyMedium,
            placeholder = { Text("Название") }, singleLine = true,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent
            )
        )
        // Minutes can't be edited here; tapping the number only calls onEditMinutes.
        TextButton(onClick = onEditMinutes, modifier = Modifier.padding(start = 4.dp)) { Text("$minutes") }
        // When removable is false the close button is not composed at all, so the name field gains
        // that width.
        if (removable) { IconButton(onClick = onRemove, modifier = Modifier.size(40.dp)) { Icon(Icons.Filled.Close, contentDescription = null) } }
    }
}

// The modifier parameter is part of the signature but not applied.
@Composable
fun SettingsValueRow(title: String, value: String, modifier: Modifier = Modifier, onClick: (() -> Unit)? = null, showArrow: Boolean = false, valueColor: Color? = null) {
    // A null valueColor falls back to the theme's onSurface colour.
    val valueTextColor = valueColor ?: MaterialTheme.colorScheme.onSurface
    val textStyle = MaterialTheme.typography.bodyMedium
    // The click handler is added only when onClick is non-null, so rows without it don't respond
    // to taps. It comes before padding, so the padded area is clickable too.
    Row(
        Modifier.fillMaxWidth().then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier).padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(title, color = MaterialTheme.colorScheme.onSurfaceVariant, style = textStyle)
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(value, color = valueTextColor, style = textStyle)
            if (showArrow) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, modifier = Modifier.height(20.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}

/**
 * Shows the placeholder as the first button, then one full-width button per option in list order.
 * The placeholder button calls onSelect with an empty string, while the others pass their option
 * text. An empty options list leaves only the placeholder.
 */
@Composable
fun OptionSelector(options: List<String>, placeholder: String = "Выберите", onSelect: (String) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(0.dp)) {
        TextButton(onClick = { onSelect("") }, modifier = Modifier.fillMaxWidth()) { Text(placeholder) }
        options.forEach { option ->
            TextButton(onClick = { onSelect(option) }, modifier = Modifier.fillMaxWidth()) { Text(option) }
        }
    }
}

@Composable
fun SettingsDivider() {
    // Inset by 16 dp on the left to line up with the row content, drawn in outlineVariant at half
    // alpha.
    HorizontalDivider(modifier = Modifier.padding(start = 16.dp), thickness = 1.dp, color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f))
}

@Composable
fun SectionSpacer() {
    // An 8 dp full-width strip in defaultColor that separates sections.
    Box(Modifier.fillMaxWidth().height(8.dp).background(defaultColor, RectangleShape))
}

// The modifier parameter is part of the signature but not applied.
@Composable
fun SectionTitle(title: String, modifier: Modifier = Modifier) {
    // Text size and weight override the bodySmall style but keep its other attributes.
    Text(
        title,
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall.copy(fontSize = 13.sp, fontWeight = FontWeight.Medium)
    )
}

// Readers for state values held by the device screens.
fun MutableState<String>.readNameState(): String = value
fun MutableState<String>.readValueState(): String = value
fun MutableState<Boolean>.readFlag(): Boolean = value
fun MutableState<Boolean>.readToggle(): Boolean = value
fun MutableState<Boolean>.readEnabled(): Boolean = value
fun MutableState<Boolean>.readVisible(): Boolean = value
fun MutableState<Int?>.readIntValue(): Int? = value
fun MutableState<Int?>.readCountState(): Int? = value
fun MutableState<Boolean>.readActive(): Boolean = value
fun MutableState<Boolean>.readChecked(): Boolean = value
fun MutableState<Boolean>.readSelected(): Boolean = value
fun MutableState<Boolean>.readExpanded(): Boolean = value
fun MutableState<Boolean>.readLoading(): Boolean = value
fun MutableState<Boolean>.readConnected(): Boolean = value
fun MutableState<Boolean>.readVisibleState(): Boolean = value

/**
 * Clears errorState first, so a message from an earlier try does not stay shown. It then passes
 * json to updateDeviceSettings with false and an empty success callback; the failure callback
 * stores the message. Because errorState is declared as MutableState<in String?>, a state of any
 * supertype of String? is accepted.
 */
fun submitAnalysis(viewModel: DeviceDetailViewModel, dto: DeviceDto, errorState: MutableState<in String?>, json: JsonObject) {
    errorState.value = null
    viewModel.updateDeviceSettings(dto.id, json, false, {}, { errorState.value = it })
}

/**
 * Wraps the five readings, unchanged as strings, in a "waterAnalysis" object and sends them
 * through submitAnalysis. The payload shape is {"waterAnalysis": {ironLevel, waterHardness,
 * manganeseLevel, chlorineLevel, phLevel}}.
 */
fun submitWaterAnalysis(viewModel: DeviceDetailViewModel, dto: DeviceDto, errorState: MutableState<String?>, ironLevel: String, waterHardness: String, manganeseLevel: String, chlorineLevel: String, phLevel: String) {
    submitAnalysis(
        viewModel,
        dto,
        errorState,
        buildJsonObject {
            put("waterAnalysis", buildJsonObject {
                put("ironLevel", ironLevel)
                put("waterHardness", waterHardness)
                put("manganeseLevel", manganeseLevel)
                put("chlorineLevel", chlorineLevel)
                put("phLevel", phLevel)
            })
        }
    )
}

/**
 * Delegates to DeviceWizardUi, imported under the alias DeviceUi.
 */
fun deviceLabel(dto: DeviceDto): String = DeviceUi.getDeviceTypeLabel(dto)

/**
 * A blank input returns "—" without parsing. Otherwise Instant.parse reads an ISO-8601 instant,
 * which is converted to Europe/Moscow local time and printed as day.month.year
 * hours:minutes:seconds. Any parse or format exception is caught by runCatching and also yields
 * "—".
 */
fun formatTimestamp(value: String): String = if (value.isBlank()) "—" else runCatching {
    DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss").withZone(ZoneId.of("Europe/Moscow")).format(Instant.parse(value))
}.getOrDefault("—")
