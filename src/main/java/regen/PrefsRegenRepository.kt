package regen

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

/**
 * Keeps the regeneration schedules on the phone, as one JSON array in shared preferences, in the
 * order they were created.
 */
class PrefsRegenRepository(context: Context) : RegenRepository {
    private val prefs = context.applicationContext.getSharedPreferences("regen_schedules", Context.MODE_PRIVATE)

    override suspend fun loadSchedules(): List<RegenSchedule> {
        val array = JSONArray(prefs.getString(KEY, null) ?: "[]")
        return (0 until array.length()).map { index ->
            val item = array.getJSONObject(index)
            RegenSchedule(
                name = item.getString("name"),
                startTime = item.getString("startTime"),
                intervalMinutes = item.getInt("intervalMinutes"),
                duration = item.getString("duration"),
                amount = item.getString("amount"),
                enabled = item.getBoolean("enabled"),
            )
        }
    }

    /**
     * A null schedule adds a new entry at the end; otherwise the stored entry equal to [schedule]
     * is replaced in place. An edited schedule that is no longer stored fails.
     */
    override suspend fun saveSchedule(
        schedule: RegenSchedule?,
        name: String,
        startTime: String,
        intervalMinutes: Int,
        duration: String,
        amount: String,
        enabled: Boolean,
    ) {
        val updated = RegenSchedule(name, startTime, intervalMinutes, duration, amount, enabled)
        val schedules = loadSchedules().toMutableList()
        if (schedule == null) {
            schedules.add(updated)
        } else {
            val index = schedules.indexOf(schedule)
            check(index >= 0) { "Расписание не найдено" }
            schedules[index] = updated
        }
        val array = JSONArray()
        schedules.forEach {
            array.put(
                JSONObject()
                    .put("name", it.name)
                    .put("startTime", it.startTime)
                    .put("intervalMinutes", it.intervalMinutes)
                    .put("duration", it.duration)
                    .put("amount", it.amount)
                    .put("enabled", it.enabled)
            )
        }
        prefs.edit().putString(KEY, array.toString()).apply()
    }

    private companion object {
        const val KEY = "schedules"
    }
}
