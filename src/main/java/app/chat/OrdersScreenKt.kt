/*
 * Shows a service engineer's orders: it loads them through `repository.listEngineerOrders()`,
 * narrows them with a filter chip row, and lists them as clickable `OrderItem` rows that pass the
 * order's `orderId` to `navigator`. Four remembered state values (`orders`, `loading`,
 * `errorMessage`, `filter`) are shared by the nested `load` function, the derived `filtered` and
 * `groups` lists and the UI. `load` writes the state, and the derived lists recompute from it.
 * When the filter is "all", orders are split into dated sections using a fixed time zone. Errors
 * appear as a banner over the content rather than replacing it.
 */
package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.dto.ServiceEngineerOrderRowDto
import chat.StatusBadge as DeviceStatusChip
import app.device.ui.NavigationRoutes
import app.chat.DateFormats.formatIsoDate
import app.chat.DateFormats.formatRubles
import app.chat.DateFormats.parseIsoInstant
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.ZoneId

/**
 * Fixed zone used both for "today" and for turning each order's start instant into a calendar
 * date, so section membership does not depend on the device's own zone.
 */
val zone: ZoneId = ZoneId.of("Europe/Moscow")

/**
 * Pairs of filter key and chip label; each key is matched in the `when` that builds `filtered`,
 * and "all" is both the initial filter and the only one that produces sectioned grouping.
 */
val orderFilters = listOf("all" to "Все", "pending" to "Ожидают", "active" to "В работе", "accepted" to "Принято", "completed" to "Завершено")

@Composable
fun OrdersScreen(repository: BookingRepository, navigator: NavigationRoutes) {
    // Holds the last successful result; a failed load leaves the previous list in place, so old
    // data stays visible under the error banner.
    var orders by remember { mutableStateOf<List<ServiceEngineerOrderRowDto>>(emptyList()) }
    // Starts true so the very first composition shows the spinner before any load has finished.
    var loading by remember { mutableStateOf(true) }
    var errorMessage by remember { mutableStateOf<String?>(null) }
    var filter by remember { mutableStateOf("all") }
    val scope = rememberCoroutineScope()

    // With `showLoading` false the reload runs without touching `loading`. The error is cleared
    // before each request, and both outcomes set `loading` back to false.
    suspend fun load(showLoading: Boolean) {
        if (showLoading) loading = true
        errorMessage = null
        repository.listEngineerOrders()
            .onSuccess { list ->
                orders = list
                loading = false
            }
            .onFailure {
                // A 401 from `ApiException` gets the session-expired text; any other failure shows
                // the exception message, or the generic fallback when the message is null.
                errorMessage = if (it is ApiException && it.statusCode == 401) {
                    "Сессия истекла. Войдите заново."
                } else {
                    it.message ?: "Не удалось загрузить заказы"
                }
                loading = false
            }
    }

    // Keyed on `Unit`, so it starts once when the screen enters composition and performs the first
    // load with the spinner.
    LaunchedEffect(Unit) {
        scope.launch { load(true) }
    }

    LaunchedEffect(Unit) {
        scope.launch { load(false) }
    }

    // Recomputed only when `orders` or `filter` change. "active" matches two statuses, en_route
    // and on_site, and any unmatched key keeps every order. The result is ordered by `startAt`
    // descending, and that order carries into each section.
    val filtered = remember(orders, filter) {
        orders.filter {
            when (filter) {
                "pending" -> it.status == "pending"
                "active" -> it.status in listOf("en_route", "on_site")
                "accepted" -> it.status == "accepted"
                "completed" -> it.status == "completed"
                else -> true
            }
        }.sortedByDescending { it.startAt }
    }

    // The "all" view is split into pending, today, upcoming and earlier sections.
    val groups = remember(filter, filtered) {
        // Any filter other than "all" gives a single group with an empty title, which the list
        // below uses to skip the section header.
        if (filter != "all") return@remember listOf("" to filtered)
        val today = LocalDate.now(zone)
        val terminal = setOf("completed", "rejected", "cancelled")
        val pending = mutableListOf<ServiceEngineerOrderRowDto>()
        val todayItems = mutableListOf<ServiceEngineerOrderRowDto>()
        val future = mutableListOf<ServiceEngineerOrderRowDto>()
        val past = mutableListOf<ServiceEngineerOrderRowDto>()
        for (order in filtered) {
            // `d` is null when `startAt` does not parse; such an order can only land in pending or
            // past.
            val d = parseIsoInstant(order.startAt)?.atZone(zone)?.toLocalDate()
            // Branch order decides the section. A pending order goes to pending whatever its date.
            // A completed, rejected or cancelled order dated today fails the second branch and is
            // not after today, so it lands in "Ранее". An en_route order dated tomorrow goes to
            // "Дальше".
            when {
                order.status == "pending" -> pending.add(order)
                d == today && order.status !in terminal -> todayItems.add(order)
                d != null && d.isAfter(today) -> future.add(order)
                else -> past.add(order)
            }
        }
        // Empty sections are left out, and the remaining ones always appear in the fixed order
        // pending, today, future, past.
        buildList {
            if (pending.isNotEmpty()) add("Ожидают" to pending)
            if (todayItems.isNotEmpty()) add("Сегодня" to todayItems)
            if (future.isNotEmpty()) add("Дальше" to future)
            if (past.isNotEmpty()) add("Ранее" to past)
        }
    }

    // The outer `Box` lets the error banner draw on top of the column at top center.
    Box(modifier = Modifier.fillMaxSize().background(AppColors.backgroundColor)) {
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
            Spacer(modifier = Modifier.height(8.dp))
            Box(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                Text(
                    text = "Заявки",
                    modifier = Modifier.fillMaxWidth(),
                    color = AppColors.accentColor,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
                // A manual refresh passes `showLoading` true, but the spinner only replaces the
                // list while `orders` is empty, so a refresh with data already loaded keeps the
                // list on screen.
                IconButton(
                    onClick = { scope.launch { load(true) } },
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(AppColors.cardColor)
                        .border(1.dp, AppColors.borderColor, CircleShape)
                ) {
                    Icon(imageVector = Icons.Default.Refresh, contentDescription = null)
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tapping a chip sets `filter`, which invalidates both `filtered` and `groups`.
                // The selected chip is drawn with the accent fill and white text.
                orderFilters.forEach { (value, label) ->
                    val selected = filter == value
                    Text(
                        text = label,
                        modifier = Modifier
                            .clip(RoundedCornerShape(20.dp))
                            .background(if (selected) AppColors.accentColor else AppColors.cardColor)
                            .border(
                                1.dp,
                                if (selected) AppColors.accentColor else AppColors.borderColor,
                                RoundedCornerShape(20.dp)
                            )
                            .clickable { filter = value }
                            .padding(horizontal = 14.dp, vertical = 8.dp),
                        color = if (selected) Color.White else AppColors.accentColor,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
            Spacer(modifier = Modifier.height(14.dp))
            // A spinner appears only before any data exists. After a failed first load, `loading`
            // is false, so the empty branch is shown instead.
            if (loading && orders.isEmpty()) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = AppColors.progressColor)
                }
            } else if (filtered.isEmpty()) {
                AppColors.card {
                    Text(text = "")
                }
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Section titles become their own list items, followed by that section's
                    // orders.
                    groups.forEach { (title, items) ->
                        if (title.isNotEmpty()) {
                            item { Text(text = title, fontSize = 13.sp, modifier = Modifier.padding(top = 10.dp, bottom = 8.dp)) }
                        }
                        items(items) { order ->
                            OrderItem(order = order, onClick = { navigator(order.orderId) })
                        }
                    }
                }
            }
        }
        // Shown whenever `errorMessage` is non-null and cleared at the start of the next `load`.
        errorMessage?.let {
            Text(
                text = it,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 8.dp)
                    .background(AppColors.cardColor, RoundedCornerShape(50))
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                color = AppColors.accentColor,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

@Composable
fun OrderItem(order: ServiceEngineerOrderRowDto, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f lets the text column take the remaining width, which keeps the status chip at
        // its natural size at the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = order.serviceTitle,
                color = AppColors.accentColor,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Text(
                text = formatIsoDate(order.startAt),
                color = AppColors.secondaryTextColor,
                fontSize = 12.sp,
                modifier = Modifier.padding(top = 4.dp)
            )
            // The duration is shown in minutes, followed by the price formatted through
            // `formatRubles`.
            Text(
                text = "${order.durationMinutes} мин · ${formatRubles(order.priceRub)}",
                color = AppColors.secondaryTextColor,
                fontSize = 12.sp,
                modifier = Modifier.padding(top = 2.dp)
            )
        }
        DeviceStatusChip(status = order.status)
    }
}
