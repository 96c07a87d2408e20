/*
 * Runs one of two suspending jobs, chosen by which constructor built the object and recorded in
 * kind. The save job stores the regen stages through the device API, then sends the line pressure
 * as a separate call whose failure is tolerated. It then converts the saved stages for display,
 * resets the view model's saved snapshot and state, and reports through onSuccess or onError. The
 * load job raises a flag, fetches every entry and the entries inside the selected month, publishes
 * both lists into Compose state, and lowers the flag.
 */
package app.device.ui

import androidx.compose.runtime.MutableState
import com.garvabex.app.data.device.RegenStageDto
import app.data.dto.ServiceClient
import java.time.YearMonth
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import schedule.moscowZone

class RegenDataLoader : suspend (CoroutineScope) -> Unit {
    // 0: saves the regen stages and line pressure; 1: loads the entries of the selected month
    private val kind: Int
    /**
     * Each lateinit field is set by only one constructor, so invoke reads only the group that
     * matches kind; reading a field of the other group throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: RegenSettingsViewModel
    private lateinit var deviceId: String
    private lateinit var stages: ArrayList<RegenStageDto>
    private lateinit var onSuccess: () -> Unit
    private lateinit var onError: (String) -> Unit
    private lateinit var mode: MutableState<Boolean>
    private lateinit var repository: ServiceClient
    private lateinit var month: MutableState<YearMonth>
    private lateinit var allEntries: MutableState<List<*>>
    private lateinit var monthEntries: MutableState<List<*>>

    /**
     * Save-mode constructor: the stages list is sent as given, and results come back through the
     * view model's state and the two callbacks.
     */
    constructor(
        viewModel: RegenSettingsViewModel,
        deviceId: String,
        stages: ArrayList<RegenStageDto>,
        onSuccess: () -> Unit,
        onError: (String) -> Unit) {
        kind = 0
        this.viewModel = viewModel
        this.deviceId = deviceId
        this.stages = stages
        this.onSuccess = onSuccess
        this.onError = onError
    }

    /**
     * Load-mode constructor: results are written into the passed state holders rather than
     * returned.
     */
    constructor(
        mode: MutableState<Boolean>,
        repository: ServiceClient,
        month: MutableState<YearMonth>,
        allEntries: MutableState<List<*>>,
        monthEntries: MutableState<List<*>>) {
        kind = 1
        this.mode = mode
        this.repository = repository
        this.month = month
        this.allEntries = allEntries
        this.monthEntries = monthEntries
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // If the stage save throws, nothing else in the success path runs: the pressure
                // update, the snapshot and onSuccess all sit inside onSuccess, so control goes
                // straight to onFailure.
                runCatching { viewModel.services.deviceApi().saveRegenStages(deviceId, stages) }
                    .onSuccess { saved ->
                        val pressure = viewModel.currentState().linePressureBar.trim().ifEmpty { "3.5" }
                        // A failed pressure update does not fail the save
                        val pressureSaved = runCatching {
                            // The pressure is sent as the trimmed text from state, with a blank
                            // value replaced by "3.5", and that same string is written back into
                            // state below.
                            viewModel.services.deviceApi().updateDeviceSettings(
                                deviceId,
                                buildJsonObject { put("linePressureBar", pressure) },
                                false
                            )
                        }.isSuccess
                        // With simple stages, a saved duration of 150000 ms becomes 150 s and then
                        // 2 minutes by integer division, 30000 ms becomes 0 and is raised to 1,
                        // and an empty saved list keeps the stages already in state.
                        val updated = if (viewModel.usesDetailedStages) {
                            viewModel.mapDetailedStages(saved)
                        } else {
                            // Durations arrive in milliseconds and are shown in whole minutes, at least one
                            saved.map { stage ->
                                RegenStageItem(
                                    stage.name,
                                    ((stage.durationMs / 1000).coerceAtLeast(0) / 60).coerceAtLeast(1)
                                )
                            }.ifEmpty { viewModel.currentState().stages }
                        }
                        // The snapshot is taken from the saved values, which become the new
                        // baseline. hasChanges stays set only if the pressure was not stored.
                        viewModel.savedSnapshot = viewModel.snapshotOf(updated)
                        // isSaving is cleared here and in onFailure, so the saving indicator ends
                        // on both paths; hasChanges stays true after a failed pressure update so
                        // the form still counts as unsaved.
                        viewModel.updateState(
                            viewModel.currentState().copy(
                                isSaving = false,
                                stages = updated,
                                linePressureBar = pressure,
                                hasChanges = !pressureSaved
                            )
                        )
                        // onSuccess fires only after state is updated, so a caller reading state
                        // inside it sees the saved values.
                        onSuccess()
                    }
                    .onFailure { error ->
                        val message = error.message ?: "Ошибка сохранения"
                        // On failure the stages and snapshot are left as they were; only the
                        // saving flag and error text change, with a fixed message when the
                        // exception has none.
                        viewModel.updateState(viewModel.currentState().copy(isSaving = false, error = message))
                        onError(message)
                    }
            }
            else -> {
                // mode stays true for the whole fetch and is cleared after runCatching, so a
                // failed request still turns it off.
                mode.value = true
                runCatching {
                    // The bounds are local times in moscowZone turned into instants, from the 1st
                    // at 00:00:00 to the last day at 23:59:59; for a 30-day month the end is the
                    // 30th at 23:59:59. Both are sent as ISO-8601 strings from Instant.toString.
                    val monthStart = month.value.atDay(1).atStartOfDay(moscowZone).toInstant()
                    val monthEnd = month.value.atEndOfMonth().atTime(23, 59, 59).atZone(moscowZone).toInstant()
                    val all = repository.api.fetchAll()
                    val inMonth = repository.api.fetchBetween(monthStart.toString(), monthEnd.toString())
                    // Both lists are assigned only after both fetches return, so an exception in
                    // either leaves the previous lists in place and is swallowed by runCatching.
                    allEntries.value = all
                    monthEntries.value = inMonth
                }
                mode.value = false
            }
        }
    }
}
