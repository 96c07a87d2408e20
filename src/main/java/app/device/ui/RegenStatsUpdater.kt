/*
 * Measures how long the current regeneration has run, using the start time kept by the analytics
 * tracker. Finds the newest open entry among those fetched for the device. Sums the scheduled
 * stage durations to decide completion, then closes that entry on the server and records its id.
 * Completed runs other than fast_rinse and brine_fill also update a stored last-completion time
 * and a weighted average gap.
 */
package app.device.ui

import app.regeneration.UpdateRegenerationEntryRequest
import app.storage.SaltLedger
import app.ui.screens.selectStages
import java.time.Instant
import kotlin.math.max
import kotlinx.coroutines.delay

/**
 * Updates the open regeneration entry of a device with its elapsed time and
 * completion state, keeps the average interval between regenerations, then
 * reloads the devices after one second.
 */
class RegenStatsUpdater(
    private val deviceId: String?,
    private val viewModel: DeviceViewModel,
) {

    /**
     * Errors from fetching entries, reading the schedule or updating the entry are caught. Neither
     * those errors nor a null deviceId stops the final wait and reload.
     */
    suspend fun invoke() {
        val services = viewModel.services
        var regenElapsedSeconds = 0.0
        var completeElapsedSeconds: Int = 0

        deviceId?.let { idStr ->
            val startTimeMillis = services.getAnalyticsTracker().getStartMs(idStr)
            startTimeMillis?.let {
                val now = System.currentTimeMillis()
                // For example, a start 90,500 ms ago gives 90.5 s, and a start in the future
                // clamps to 0. Without a start time the elapsed value stays 0.
                regenElapsedSeconds = max(0.0, (now - it) / 1000.0)
            }

            val entryId = try {
                val entries = services.getProfileRepository().fetchEntries(idStr, 3).getOrThrow()
                // An entry is open when its endDate is null or blank. The open entry with the
                // greatest startDate wins, and a failed fetch yields null.
                entries
                    .filter { it.endDate.isNullOrBlank() }
                    .maxByOrNull { it.startDate }
            } catch (error: Throwable) {
                null
            }

            val stages = try {
                val scheduledMs = services.getCacheManager().getRegenSchedule(idStr)
                val selected = selectStages(entryId?.kind, scheduledMs)
                var totalMs = 0
                // For example, stages of 300000, -5 and 60000 ms sum to 360000 ms, because the
                // negative value is clamped to 0. That gives 360.0 s.
                selected.forEach { stage -> totalMs += max(0, stage.ms) }
                totalMs / 1000.0
            } catch (error: Throwable) {
                null
            }

            if (stages != null) {
                // If the schedule read fails, the run counts as not completed. Otherwise, for
                // example, 400 s elapsed against 360 s scheduled sets the flag to 1.
                completeElapsedSeconds = if (regenElapsedSeconds >= stages) 1 else 0
            }

            if (entryId != null) {
                try {
                    val repository = services.getProfileRepository()
                    val formatter = services.getProfileRepository().formatter
                    repository.api.updateEntry(
                        entryId.id,
                        UpdateRegenerationEntryRequest(
                            duration = regenElapsedSeconds,
                            endDate = formatter.format(Instant.now()),
                            isCompleted = completeElapsedSeconds != 0
                        )
                    )
                } catch (error: Throwable) {
                    // The entry stays open on the server; nothing is stored or counted.
                    return@let
                }

                // The id is stored only after the update call succeeded.
                services.getAnalyticsTracker().prefs.edit()
                    .putString("entryId_$idStr", entryId.id)
                    .apply()
            }

            if (completeElapsedSeconds != 0) {
                val kind = entryId?.kind
                // A null kind, meaning no open entry was found, passes this check.
                if (kind != "fast_rinse" && kind != "brine_fill") {
                    val ledger = services.getErrorReporter()
                    val nowSeconds = System.currentTimeMillis() / 1000.0
                    val prefs = ledger.prefs
                    val lastRegenKey = SaltLedger.saltKey(idStr, "lastRegenAt")

                    // -1 marks a missing timestamp. A stored 0 also fails the test below, so a
                    // first completion only records the time.
                    val lastTs =
                        if (prefs.contains(lastRegenKey)) prefs.getLong(lastRegenKey, 0L).toDouble()
                        else -1.0

                    val avgKey = SaltLedger.saltKey(idStr, "avgDaysBetweenRegen")

                    if (lastTs > 0.0) {
                        // For example, a 3.5-day gap with a stored average of 5 gives 3.5·0.3 +
                        // 5·0.7 = 4.55, and with no stored average the gap itself, 3.5, is stored.
                        // A gap of 0.05 days (72 minutes) or less leaves the average alone.
                        val intervalDays = (nowSeconds - lastTs) / 86400.0
                        if (intervalDays > 0.05) {
                            val currentAvg = prefs.getFloat(avgKey, -1.0f).toDouble()
                            val newAvg =
                                if (currentAvg > 0.0) intervalDays * 0.3 + currentAvg * 0.7
                                else intervalDays
                            prefs.edit().putFloat(avgKey, newAvg.toFloat()).apply()
                        }
                    }

                    // The timestamp moves even when the average was not updated, and it is stored
                    // as whole seconds.
                    prefs.edit().putLong(lastRegenKey, nowSeconds.toLong()).apply()
                }
            }
        }

        delay(1000L)
        viewModel.loadDevices()
    }
}
