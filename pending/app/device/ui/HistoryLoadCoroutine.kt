package app.device.ui

import androidx.compose.runtime.MutableState
import app.checkout.CartUiState
import app.checkout.CartViewModel
import app.data.dto.ServiceOfferingDto
import app.marketplace.MarketplaceRepository
import app.shop.ui.applyShopQuery
import kotlinx.coroutines.CoroutineScope
import java.time.LocalDate
import java.time.ZoneId

/** Загрузка истории TDS за выбранный период. */
fun tdsHistoryLoadEffect(
    zoneId: ZoneId,
    viewModel: TdsHistoryViewModel,
    deviceId: String,
    period: MutableState<TdsPeriod>,
    selectedDay: MutableState<LocalDate>,
    fromDate: MutableState<LocalDate>,
    toDate: MutableState<LocalDate>,
): suspend CoroutineScope.() -> Unit = {
    val today = LocalDate.now(zoneId)
    when (period.value) {
        // Day loads a one-day range whose start and end are both selectedDay.
        TdsPeriod.Day -> viewModel.loadRange(deviceId, selectedDay.value, selectedDay.value)
        // Week and Month end today and include it. minusDays(6) gives 7 days and minusDays(29)
        // gives 30, so if today is the 10th, Week covers the 4th to the 10th.
        TdsPeriod.Week -> viewModel.loadRange(deviceId, today.minusDays(6), today)
        TdsPeriod.Month -> viewModel.loadRange(deviceId, today.minusDays(29), today)
        // Custom passes fromDate and toDate as they are. Their order is not checked here.
        TdsPeriod.Custom -> viewModel.loadRange(deviceId, fromDate.value, toDate.value)
    }
}

/** Загрузка истории расхода воды за выбранный период. */
fun waterFlowHistoryLoadEffect(
    viewModel: WaterFlowHistoryViewModel,
    deviceId: String,
    zoneId: ZoneId,
    period: MutableState<WaterFlowPeriod>,
    selectedDay: MutableState<LocalDate>,
    fromDate: MutableState<LocalDate>,
    toDate: MutableState<LocalDate>,
): suspend CoroutineScope.() -> Unit = {
    when (period.value) {
        // Day uses loadDay rather than a one-day loadRange.
        WaterFlowPeriod.Day -> viewModel.loadDay(deviceId, selectedDay.value)
        // LocalDate.now(zoneId) is read separately for the start and the end. Across midnight they
        // can fall on different days.
        WaterFlowPeriod.Week -> viewModel.loadRange(
            deviceId,
            LocalDate.now(zoneId).minusDays(6),
            LocalDate.now(zoneId),
        )
        WaterFlowPeriod.Month -> viewModel.loadRange(
            deviceId,
            LocalDate.now(zoneId).minusDays(29),
            LocalDate.now(zoneId),
        )
        WaterFlowPeriod.Custom -> viewModel.loadRange(deviceId, fromDate.value, toDate.value)
    }
}

/** Заполнение полей формы из загруженной услуги. */
fun serviceFormFillEffect(
    offering: ServiceOfferingDto?,
    title: MutableState<String>,
    description: MutableState<String>,
    categoryIndex: x0.c1_2,
    price: MutableState<String>,
    duration: MutableState<String>,
    isActive: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    if (offering != null) {
        // A null offering leaves every field as it was.
        title.value = offering.title
        description.value = offering.description
        categoryIndex.h(offering.categoryIndex)
        price.value = offering.priceRub.toString()
        // A missing duration is shown as "0". isActive is true unless the offering says false, so
        // null counts as active.
        duration.value = (offering.durationMinutes ?: 0).toString()
        isActive.value = offering.active != false
    }
}

/** Обработка одноразового события корзины: закрываем диалоги и сбрасываем событие в состоянии. */
fun cartEventEffect(
    state: CartUiState,
    viewModel: CartViewModel,
    sheetVisible: MutableState<Boolean>,
    confirmVisible: MutableState<Boolean>,
    progressVisible: MutableState<Boolean>,
    selectedItem: MutableState<ServiceOfferingDto?>,
    message: MutableState<String?>,
): suspend CoroutineScope.() -> Unit = {
    val pending = state.pendingMessage
    if (pending != null) {
        sheetVisible.value = false
        confirmVisible.value = false
        progressVisible.value = false
        selectedItem.value = null
        message.value = pending
        // Clearing pendingMessage after copying it into message makes the event one-shot. The next
        // run sees null and does not close the dialogs again.
        viewModel.state.value = viewModel.uiState.copy(pendingMessage = null)
    }
}

/** Запуск поиска по текущему запросу. */
fun shopQueryEffect(
    query: MutableState<String>,
    lock: ng.e_2,
    items: MutableState<List<ServiceOfferingDto>>,
    repository: MarketplaceRepository,
    isLoading: MutableState<Boolean>,
    errorText: MutableState<String?>,
    hasMore: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    applyShopQuery(lock, items, repository, isLoading, errorText, hasMore, query.value)
}
