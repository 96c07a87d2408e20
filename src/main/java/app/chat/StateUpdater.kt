/*
 * Applies one of a fixed set of updates to a single MutableState, chosen by index at construction.
 * Most indices write a constant: true, false, null or a tab object. Indices 6 and 7 step a stored
 * YearMonth back or forward by one month. Index 20 reads a function from the state instead of
 * writing. Apart from index 20, invoke returns Unit.
 */
package app.chat

import app.chat.SettingsScreenKt
import app.chat.ScheduleScreenKt
import androidx.compose.runtime.MutableState
import java.time.YearMonth
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider

class StateUpdater(
    private val index: Int,
    private val state: MutableState<Any?>,
) {
    /**
     * Only indices 6, 7 and 20 read the current value, so repeated calls on any other index leave
     * the same result.
     */
    fun invoke(): Any? {
        when (index) {
            0 -> {
                val moscowZone = SettingsScreenKt.moscowZone
                // Indices 0, 1 and 2 store singleton objects rather than flags, so the state's
                // type here differs from that in the boolean branches.
                state.value = ClientsTab.INSTANCE
                return Unit
            }
            1 -> {
                val moscowZone = SettingsScreenKt.moscowZone
                state.value = EngineerOrderCommentsRequestDto.instance
                return Unit
            }
            2 -> {
                val moscowZone = SettingsScreenKt.moscowZone
                state.value = OtherTab.instance
                return Unit
            }
            3 -> {
                // Indices 3, 8, 9, 11, 12, 24, 26, 27 and 28 set true; indices 4, 5, 10, 13, 18,
                // 19, 21 to 23 and 25 set false.
                state.value = true
                return Unit
            }
            4 -> {
                state.value = false
                return Unit
            }
            5 -> {
                val moscowZone = SettingsScreenKt.moscowZone
                state.value = false
                return Unit
            }
            6 -> {
                val moscowZone = ScheduleScreenKt.moscowZone
                // State must hold a non-null YearMonth or the cast throws; stepping back from
                // January yields December of the previous year.
                state.value = (state.value as YearMonth).minusMonths(1L)
                return Unit
            }
            7 -> {
                val moscowZone = ScheduleScreenKt.moscowZone
                // Stepping forward from December gives January of the next year, so the year rolls
                // over without extra checks.
                state.value = (state.value as YearMonth).plusMonths(1L)
                return Unit
            }
            8 -> {
                state.value = true
                return Unit
            }
            9 -> {
                state.value = true
                return Unit
            }
            10 -> {
                state.value = false
                return Unit
            }
            11 -> {
                state.value = true
                return Unit
            }
            12 -> {
                state.value = true
                return Unit
            }
            13 -> {
                state.value = false
                return Unit
            }
            14 -> {
                // Indices 14 to 17 clear the state to null, so readers must handle an absent
                // value.
                state.value = null
                return Unit
            }
            15 -> {
                state.value = null
                return Unit
            }
            16 -> {
                state.value = null
                return Unit
            }
            17 -> {
                state.value = null
                return Unit
            }
            18 -> {
                state.value = false
                return Unit
            }
            19 -> {
                state.value = false
                return Unit
            }
            // State must hold a no-argument function. Its result is returned, cast to LazyLayoutItemProvider, and
            // state is left unchanged.
            20 -> return (state.value as () -> Any?).invoke() as LazyLayoutItemProvider
            21 -> {
                state.value = false
                return Unit
            }
            22 -> {
                state.value = false
                return Unit
            }
            23 -> {
                state.value = false
                return Unit
            }
            24 -> {
                state.value = true
                return Unit
            }
            25 -> {
                state.value = false
                return Unit
            }
            26 -> {
                state.value = true
                return Unit
            }
            27 -> {
                state.value = true
                return Unit
            }
            28 -> {
                state.value = true
                return Unit
            }
            else -> {
                state.value = true
                return Unit
            }
        }
    }
}
