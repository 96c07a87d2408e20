/*
 * Loads data from service.api into Compose state holders. OrderLoader fetches analytics for
 * monthState's year and month, loadList fills a list, and loadServices fills the services list,
 * each clearing its loading flag afterwards.
 */
package app.chat

import androidx.compose.runtime.MutableState
import app.data.dto.ServiceAnalyticsDto
import app.data.dto.ServiceClient
import java.time.YearMonth

// Логика загрузки аналитики
private class OrderLoader(
    private val service: ServiceClient,
    private val loadingState: MutableState<Boolean>,
    private val monthState: MutableState<YearMonth>,
    private val outState: MutableState<ServiceAnalyticsDto?>
) {
    suspend fun loadAnalytics() {
        loadingState.value = true
        // Any failure is swallowed, so outState keeps its previous value and loading is still
        // cleared below.
        try {
            outState.value = service.api.fetchAnalytics(monthState.value.year, monthState.value.monthValue)
        } catch (_: Throwable) {}
        loadingState.value = false
    }
}

// Загрузка списка; при ошибке её текст попадает в errorState
private suspend fun loadList(
    service: ServiceClient,
    listState: MutableState<List<*>>,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>
) {
    // errorState gets the raw exception message, which may be null. loadingState is only reset
    // here, never set to true.
    runCatching { service.api.fetchList() }
        .onSuccess { listState.value = it }
        .onFailure { errorState.value = it.message }
    loadingState.value = false
}

// Загрузка услуг с общим сообщением об ошибке
internal suspend fun loadServices(
    service: ServiceClient,
    loadingState: MutableState<Boolean>,
    servicesState: MutableState<List<*>>,
    errorState: MutableState<String?>
) {
    loadingState.value = true
    // Any failure writes one fixed message into errorState, and servicesState keeps its old list.
    runCatching { servicesState.value = service.api.fetchServices() }
        .onFailure { errorState.value = "Не удалось загрузить услуги" }
    loadingState.value = false
}
