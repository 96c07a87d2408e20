package app.device.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.device.ui.DeviceDetailViewModel
import app.device.ui.DeviceSettingsUiState
import app.device.ui.SettingsAction
import app.device.ui.SettingsSection
import app.device.valve.ValveConfig

/**
 * The valve settings panel (WizardStepContent kinds 0 and 1): the values of [section] from
 * [config], the save error, and the panel's four actions; the buttons are off while a save runs.
 */
@Composable
private fun SettingsPanel(
    state: DeviceSettingsUiState,
    @Suppress("UNUSED_PARAMETER") viewModel: DeviceDetailViewModel,
    config: ValveConfig,
    section: SettingsSection,
    onEdit: SettingsAction,
    onReset: SettingsAction,
    onCancel: SettingsAction,
    onSave: SettingsAction,
) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        when (section) {
            SettingsSection.Salt -> {
                Text("Объём солевого бака: ${config.saltTankVolume} л")
                Text("Запас соли: ${config.saltStockKg ?: "—"} кг")
            }
            SettingsSection.Regeneration -> {
                Text("Время регенерации: ${config.autoRegenStartTime ?: "—"}")
                Text("Дней до автоматической регенерации: ${config.autoRegenIdleDays}")
            }
            SettingsSection.Resin -> Text("Тип смолы: ${config.resinType ?: "—"}")
        }
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        val enabled = !state.saving
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = onEdit, enabled = enabled) { Text("Изменить") }
            OutlinedButton(onClick = onReset, enabled = enabled) { Text("Сбросить") }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = onCancel, enabled = enabled) { Text("Отмена") }
            Button(onClick = onSave, enabled = enabled) { Text("Сохранить") }
        }
    }
}

private val panel: @Composable (
    DeviceSettingsUiState, DeviceDetailViewModel, ValveConfig, SettingsSection,
    SettingsAction, SettingsAction, SettingsAction, SettingsAction,
) -> Unit = ::SettingsPanel

/** SettingsPanel in the compiled form WizardStepContent calls: the values, composer, changed flags. */
@Suppress("UNCHECKED_CAST")
fun DeviceSettingsPanel(
    state: DeviceSettingsUiState,
    viewModel: DeviceDetailViewModel,
    config: ValveConfig,
    section: SettingsSection,
    onEdit: SettingsAction,
    onReset: SettingsAction,
    onCancel: SettingsAction,
    onSave: SettingsAction,
    composer: Composer,
    changed: Int,
) = (panel as (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int) -> Unit)(
    state, viewModel, config, section, onEdit, onReset, onCancel, onSave, composer, changed,
)
