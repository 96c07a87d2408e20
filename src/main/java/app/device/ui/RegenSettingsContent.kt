/*
 * Renders two forms for a salt stock: one sets the starting level, the other adds a refill amount.
 * Both read and write MutableState holders owned by the caller, so the typed text, the message
 * line and the open flag live outside these functions and can be reset there. Typing clears the
 * message. Save parses the text, calls the matching ValveSaltStockCallbacks method with the
 * device, decodes the returned row's stateJson to show the remaining kilograms in the message
 * slot, then sets confirmState to false. Cancel only sets confirmState to false.
 */
package app.device.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garvabex.app.data.device.DeviceDto
import kotlinx.serialization.json.Json

/**
 * The entered number is passed as saltStockLevelPercent with tankCapacityL set to null; what the
 * callback does with it is decided there.
 */
@Composable
internal fun RegenSettingsContent(
    initialLevelState: MutableState<String>,
    errorState: MutableState<String?>,
    confirmState: MutableState<Boolean>,
    callbacks: ValveSaltStockCallbacks,
    device: DeviceDto,
    json: Json,
) {
    Surface(shape = RoundedCornerShape(12.dp)) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("Начальный уровень соли", style = MaterialTheme.typography.titleMedium)
            // Each edit clears errorState, so an old parse error or remaining-stock message does
            // not stay beside new text.
            OutlinedTextField(
                value = initialLevelState.value,
                onValueChange = {
                    initialLevelState.value = it
                    errorState.value = null
                },
                label = { Text("Начальный уровень соли") },
                singleLine = true,
            )
            // Shown only when errorState is non-null; it holds either the parse error or, after a
            // save, the remaining-stock text.
            errorState.value?.let {
                Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            }
            Text(
                text = "Расчётный остаток ведётся от этого значения. После досыпки обновляйте его кнопкой «Пополнить запас».",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Cancel changes only confirmState; the typed text and any message stay in their
                // holders.
                Text(
                    "Отмена",
                    modifier = Modifier.clickable { confirmState.value = false }.padding(8.dp),
                    color = MaterialTheme.colorScheme.primary,
                )
                Text(
                    "Сохранить",
                    modifier = Modifier.clickable {
                        // A decimal comma is accepted. Blank or unparseable input shows an error
                        // and saves nothing.
                        val pct = initialLevelState.value.trim().replace(',', '.').toDoubleOrNull()
                        if (pct == null) {
                            errorState.value = "Введите число"
                            return@clickable
                        }
                        val row = callbacks.saveSaltStockRemaining(
                            device = device,
                            saltStockLevelPercent = pct,
                            tankCapacityL = null,
                        )
                        // If stateJson is null or fails to decode, runCatching yields null and the
                        // message is cleared; otherwise it becomes the remaining-kilograms text
                        // built from remainingKg.
                        errorState.value = row.stateJson
                            ?.let { runCatching { json.decodeFromString(SaltStockStateUiDto.serializer(), it) }.getOrNull() }
                            ?.remainingKg
                            ?.let { "Остаток: ${it.format(1)} кг" }
                        // Set last, after the message, on both the result path and the null-result
                        // path.
                        confirmState.value = false
                    }.padding(8.dp),
                    color = MaterialTheme.colorScheme.primary,
                )
            }
        }
    }
}

/**
 * Same layout and flow as RegenSettingsContent, but the parsed value goes to refillSaltStock as
 * addedKg.
 */
@Composable
internal fun SaltRefillContent(
    amountState: MutableState<String>,
    errorState: MutableState<String?>,
    confirmState: MutableState<Boolean>,
    json: Json,
    callbacks: ValveSaltStockCallbacks,
    device: DeviceDto,
) {
    Surface(shape = RoundedCornerShape(12.dp)) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("Пополнение запаса соли", style = MaterialTheme.typography.titleMedium)
            OutlinedTextField(
                value = amountState.value,
                onValueChange = {
                    amountState.value = it
                    errorState.value = null
                },
                label = { Text("Пополнение запаса соли") },
                singleLine = true,
            )
            errorState.value?.let {
                Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            }
            Text(
                text = "Значение прибавится к расчётному остатку. Сверяйте с реальным уровнем в баке.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(
                    "Отмена",
                    modifier = Modifier.clickable { confirmState.value = false }.padding(8.dp),
                    color = MaterialTheme.colorScheme.primary,
                )
                Text(
                    "Сохранить",
                    modifier = Modifier.clickable {
                        // A decimal comma is accepted. Blank or unparseable input shows an error
                        // and refillSaltStock is not called.
                        val kg = amountState.value.trim().replace(',', '.').toDoubleOrNull()
                        if (kg == null) {
                            errorState.value = "Введите число"
                            return@clickable
                        }
                        val row = callbacks.refillSaltStock(
                            device = device,
                            addedKg = kg,
                        )
                        // Same decoding as after saving the level: a missing or undecodable
                        // stateJson clears the message instead of failing.
                        errorState.value = row.stateJson
                            ?.let { runCatching { json.decodeFromString(SaltStockStateUiDto.serializer(), it) }.getOrNull() }
                            ?.remainingKg
                            ?.let { "Остаток: ${it.format(1)} кг" }
                        // Runs even when the message ended up null, so the form closes after every
                        // successful parse.
                        confirmState.value = false
                    }.padding(8.dp),
                    color = MaterialTheme.colorScheme.primary,
                )
            }
        }
    }
}
