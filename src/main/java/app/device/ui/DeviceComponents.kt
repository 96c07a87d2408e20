/*
 * Renders one water-treatment device in Compose: a header card with status colour, status text,
 * icon, battery level and signal, and a details screen that scrolls a list of sections under that
 * card. DeviceDetails reads the latest copy of the device and the busy ids from
 * DeviceViewModel.uiState. It keeps every dialog flag and the per-device UI state, and hands those
 * MutableState holders to deviceDetailsItems and to the dialogs so they can change them. Two
 * LaunchedEffects pass salt-rinse and regeneration changes to sync helpers, backed by a per-device
 * SharedPreferences key, and a third restarts regeneration polling. The remaining functions draw a
 * progress bar, turn an HttpException into a message, and test or total regeneration display data.
 */
package app.device.ui

import android.content.Context
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.garvabex.app.data.device.DeviceDto
import com.garvabex.app.data.device.DisplayDto
import com.garvabex.app.data.device.RegenStageDto
import components.AppCard
import devices.deviceTypeLabel
import devices.isSoftener
import app.device.codec.FilterRemaining
import filters.filterRemaining
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import regen.RegenerationDialog
import widgets.SignalIndicator
import kotlin.math.round
import retrofit2.HttpException

/**
 * The header row is IconSize tall, and the rest of the card fills what is left: expanded height is
 * 148 dp (100 + 48) and collapsed height is 92 dp (48 + 44).
 */
val IconSize = 48.dp
val ExpandedHeight = 100.dp + IconSize
val CollapsedHeight = IconSize + 44.dp

/**
 * Purely presentational: every value comes from the arguments, and taps are only forwarded to
 * onInfo and onStats; compact trims padding and icon sizes and hides the status row and footer.
 */
@Composable
fun DeviceCard(
    device: DeviceDto,
    compact: Boolean,
    filter: FilterRemaining?,
    onInfo: NavigationLambda,
    onStats: DeviceHistoryLambda,
    modifier: Modifier,
) {
    // Type is matched by exact string, so any other value, including null, is treated as a
    // non-filter device.
    val isFilter = device.type == "filter"
    val filterLow = filter?.isLow == true

    // The first branch that matches wins. A filter with isLow true is red even though it is a
    // filter, a filter that is not low is green whether or not it is online, and a tariff-inactive
    // device is orange even when online.
    val detailsColor = when {
        filterLow -> Color(0xFFE53935)
        isFilter -> Color(0xFF34C759)
        device.inactiveByTariff -> Color(0xFFFF9800)
        device.online -> Color(0xFF34C759)
        else -> MaterialTheme.colorScheme.onSurfaceVariant
    }

    val typeLabel = deviceTypeLabel(device)

    // A non-null filter takes precedence, so filter cards show litres instead of connection state.
    // Example: remainingLiters 12.6 rounds to 13.0, becomes "13", and gg.i_2.s0 receives that text
    // and its result is joined with spaces; -3.2 rounds to -3 and maxOf clamps it to "0".
    val connectionText = when {
        filter != null -> "Осталось ${
            gg.i_2.s0(maxOf(0, round(filter.remainingLiters).toInt()).toString().trim())
                .joinToString(" ")
                .trim()
        } л"

        device.inactiveByTariff -> "Неактивен по тарифу"
        device.online -> "В сети"
        else -> "Не в сети"
    }

    Column(modifier = modifier) {
        // Name centred between the two icon buttons, because weight(1f) gives the Box all width
        // the buttons leave.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IconSize)
                .padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onInfo) { HeaderInfoIcon() }
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = device.name,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            IconButton(onClick = onStats) { HeaderStatsIcon() }
        }

        Column(modifier = Modifier.fillMaxWidth()) {
            // Compact mode uses 8 dp vertical padding instead of 12, a 32 dp circle instead of 48,
            // and an 18 dp glyph instead of 24.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = if (compact) 8.dp else 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The circle uses the status colour at 15% alpha behind the icon, which is tinted
                // with the full colour.
                Box(
                    modifier = Modifier
                        .size(if (compact) 32.dp else 48.dp)
                        .background(detailsColor.copy(alpha = 0.15f), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // "valve" and "filter" each get their own vector; any other type falls to the
                    // third.
                    Icon(
                        imageVector = when (device.type) {
                            "valve" -> n1.e_2.v()
                            "filter" -> n0.e0_2.t()
                            else -> n2.d_2.s()
                        },
                        contentDescription = null,
                        modifier = Modifier.size(if (compact) 18.dp else 24.dp),
                        tint = detailsColor
                    )
                }

                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(if (compact) 0.dp else 4.dp)
                ) {
                    Text(
                        text = device.name,
                        maxLines = 1,
                        style = if (compact) MaterialTheme.typography.bodyMedium else MaterialTheme.typography.titleSmall
                    )
                    // The status dot, connection text and type label appear only in expanded mode,
                    // so a collapsed card shows no connection state.
                    if (!compact) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Цветная точка статуса
                            Box(
                                Modifier
                                    .size(6.dp)
                                    .background(detailsColor, CircleShape)
                            )
                            Text(text = connectionText, color = detailsColor, style = MaterialTheme.typography.labelSmall)
                            Text(
                                text = "•",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.labelSmall
                            )
                            Text(
                                text = typeLabel,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                    }
                }

                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Filters never show level or signal; for other types each part is drawn only
                    // when its value is non-null, e.g. level 57 shows "57%".
                    if (device.type != "filter") {
                        device.level?.let { level ->
                            Text(
                                text = "$level%",
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                        device.signal?.let { signal ->
                            SignalIndicator(signal, device.online)
                        }
                    }
                }
            }

            // Divider and footer exist only in expanded mode, which is why ExpandedHeight is
            // larger than CollapsedHeight.
            if (!compact) {
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f)
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Example: fraction 0.873 gives (87.3).toInt() = 87, so "87% ресурса
                    // картриджа"; a null fraction shows "—". Without a filter, only the online
                    // flag picks the text.
                    val footerText = when {
                        filter != null ->
                            (filter.fraction?.let { "${(it * 100).toInt()}%" } ?: "—") + " ресурса картриджа"

                        !device.online -> "Был в сети"
                        else -> "В сети"
                    }
                    Text(
                        text = footerText,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall
                    )
                    // Null or whitespace-only addresses hide the whole pin-and-text row.
                    if (!device.address.isNullOrBlank()) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                imageVector = n1.e_2.o(),
                                contentDescription = null,
                                modifier = Modifier.size(14.dp),
                                tint = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                            Text(
                                text = device.address,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Screen for one device. The header card is drawn over a LazyColumn whose top padding follows the
 * card's animated height, and the dialogs declared here are rendered below it whenever their flags
 * are set.
 */
@Composable
fun DeviceDetails(
    device: DeviceDto,
    vm: DeviceViewModel,
    onInfo: NavigationLambda,
    onStats: DeviceHistoryLambda,
    onShowMonthlyStats: DeviceHistoryLambda,
    onWithdrawal: NavigationRoutes,
    onEnforce: DeviceHistoryLambda,
    onBack: DeviceHistoryLambda,
    onFiltersOpen: NavigationLambda,
    onWithdrawalRoute: NavigationRoutes,
) {
    // Свежая копия устройства из состояния модели, если она там есть
    val currentDevice = vm.uiState.devices.firstOrNull { it.id == device.id } ?: device
    // True while the model lists this id as busy; passed to the list items as isUpdating.
    val isUpdating = vm.uiState.busyIds.contains(currentDevice.id)

    // These flags and regen state are remembered without a key, so they survive a change of
    // device.id on the same screen.
    val showResetDialog = remember { mutableStateOf(false) }
    val showConfirmDialog = remember { mutableStateOf(false) }
    val showInfoDialog = remember { mutableStateOf(false) }
    val showRegenDialog = remember { mutableStateOf(false) }
    val regenLoading = remember { mutableStateOf(false) }
    val regenError = remember { mutableStateOf<String?>(null) }
    val showRestartDialog = remember { mutableStateOf(false) }
    val showStartCommandDialog = remember { mutableStateOf(false) }
    val showStopCommandDialog = remember { mutableStateOf(false) }

    // Keyed by device.id, so switching devices resets these to false.
    val isResumed = remember(device.id) { mutableStateOf(false) }
    val commandPending = remember(device.id) { mutableStateOf(false) }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Re-registers when the owner or device changes, and removes the observer on dispose so it
    // does not stay attached. A newly added observer is brought up to the owner's current state,
    // so an already resumed screen sets isResumed to true at once.
    DisposableEffect(lifecycleOwner, device.id) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) isResumed.value = true
            if (event == Lifecycle.Event.ON_PAUSE) isResumed.value = false
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Reset to false whenever device.id changes.
    val detailsExpanded = remember(device.id) { mutableStateOf(false) }
    val rinseInProgress = remember(device.id) { mutableStateOf(false) }

    val context = LocalContext.current
    // Remembered once per composition; the key below is per device, so suppression of the rinse UI
    // is stored separately for each device id.
    val preferences = remember { context.getSharedPreferences("flowx_salt_rinse_ui", Context.MODE_PRIVATE) }
    val suppressedStorageKey = "saltColumnRinseUiSuppressed_${device.id}"
    // Read from preferences only when device.id changes; later updates reach it through the sync
    // helpers, which get both the preferences and this holder.
    val isSaltRinseUiSuppressed = remember(device.id) {
        mutableStateOf(preferences.getBoolean(suppressedStorageKey, false))
    }
    val saltRinseRequestedAt = remember(device.id) { mutableStateOf<Long?>(null) }

    val displayInfo = currentDevice.display
    val regenStatus = displayInfo?.regenStatus
    // A missing flag or null content gives null, and null == true is false. Example: " True "
    // trims and lowercases to "true", so the result is true; "0" or "no" give false.
    val saltRinseRequested = currentDevice.flags
        ?.get("needsSaltColumnRinse")
        ?.jsonPrimitive
        ?.contentOrNull
        ?.trim()
        ?.lowercase()
        ?.let { value ->
            value == "1" || value == "true" || value == "yes"
        } == true
    // Shown only when the device asks for a rinse, the user has not suppressed it for this id, and
    // the device is not a softener.
    val showSaltRinseUi = saltRinseRequested && !isSaltRinseUiSuppressed.value && !isSoftener(device)

    // Seeded with the values from the first composition for this device id, then handed to the
    // sync helpers as mutable holders.
    val lastRegenStatus = remember(device.id) { mutableStateOf(regenStatus) }
    val lastSaltRinseRequested = remember(device.id) { mutableStateOf(saltRinseRequested) }

    // Runs on first composition and again each time the requested flag flips; a running call is
    // cancelled when the key changes.
    LaunchedEffect(saltRinseRequested) {
        syncSaltRinseFlag(
            saltRinseRequested,
            preferences,
            suppressedStorageKey,
            lastSaltRinseRequested,
            isSaltRinseUiSuppressed,
            rinseInProgress,
            saltRinseRequestedAt,
        )
    }
    // Keyed only on regenStatus, so the saltRinseRequested passed here is the value from the
    // composition that launched this effect; a later flag change alone does not restart it.
    LaunchedEffect(regenStatus) {
        syncRegenStatus(
            regenStatus,
            saltRinseRequested,
            preferences,
            suppressedStorageKey,
            lastRegenStatus,
            rinseInProgress,
            isSaltRinseUiSuppressed,
        )
    }

    // Only status 1 counts as active; null or any other number means inactive.
    val regenActive = regenStatus == 1
    // Not keyed by device.id, so the count carries over when the shown device changes.
    val regenPollCount = remember { mutableStateOf(0) }
    // Restarts polling when the device or the active state changes; the previous coroutine is
    // cancelled first.
    LaunchedEffect(device.id, regenActive) {
        pollRegeneration(regenActive, vm, device, regenPollCount)
    }

    val listState = rememberLazyListState()
    // Шапка сжимается, как только список прокручен
    val isCollapsed = remember {
        // derivedStateOf only notifies readers when the boolean changes, not on every scroll
        // pixel; any offset past the top collapses the header.
        derivedStateOf { listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0 }
    }
    // Moves between 148 dp and 92 dp over 200 ms, and the list's top padding below follows the
    // same value.
    val headerHeight by animateDpAsState(
        targetValue = if (isCollapsed.value) CollapsedHeight else ExpandedHeight,
        animationSpec = tween(200),
    )

    // The card is composed after the list, so it draws on top of it, aligned to the top.
    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(start = 16.dp, top = headerHeight, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Gets the MutableState holders themselves, not their values, so items can open the
            // dialogs and change the flags declared in this function.
            deviceDetailsItems(
                device = device,
                currentDevice = currentDevice,
                vm = vm,
                onEnforce = onEnforce,
                onFiltersOpen = onFiltersOpen,
                onWithdrawalRoute = onWithdrawalRoute,
                onWithdrawal = onWithdrawal,
                showSaltRinseUi = showSaltRinseUi,
                regenActive = regenActive,
                regenPollCount = regenPollCount,
                regenStatus = regenStatus,
                isUpdating = isUpdating,
                isResumed = isResumed,
                onShowMonthlyStats = onShowMonthlyStats,
                showResetDialog = showResetDialog,
                showRestartDialog = showRestartDialog,
                showConfirmDialog = showConfirmDialog,
                commandPending = commandPending,
                showStartCommandDialog = showStartCommandDialog,
                showStopCommandDialog = showStopCommandDialog,
                saltRinseRequestedAt = saltRinseRequestedAt,
                detailsExpanded = detailsExpanded,
                rinseInProgress = rinseInProgress,
                context = context,
                onBack = onBack,
                showInfoDialog = showInfoDialog,
                regenError = regenError,
                showRegenDialog = showRegenDialog,
            )
        }

        // Шапка поверх списка; её высота задаёт верхний отступ списка
        val filter = if (device.type == "filter") {
            // Only filter devices get a FilterRemaining, so the card's litre text and red low
            // state apply to filters only.
            filterRemaining(currentDevice, vm.uiState.devices)
        } else null
        // The card receives the fresh currentDevice, and its height is the same animated
        // headerHeight used for the list padding.
        DeviceCard(
            device = currentDevice,
            compact = isCollapsed.value,
            filter = filter,
            onInfo = onInfo,
            onStats = onStats,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .height(headerHeight)
                .shadow(3.dp, RoundedCornerShape(0.dp), spotColor = Color.Black.copy(alpha = 0.1f))
                .background(MaterialTheme.colorScheme.surface, RectangleShape)
        )
    }

    // The filter value is computed again here, without the type check used for the header.
    if (showRegenDialog.value) {
        val regenFilter = filterRemaining(currentDevice, vm.uiState.devices)
        // Remembered once. While regenLoading is true, dismissing is ignored, so the dialog stays
        // open until the request settles; on close the error is cleared.
        val dismissRegenDialog = remember {
            {
                if (!regenLoading.value) {
                    showRegenDialog.value = false
                    regenError.value = null
                }
            }
        }
        // Arguments are passed by position: filter data, loading flag, error text, dismiss lambda
        // and the start action.
        RegenerationDialog(
            regenFilter,
            regenLoading.value,
            regenError.value,
            dismissRegenDialog,
            { startRegeneration(vm, device, regenLoading, regenError, showRegenDialog) },
        )
    }
    // Each dialog below is driven by its own flag; dismissing sets that flag to false, and each
    // button composable receives the same flag to close it.
    if (showInfoDialog.value) {
        AlertDialog(
            onDismissRequest = remember { { showInfoDialog.value = false } },
            confirmButton = { InfoDialogCloseButton(showInfoDialog) },
            title = { InfoDialogTitle() },
            text = { InfoDialogText() },
        )
    }
    if (showConfirmDialog.value) {
        AlertDialog(
            onDismissRequest = remember { { showConfirmDialog.value = false } },
            confirmButton = { ConfirmActionButton(vm, device, showConfirmDialog) },
            dismissButton = { DialogDismissButton(showConfirmDialog) },
            title = { ConfirmDialogTitle() },
            text = { ConfirmDialogText() },
        )
    }
    // Start and stop also receive commandPending and context, which are shared with the list
    // items.
    if (showStartCommandDialog.value) {
        AlertDialog(
            onDismissRequest = remember { { showStartCommandDialog.value = false } },
            confirmButton = { StartCommandButton(vm, device, showStartCommandDialog, commandPending, context) },
            dismissButton = { DialogDismissButton(showStartCommandDialog) },
            title = { StartCommandDialogTitle() },
            text = { StartCommandDialogText() },
        )
    }
    if (showStopCommandDialog.value) {
        AlertDialog(
            onDismissRequest = remember { { showStopCommandDialog.value = false } },
            confirmButton = { StopCommandButton(vm, device, showStopCommandDialog, commandPending, context) },
            dismissButton = { DialogDismissButton(showStopCommandDialog) },
            title = { StopCommandDialogTitle() },
            text = { StopCommandDialogText() },
        )
    }
    if (showResetDialog.value) {
        AlertDialog(
            onDismissRequest = remember { { showResetDialog.value = false } },
            confirmButton = { ResetButton(vm, device, showResetDialog) },
            dismissButton = { DialogDismissButton(showResetDialog) },
            title = { ResetDialogTitle() },
            text = { ResetDialogText() },
        )
    }
    if (showRestartDialog.value) {
        AlertDialog(
            onDismissRequest = remember { { showRestartDialog.value = false } },
            confirmButton = { RestartButton(vm, device, showRestartDialog) },
            dismissButton = { DialogDismissButton(showRestartDialog) },
            title = { RestartDialogTitle() },
            text = { RestartDialogText() },
        )
    }
}

/**
 * Full-width AppCard that wraps PlaceholderContent.
 */
@Composable
fun Placeholder() {
    AppCard(Modifier.fillMaxWidth()) {
        PlaceholderContent()
    }
}

/** Полоса прогресса высотой 20 dp; ширина заливки — доля fraction, ограниченная диапазоном 0..1. */
@Composable
fun ProgressBar(
    fraction: Float,
    color: Color,
    modifier: Modifier,
) {
    // The outer track and the inner fill share the same 6 dp rounded clip, so both ends stay
    // rounded. Example: fraction 1.3 is drawn as full width, -0.2 as empty, and 0.5 as half the
    // track.
    val shape = RoundedCornerShape(6.dp)
    Box(
        modifier = modifier
            .height(20.dp)
            .clip(shape)
            .background(Color.Black.copy(alpha = 0.08f), RectangleShape)
    ) {
        // Заполненная часть нужной ширины
        Box(
            modifier = Modifier
                .fillMaxWidth(fraction.coerceIn(0f, 1f))
                .height(20.dp)
                .clip(shape)
                .background(color, RectangleShape)
        )
    }
}

/**
 * Извлекает читаемое сообщение из ответа сервера.
 * Если в теле ошибки есть поле details — возвращает его, иначе:
 *   • 409  → «Регенерация уже выполняется»
 *   • 503  → «MQTT недоступен — повторите позже»
 *   • другое → «Ошибка сервера (код)»
 */
fun errorMessage(response: HttpException): String {
    // A missing value anywhere along the chain gives an empty string, which cannot match the
    // pattern below.
    val body = response.b?.c?.j() ?: ""
    // Takes the first "details" string value. An empty value "" does not match, because [^"]+
    // needs at least one character, and the match stops at the first quote inside the value.
    val details = Regex(""""details"\s*:\s*"([^"]+)"""")
        .find(body)
        ?.groupValues
        ?.getOrNull(1)

    // Example: a body with "details":"Busy" returns "Busy" whatever response.a holds; with no
    // details and response.a of 500, the result is "Ошибка сервера (500)".
    return details ?: when (response.a) {
        409 -> "Регенерация уже выполняется"
        503 -> "MQTT недоступен — повторите позже"
        else -> "Ошибка сервера (${response.a})"
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// Helpers
// ─────────────────────────────────────────────────────────────────────────────

fun isDisplayActive(d: DisplayDto?): Boolean =
    d != null && d.regenStatus == 1 && d.startedAt != null

/** Суммарная длительность в секундах: этапы регенерации плюс первые пять длительностей из DisplayDto (мс). */
fun totalRegenDuration(
    d: DisplayDto?,
    stages: List<RegenStageDto>
): Double {
    // Negative stage times are clamped to 0 before summing.
    val stageMs  = stages.sumOf { maxOf(0, it.ms) }
    // Only the first five entries are summed, without clamping; a null DisplayDto or null list
    // adds 0.
    val errorMs  = d?.stageDurationsMs.orEmpty().take(5).sumOf { it }
    // Each sum is divided by 1000 separately. Example: stages 1500 and -200 give 1500 ms, and
    // durations 1000, 2000, 3000, 4000, 5000, 6000 give 15000 ms from the first five, so the
    // result is 16.5.
    return errorMs / 1000.0 + stageMs / 1000.0
}
