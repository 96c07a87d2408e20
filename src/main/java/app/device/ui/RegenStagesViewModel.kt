package app.device.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.device.codec.OxidizerLabels
import app.di.AppContainer
import com.garvabex.app.data.device.RegenStageDto
import kotlinx.coroutines.launch

class RegenStagesViewModel(
    val repository: AppContainer
) : ViewModel() {

    var state by mutableStateOf(
        RegenScheduleUiState(
            isLoading = false,
            isSaving = false,
            stages = emptyList(),
            linePressureBar = "3.5",
            valveModelName = "",
            brineHintSaltKg = 0.0,
            brineHintTankL = 0,
            error = null,
            isDirty = false
        )
    )
        private set

    var stageNames: List<String> = emptyList()
    var delaySeconds: Double = 0.0
    var retryCount: Int = 0
    var usingDefaults: Boolean = false
    private var lastSavedStages: List<Pair<String, Int>> = emptyList()

    /**
     * Builds one stage per default label, taking the minutes from the matching saved stage
     * when it has a positive duration and the default minutes otherwise.
     */
    fun stagesFromDevice(savedStages: List<RegenStageDto>): List<RegenStageUi> {
        return OxidizerLabels.rinseModeLabels.mapIndexed { index, label ->
            val saved = savedStages.getOrNull(index)
            // Saved milliseconds become whole minutes, rounded down and at least 1: 150_000 gives
            // 2, and 30_000 gives 1. A missing or non-positive stage takes the default minutes
            // instead.
            val stageMinutes = if (saved != null && saved.ms > 0) {
                (saved.ms / 60_000).coerceAtLeast(1)
            } else {
                OxidizerLabels.rinseTimesMinutes[index]
            }
            RegenStageUi(name = label, minutes = stageMinutes)
        }
    }

    fun startRegeneration(deviceId: String) {
        state = state.copy(isLoading = true, error = null)
        viewModelScope.launch {
            // The saved schedule is handed on to the stage list: the default stages take its minutes;
            // otherwise its stages stand (the configured names when none is saved, or it can't load).
            val saved = runCatching { AsyncActions.loadDeviceProfile(deviceId = deviceId) }.getOrNull()?.stages.orEmpty()
            val stages = if (usingDefaults) stagesFromDevice(saved)
                else saved.map { RegenStageUi(it.name, (it.ms / 60_000).coerceAtLeast(1)) }.ifEmpty { ensureNonBlankStages() }
            lastSavedStages = stages.toPairs()
            state = stagesState(stages).copy(isLoading = false)
        }
    }
    fun submitStages(
        deviceId: String,
        onSuccess: () -> Unit,
        onError: ((String) -> Unit)?
    ) {
        // A second submit while a save is still in flight is ignored.
        if (state.isSaving) return
        state = state.copy(isSaving = true, error = null)
        // In defaults mode the default labels are always sent, taking minutes from the edited
        // stages by position, followed by a final stage of duration 0.
        val backwashStages = if (usingDefaults) {
            val combinedStages = OxidizerLabels.rinseModeLabels.mapIndexed { index, label ->
                val stageMinutes = state.stages.getOrNull(index)?.minutes ?: OxidizerLabels.rinseTimesMinutes[index]
                RegenStageDto(label, stageMinutes.coerceAtLeast(1) * 60_000)
            }.toMutableList()
            combinedStages.add(RegenStageDto("Заполнение бака", 0))
            combinedStages
        } else {
            state.stages.map { stage ->
                RegenStageDto(
                    stage.name.trim().ifBlank { "Этап" },
                    stage.minutes.coerceAtLeast(1) * 60_000
                )
            }
        }

        viewModelScope.launch {
            val wizardRequest = DeviceWizardUiRequest(
                backwashStages = backwashStages,
                delaySeconds = delaySeconds.toInt(),
                retryCount = retryCount,
                unknownFields = emptyMap()
            )
            val updated = repository.deviceRepository.saveWizard(deviceId, wizardRequest)
            // Dispatch runs only after a successful save, and a failed save counts as not
            // dispatched.
            val dispatched = if (updated) repository.deviceRepository.dispatchWizard(deviceId, true) else false
            state = state.copy(
                isSaving = false,
                error = if (updated && dispatched) null else "Не удалось отправить этапы на устройство",
                isDirty = if (updated && dispatched) false else state.isDirty
            )
            // After a successful send this becomes the new baseline for isDirty.
            if (updated && dispatched) lastSavedStages = state.stages.map { it.name to it.minutes.coerceAtLeast(1) }
            if (updated && dispatched) {
                onSuccess()
            } else {
                // On failure this message replaces the one set above before onFailure runs.
                state = state.copy(isSaving = false, error = "Этапы не применены")
                onError?.invoke("Этапы не удалось применить")
            }
        }
    }
    fun setStageDuration(minutes: Int, stageId: String) {
        // Minutes are clamped to 1..1440 (one day), so 0 becomes 1 and 2000 becomes 1440.
        val normalized = minutes.coerceIn(1, 24 * 60)
        val updated = state.stages.map { stage ->
            if (stage.id == stageId) stage.copy(minutes = normalized) else stage
        }
        state = stagesState(updated)
    }
    fun addStage() {
        // The default stage list is fixed, so adding, removing and renaming do nothing in defaults
        // mode.
        if (usingDefaults) return
        val index = state.stages.size
        // The new stage takes the non-blank name at its position in stageNames, or else a numbered
        // name. With 3 stages it becomes "Этап 4".
        val fallback = stageNames.getOrNull(index)?.takeIf { it.isNotBlank() }
        val newName = fallback ?: "Этап ${index + 1}"
        state = stagesState(state.stages + RegenStageUi(name = newName, minutes = 5))
    }
    fun removeStage(stageId: String) {
        if (usingDefaults) return
        val updated = state.stages.filter { it.id != stageId }
        // Removing the last stage refills the list, so it is never left empty.
        state = stagesState(if (updated.isEmpty()) ensureNonBlankStages() else updated)
    }
    /** The line pressure is kept as typed; the estimate parses it (a comma counts as the decimal point). */
    fun setLinePressureBar(value: String) {
        state = state.copy(linePressureBar = value)
    }
    fun renameStage(stageId: String, name: String) {
        if (usingDefaults) return
        val updated = state.stages.map { stage ->
            if (stage.id == stageId) stage.copy(name = name) else stage
        }
        state = stagesState(updated)
    }

    /**
     * InputCallbackDispatcher kind 5: the line pressure at which the stages start (the pressure
     * field of the stage step), kept as typed like [setLinePressureBar].
     */
    fun onPsiStartChange(value: String) = setLinePressureBar(value)

    /** The stage list and its start pressure as one value (InputCallbackDispatcher kind 6). */
    fun snapshotSchedule(): RegenStageSchedule =
        RegenStageSchedule(stages = state.stages, activationPsi = state.linePressureBar)

    /** Puts a schedule from [snapshotSchedule] back; the stages go through the dirty check. */
    fun applySchedule(schedule: RegenStageSchedule) {
        state = stagesState(schedule.stages).copy(linePressureBar = schedule.activationPsi)
    }

    /**
     * The brine-refill (last stage) estimate for the current line pressure, or null when the
     * pressure or the salt hint is missing. Water: about 3 L per kg of salt (saturated brine holds
     * ~0.36 kg/L); flow: about 1 L/min at 3.5 bar, growing with the square root of the pressure.
     */
    fun lastStageEstimate(): app.resin.ResinEstimate? {
        val pressureBar = state.linePressureBar.replace(',', '.').trim().toDoubleOrNull() ?: return null
        if (pressureBar <= 0.0 || state.brineHintSaltKg <= 0.0) return null
        val liters = state.brineHintSaltKg * 3.0
        val flow = 1.0 * Math.sqrt(pressureBar / 3.5)
        return app.resin.ResinEstimate(minutes = liters / flow, liters = liters, flowLitersPerMinute = flow)
    }

    /** Sets the last stage to the estimated minutes (rounded, at least 1); no estimate, no change. */
    fun applySuggestedMinutesToLastStage() {
        val estimate = lastStageEstimate() ?: return
        val last = state.stages.lastOrNull() ?: return
        setStageDuration(Math.round(estimate.minutes).toInt().coerceAtLeast(1), last.id)
    }

    /**
     * Checks the stage step before the wizard moves on: null when the stages can be saved,
     * otherwise the message (prefixed with [stageName] when it is not blank), also kept in
     * state.error.
     */
    fun validate(stageName: String): String? {
        val problem = when {
            state.stages.isEmpty() -> "Добавьте хотя бы один этап"
            state.stages.any { it.name.isBlank() } -> "У каждого этапа должно быть название"
            state.stages.any { it.minutes <= 0 } -> "Длительность этапа должна быть больше нуля"
            (state.linePressureBar.replace(',', '.').trim().toDoubleOrNull() ?: 0.0) <= 0.0 ->
                "Укажите давление в линии"
            else -> null
        }
        val message = problem?.let { if (stageName.isBlank()) it else "$stageName: $it" }
        state = state.copy(error = message)
        return message
    }

    /**
     * Gives one 5-minute stage per non-blank entry in stageNames, or a single fallback stage when
     * there are none.
     */
    private fun ensureNonBlankStages(): List<RegenStageUi> {
        val filled = stageNames.filter { it.isNotBlank() }
        if (filled.isNotEmpty()) return filled.map { RegenStageUi(name = it, minutes = 5) }
        return listOf(RegenStageUi(name = "Быстрая промывка", minutes = 5))
    }

    // The schedule is dirty whenever its (name, minutes) pairs differ from the last saved ones.
    private fun stagesState(value: List<RegenStageUi>): RegenScheduleUiState {
        return state.copy(
            stages = value,
            isDirty = value.toPairs() != lastSavedStages
        )
    }

    private fun List<RegenStageUi>.toPairs(): List<Pair<String, Int>> = map { it.name to it.minutes }

    companion object
}
