package app.device.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.internal.CalendarMonth
import app.regeneration.RegenerationRepository
import java.time.ZoneId
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Two loads started with launch: kind 0 fetches a device's regeneration history into
 * PageListViewModel's state; kind 1 scrolls the date picker's month list to a picked year.
 */
class LoadDataCoroutine private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : suspend (CoroutineScope) -> Unit {

    constructor(viewModel: PageListViewModel, key: String, id: Int, completion: Continuation<*>?, kind: Int) :
        this(kind, viewModel, key, id, null)

    internal constructor(
        listState: LazyListState,
        year: Int,
        yearRange: IntRange,
        displayedMonth: CalendarMonth,
        completion: Continuation<*>?,
    ) : this(1, listState, year, yearRange, displayedMonth)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val viewModel = first as PageListViewModel
                val result = viewModel.appContainer.regenerationRepository.fetchEntries(second as String, third as Int)
                val state = viewModel.state
                val current = state.value as RegenHistoryUiState
                state.value = result.fold(
                    onSuccess = { entries ->
                        // The average covers every entry; the last start is the newest start date.
                        val average = if (entries.isEmpty()) 0 else entries.sumOf { it.durationMinutes } / entries.size
                        val last = entries.maxByOrNull { it.startDate }?.startDate
                        current.copy(
                            isLoading = false,
                            entries = entries,
                            avgMinutes = average,
                            lastStart = last?.let { RegenerationRepository.formatTimestamp(it, ZoneId.systemDefault()) },
                            error = null,
                        )
                    },
                    onFailure = { current.copy(isLoading = false, error = it.message ?: "Ошибка загрузки") },
                )
            }
            else -> {
                // Keeps the displayed month of the year: (year - first year) * 12 + month - 1.
                val listState = first as LazyListState
                val yearRange = third as IntRange
                val month = fourth as CalendarMonth
                listState.scrollToItem((second as Int - yearRange.first) * 12 + month.month - 1)
            }
        }
    }
}
