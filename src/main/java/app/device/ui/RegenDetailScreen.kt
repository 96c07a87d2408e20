package app.device.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.AppContainer
import components.AppCard

/**
 * The "regenDetail/{deviceId}/{entryId}" route: RegenViewModel loads the entry (RegenClickLambda, as
 * the bar's refresh does), RegenScreenLambda draws the bar, below it the entry's figures
 * (DeviceScreens.LabeledValue, RegenHeaderLambda's label over value) and its stages.
 */
@Composable
fun RegenDetailScreen(deviceId: String, name: String, entryId: String, onBack: () -> Unit) {
    val context = LocalContext.current
    val viewModel = viewModel { RegenViewModel(AppContainer.getInstance(context.applicationContext)) }
    val actions = remember(deviceId, entryId, onBack) { RegenActions(deviceId, entryId, onBack) }
    LaunchedEffect(deviceId, entryId) { RegenClickLambda(viewModel, actions, 0).invoke() }
    val state = viewModel.uiState.value
    Scaffold(topBar = { RegenScreenLambda(viewModel, actions, viewModel.uiState, 1).invoke(currentComposer, 0) }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(name, style = MaterialTheme.typography.titleMedium)
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            val entry = state.entry
            if (entry == null) {
                if (state.isLoading) CircularProgressIndicator()
                return@Column
            }
            AppCard(Modifier.fillMaxWidth()) {
                RegenHeaderLambda("Длительность", entry.durationLabel, 1, 0).invoke(currentComposer, 0)
                DeviceScreens.LabeledValue("Статус", entry.statusLabel, currentComposer, 0)
                entry.kindTitle?.let { DeviceScreens.LabeledValue("Тип", it, currentComposer, 0) }
                DeviceScreens.LabeledValue("Начало", entry.startLabel, currentComposer, 0)
                entry.endLabel?.let { DeviceScreens.LabeledValue("Окончание", it, currentComposer, 0) }
                DeviceScreens.LabeledValue("По плану", state.totalPlannedLabel, currentComposer, 0)
            }
            AppCard(Modifier.fillMaxWidth()) {
                Text("Этапы", style = MaterialTheme.typography.titleMedium)
                if (state.stages.isEmpty()) {
                    Text("Профиль этапов не настроен", color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                state.stages.forEachIndexed { index, stage -> StageRow(index, stage) }
            }
        }
    }
}

@Composable
private fun StageRow(index: Int, stage: StageBreakdownUi) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text("${index + 1}. ${stage.name}")
            Text(stage.statusLabel, color = MaterialTheme.colorScheme.primary)
        }
        LinearProgressIndicator(
            progress = { if (stage.plannedSec > 0) (stage.completedSec.toFloat() / stage.plannedSec).coerceIn(0f, 1f) else 0f },
            modifier = Modifier.fillMaxWidth().height(8.dp),
        )
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(stage.plannedLabel, style = MaterialTheme.typography.bodySmall)
            Text(stage.completedLabel, style = MaterialTheme.typography.bodySmall)
        }
    }
}
