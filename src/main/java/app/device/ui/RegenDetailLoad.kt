package app.device.ui

import app.regeneration.RegenerationEntryDto
import app.regeneration.RegenerationRepository
import app.ui.screens.selectStages
import com.garvabex.app.data.device.RegenStageDto

/**
 * The entry [entryId] of the device's regeneration log with its stages: the device's saved schedule
 * (as the entry's kind selects it) is filled in order by the entry's duration. A failed fetch keeps
 * the state shown and sets the error; a missing entry gives null (DeviceActionJob kind 0 reports it).
 */
internal suspend fun loadRegenDetail(viewModel: RegenViewModel, deviceId: String, entryId: String): RegenDetailUiState? {
    val current = viewModel.uiState.value
    val services = viewModel.repository
    val entry = try {
        services.getProfileRepository().api.fetchLatest(deviceId, 1000).firstOrNull { it.id == entryId }
    } catch (e: kotlin.coroutines.cancellation.CancellationException) {
        throw e
    } catch (e: Exception) {
        return current.copy(isLoading = false, error = e.message ?: "Не удалось загрузить запись")
    } ?: return null
    val schedule = runCatching { services.getCacheManager().getRegenSchedule(deviceId) }.getOrDefault(emptyList())
    val stages = stageBreakdown(selectStages(entry.kind, schedule), entry.duration)
    val plannedMinutes = stages.sumOf { it.plannedSec } / 60.0
    return RegenDetailUiState(false, null, entry.toDetail(viewModel), stages, stages, RegenViewModel.formatHoursMinutes(plannedMinutes))
}

private fun RegenerationEntryDto.toDetail(viewModel: RegenViewModel) = RegenDetailEntryUi(
    id = id,
    startLabel = RegenerationRepository.formatTimestamp(startDate, viewModel.moscowZone),
    endLabel = endDate?.takeIf { it.isNotBlank() }?.let { RegenerationRepository.formatTimestamp(it, viewModel.moscowZone) },
    durationLabel = RegenViewModel.formatHoursMinutes(duration / 60.0),
    durationSec = duration,
    statusLabel = when {
        endDate.isNullOrBlank() -> "В процессе"
        isCompleted -> "Завершена"
        else -> "Прервана"
    },
    isSaltColumnRinse = kind == "salt_column_rinse",
    kindTitle = kindLabel,
)

/** Each stage's planned time and the part of [elapsedSec] that fell in it, in order. */
internal fun stageBreakdown(stages: List<RegenStageDto>, elapsedSec: Double): List<StageBreakdownUi> {
    var left = elapsedSec.toInt().coerceAtLeast(0)
    return stages.map { stage ->
        val planned = stage.ms.coerceAtLeast(0) / 1000
        val done = minOf(planned, left)
        left -= done
        StageBreakdownUi(
            name = stage.name,
            plannedSec = planned,
            completedSec = done,
            statusLabel = when {
                done >= planned -> "Выполнен"
                done > 0 -> "Частично"
                else -> "Не выполнен"
            },
            plannedLabel = "План " + RegenViewModel.formatHoursMinutes(planned / 60.0),
            completedLabel = "Факт " + RegenViewModel.formatHoursMinutes(done / 60.0),
        )
    }
}
