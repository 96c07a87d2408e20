package regen

/**
 * Where RegenHistoryScreen reads and writes the schedules. saveSchedule gets the schedule being
 * edited, or null for a new one, with the values from the dialog.
 */
interface RegenRepository {
    suspend fun loadSchedules(): List<RegenSchedule>

    suspend fun saveSchedule(
        schedule: RegenSchedule?,
        name: String,
        startTime: String,
        intervalMinutes: Int,
        duration: String,
        amount: String,
        enabled: Boolean,
    )
}
