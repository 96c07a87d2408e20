/*
 * Renders the app's notification inbox, a numeric keypad, time-picker and confirmation sheets, and
 * the regeneration schedule and device screens in Jetpack Compose. Alongside them sit standalone
 * helpers for rounding, text spans, a least-squares curve fit, channel creation, task waiting,
 * pointer velocity and navigation setup. Screens keep their UI state in remember and send user
 * actions out through callbacks and repositories. InboxScreen reads inbox.items and calls
 * markAsRead or markAllRead, while RegenHistoryScreen loads schedules, opens RegenerationScreen to
 * create or edit one, and reloads after a save succeeds. Keypad input flows from TextInputField
 * through ValueSelector to appendDecimalChunk, and the caller owns the string. Route-based ids in
 * buildNavOptions and composableDestination both hash the same prefixed route string, so the two
 * must keep that prefix in step.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package app.ui.screens

import android.graphics.Paint
import android.os.Build
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EdgeEffect
import android.widget.NumberPicker
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Campaign
import androidx.compose.material.icons.filled.NotificationsOff
import androidx.compose.material.icons.outlined.Inventory2
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garvabex.app.data.device.RegenStageDto
import com.google.crypto.tink.shaded.protobuf.j
import components.SectionCard
import device.DeviceViewModel
import app.push.InboxNotification
import app.push.NotificationInbox
import kotlinx.coroutines.launch
import regen.RegenRepository
import regen.RegenSchedule
import theme.CardBackground
import theme.ScreenBackground
import theme.SecondaryText
import java.time.Instant
import java.time.ZoneId
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsState
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.input.pointer.HistoricalChange
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.DataPointAtTime
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.ComposeNavigator
import coil.size.Scale
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.serialization.json.Json
import okhttp3.MediaType

@JvmField
var cachedImage: ImageBitmap? = null

@JvmField
var cachedCanvas: Canvas? = null

@JvmField
var cachedDrawScope: CanvasDrawScope? = null

/**
 * Shows the notification list with an unread count in the header. Tapping a row marks it read and,
 * when its deep link carries an order id, passes that id to onOpenMarketplaceOrder. The "read all"
 * action goes through a confirmation dialog driven by confirmReadAll.
 */
@Composable
fun InboxScreen(
    inbox: NotificationInbox,
    onBack: () -> Unit,
    onOpenMarketplaceOrder: (String) -> Unit,
) {
    // Collecting as state recomposes the screen whenever inbox.items emits, so unreadCount and the
    // list stay in step with the inbox without any manual refresh.
    val notifications by inbox.items.collectAsState()
    // Recomputed on every recomposition. With 3 unread items out of 10 the title reads
    // "Уведомления (3)"; with 0 unread, both the count and the read-all button disappear.
    val unreadCount = notifications.count { !it.isRead }
    // Held with remember rather than rememberSaveable, so an open confirmation dialog does not
    // survive a configuration change.
    var confirmReadAll by remember { mutableStateOf(false) }

    ScreenBackground(Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
                Text(
                    text = if (unreadCount > 0) "Уведомления ($unreadCount)" else "Уведомления",
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleLarge,
                )
                // Shown only while something is unread, so the confirmation cannot be opened for
                // an inbox that is already fully read.
                if (unreadCount > 0) {
                    TextButton(onClick = { confirmReadAll = true }) {
                        Text("Прочитать все")
                    }
                }
            }
            if (notifications.isEmpty()) {
                EmptyNotificationsState(Modifier)
            } else {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // markAsRead runs before any navigation, so the item becomes read even when it
                    // has no deep link or no order id. Only a non-null orderId reaches
                    // onOpenMarketplaceOrder.
                    items(notifications) { notification ->
                        NotificationItem(notification) {
                            inbox.markAsRead(notification)
                            notification.deepLink?.orderId?.let(onOpenMarketplaceOrder)
                        }
                    }
                }
            }
        }

        // Confirming calls markAllRead and then closes the dialog. Dismissing it or pressing
        // Отмена only closes it and leaves every item untouched.
        if (confirmReadAll) {
            AlertDialog(
                onDismissRequest = { confirmReadAll = false },
                confirmButton = {
                    TextButton(
                        onClick = {
                            inbox.markAllRead()
                            confirmReadAll = false
                        },
                    ) { Text("Да") }
                },
                dismissButton = {
                    TextButton(onClick = { confirmReadAll = false }) { Text("Отмена") }
                },
                title = { Text("Отметить все уведомления прочитанными?") },
            )
        }
    }
}

/**
 * Draws one notification row: a tinted icon tile, the title with a relative age, the body, a
 * category label and an unread dot. The icon, the tint and the label are all picked by category
 * ordinal in two separate when blocks, so both must follow the same ordinal order. Ordinals 0 to 8
 * are handled, and any other ordinal throws NoWhenBranchMatchedException.
 */
@Composable
fun NotificationItem(
    notification: InboxNotification,
    onClick: () -> Unit,
) {
    // Each ordinal maps to an icon and an accent color. The color is reused for the icon itself,
    // for the tile behind it at 15% alpha, and for the category label.
    val (icon, tint) = when (notification.category.ordinal) {
        0 -> n1.k.v() to Color(0xFF007AFF)
        1 -> n2.d_2.s() to Color(0xFFFF9500)
        2 -> Icons.Outlined.Inventory2 to Color(0xFF8B4513)
        3 -> n0.e0_2.t() to Color(0xFF009688)
        4 -> n1.e_2.v() to Color(0xFFFF3B30)
        5 -> n0.n0_2.v() to Color(0xFFAF52DE)
        6 -> n1.k.k() to Color(0xFF5AC8FA)
        7 -> Icons.Filled.Campaign to Color(0xFF5856D6)
        8 -> n1.m_2.V() to Color(0xFF8E8E93)
        else -> throw NoWhenBranchMatchedException()
    }
    // Unread rows get a faint wash of the same blue used for the unread dot, at 6% alpha; read
    // rows use the plain card background.
    val background = if (notification.isRead) CardBackground else Color(0xFF007AFF).copy(alpha = 0.06f)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(background)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(tint.copy(alpha = 0.15f)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = tint)
        }

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = notification.title,
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // Age in whole seconds, measured against the device wall clock. A createdAtEpochMs
                // later than now would give a negative age, so it is clamped to zero and shown as
                // "только что".
                var seconds = (System.currentTimeMillis() - notification.createdAtEpochMs) / 1000
                if (seconds < 0L) {
                    seconds = 0L
                }
                // Buckets by integer division: 59 s gives "только что", 150 s gives "2 мин.", 7200
                // s gives "2 ч.", and 200000 s gives "2 д.". From 604800 s (seven days) on, the
                // calendar date is shown instead.
                val timeAgo = when {
                    seconds < 60L -> "только что"
                    seconds < 3600L -> "${seconds / 60} мин."
                    seconds < 86400L -> "${seconds / 3600} ч."
                    seconds < 604800L -> "${seconds / 86400} д."
                    else -> {
                        // Uses the device's default time zone and prints day and month without
                        // zero padding or year, so the fifth of March shows as "5.3".
                        val time = Instant.ofEpochMilli(notification.createdAtEpochMs).atZone(ZoneId.systemDefault())
                        "${time.dayOfMonth}.${time.monthValue}"
                    }
                }
                Text(
                    text = timeAgo,
                    color = SecondaryText,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            Text(
                text = notification.body,
                color = SecondaryText,
                style = MaterialTheme.typography.bodySmall,
            )
            // Must stay in the same ordinal order as the icon table above, so the label and the
            // tint describe the same category.
            val categoryLabel = when (notification.category.ordinal) {
                0 -> "Устройства"
                1 -> "Регенерация"
                2 -> "Соль"
                3 -> "Фильтр"
                4 -> "Клапан"
                5 -> "Заказы"
                6 -> "Сервис"
                7 -> "Рассылка"
                8 -> "Прочее"
                else -> throw NoWhenBranchMatchedException()
            }
            Text(
                text = categoryLabel,
                color = tint,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.labelSmall,
            )
        }

        // Both the dot and the background wash depend on isRead, so marking an item read clears
        // both in the same recomposition.
        if (!notification.isRead) {
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(Color(0xFF007AFF)),
            )
        }
    }
}

/**
 * Placeholder that InboxScreen shows when the inbox has no items. The caller's modifier is
 * extended with full width and padding, then an icon and two centered lines are stacked with 12 dp
 * gaps.
 */
@Composable
fun EmptyNotificationsState(modifier: Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp, vertical = 48.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            Icons.Filled.NotificationsOff,
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = SecondaryText,
        )
        Text(
            text = "Уведомлений пока нет",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
        Text(
            text = "Здесь появятся события по устройствам, заказам, сервису и другим разделам приложения.",
            color = SecondaryText,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * One keypad key: a 56 dp rounded surface whose whole area is clickable. It extends RowScope so
 * the default modifier can use weight(1f), which makes keys in a row share the width equally. A
 * caller passing its own modifier must add a weight itself to keep that sharing.
 */
@Composable
fun RowScope.ActionButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier.weight(1f),
) {
    Surface(
        modifier = modifier
            .height(56.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = 1.dp,
    ) {
        Box(contentAlignment = Alignment.Center) {
            Text(
                text = label,
                style = MaterialTheme.typography.titleLarge,
            )
        }
    }
}

/**
 * Places a full-width clickable Box inside SectionCard using the caller's modifier.
 */
@Composable
fun ClickableBox(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    SectionCard(modifier) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick),
        )
    }
}

/**
 * Shows the current value above the ValueSelector keypad; the caller owns the value and receives
 * every edit through onValueChange. An empty value is displayed as "0", but the keypad still
 * receives the empty string. The first digit pressed therefore replaces the shown zero instead of
 * being appended to it.
 */
@Composable
fun TextInputField(
    value: String,
    onValueChange: (String) -> Unit,
    allowDecimal: Boolean,
    maxLength: Int = Int.MAX_VALUE,
) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(
            text = if (value.isEmpty()) "0" else value,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.55f))
                .padding(vertical = 16.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineMedium,
        )

        ValueSelector(
            value = value,
            onValueChange = onValueChange,
            allowDecimal = allowDecimal,
            maxLength = maxLength,
        )
    }
}

/**
 * Bottom sheet with two NumberPicker wheels for hour and minute. The picked values live in
 * pendingHour and pendingMinute and reach the caller only when "Готово" is pressed; dismissing the
 * sheet drops them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePickerDialog(
    initialHour: Int,
    initialMinute: Int,
    onDismiss: () -> Unit,
    onConfirm: (hour: Int, minute: Int) -> Unit,
) {
    // Keyed on both initial values, so a new initial time resets the pending state. Inputs are
    // clamped to the wheel ranges: 25 becomes 23, and -5 becomes 0.
    val pendingHour = remember(initialHour, initialMinute) { mutableIntStateOf(initialHour.coerceIn(0, 23)) }
    val pendingMinute = remember(initialHour, initialMinute) { mutableIntStateOf(initialMinute.coerceIn(0, 59)) }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = CardBackground,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(176.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The factory runs once per view, so the wheel is seeded from the pending state
                // only at creation. After that, values flow one way, from the wheel listener into
                // the state. The update lambda reruns tintPickerWheels, which walks the picker's
                // view tree.
                AndroidView(
                    modifier = Modifier.weight(1f),
                    factory = { context ->
                        NumberPicker(context).apply {
                            minValue = 0
                            maxValue = 23
                            // Wrapping lets the wheel scroll from 23 straight to 0 and back.
                            wrapSelectorWheel = true
                            // Pads single digits to two places, so 7 is shown as "07".
                            setFormatter { value -> "%02d".format(value) }
                            value = pendingHour.intValue
                            setOnValueChangedListener { _, _, newValue ->
                                pendingHour.intValue = newValue
                            }
                        }
                    },
                    update = { picker -> tintPickerWheels(picker) },
                )
                AndroidView(
                    modifier = Modifier.weight(1f),
                    factory = { context ->
                        NumberPicker(context).apply {
                            minValue = 0
                            // Same setup as the hour wheel, over the range 0 to 59.
                            maxValue = 59
                            wrapSelectorWheel = true
                            setFormatter { value -> "%02d".format(value) }
                            value = pendingMinute.intValue
                            setOnValueChangedListener { _, _, newValue ->
                                pendingMinute.intValue = newValue
                            }
                        }
                    },
                    update = { picker -> tintPickerWheels(picker) },
                )
            }
            // Sends the pending values, not the initial ones. This button does not call onDismiss,
            // so onConfirm is responsible for closing the sheet.
            Button(
                onClick = { onConfirm(pendingHour.intValue, pendingMinute.intValue) },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text("Готово")
            }
        }
    }
}

/**
 * Generic bottom sheet with a title, caller-supplied content and one primary button.
 * primaryEnabled lets the caller block confirmation until its content is valid. As in
 * TimePickerDialog, the primary action does not dismiss the sheet by itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConfirmDialog(
    onDismiss: () -> Unit,
    title: String,
    primaryText: String = "Готово",
    primaryEnabled: Boolean = true,
    onPrimary: () -> Unit,
    content: @Composable () -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = CardBackground,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            content()
            Button(
                onClick = onPrimary,
                enabled = primaryEnabled,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(primaryText)
            }
        }
    }
}

/**
 * Numeric keypad: three rows of digits 1 to 9, then a row with 0, an optional decimal point and
 * backspace. Every key except backspace goes through appendDecimalChunk, and a result longer than
 * maxLength is dropped without calling onValueChange. The value therefore never grows past
 * maxLength through these keys.
 */
@Composable
fun ValueSelector(
    value: String,
    onValueChange: (String) -> Unit,
    allowDecimal: Boolean,
    maxLength: Int,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.45f))
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The digit is row * 3 + column, with row from 0 to 2 and column from 1 to 3. Row 0 yields
        // 1, 2, 3 and row 2 yields 7, 8, 9.
        for (row in 0 until 3) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                for (column in 1 until 4) {
                    val digit = (row * 3 + column).toString()
                    ActionButton(digit, onClick = {
                        val next = appendDecimalChunk(value, digit, allowDecimal)
                        if (next.length <= maxLength) onValueChange(next)
                    })
                }
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Without a decimal key, the 0 key takes weight 2, so 0 plus backspace (2 + 1) still
            // fill the same width as a three-key row.
            ActionButton(
                "0",
                onClick = {
                    val next = appendDecimalChunk(value, "0", allowDecimal)
                    if (next.length <= maxLength) onValueChange(next)
                },
                modifier = Modifier.weight(if (allowDecimal) 1f else 2f, true),
            )
            // The decimal key exists only when allowDecimal is true, and appendDecimalChunk
            // refuses "." when it is false anyway.
            if (allowDecimal) {
                ActionButton(
                    ".",
                    onClick = {
                        val next = appendDecimalChunk(value, ".", allowDecimal)
                        if (next.length <= maxLength) onValueChange(next)
                    },
                    modifier = Modifier.weight(1f, true),
                )
            }
            // Backspace bypasses appendDecimalChunk and maxLength. dropLast(1) on an empty string
            // returns an empty string, so pressing it on empty input leaves the value empty.
            Surface(
                modifier = Modifier
                    .weight(1f, true)
                    .height(56.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .clickable { onValueChange(value.dropLast(1)) },
                shape = RoundedCornerShape(12.dp),
                color = MaterialTheme.colorScheme.surface,
                shadowElevation = 1.dp,
            ) {
                Box(contentAlignment = Alignment.Center) {
                    Text("⌫", style = MaterialTheme.typography.titleLarge)
                }
            }
        }
    }
}

/**
 * Dialog form for creating a schedule (deviceId is null) or editing the given RegenSchedule. The
 * fields are local state seeded from the schedule. Сохранить calls settingsRepository.saveSchedule
 * and, on success, invokes deviceRepository, which RegenHistoryScreen uses to close the form and
 * reload. A failure shows the exception message under the form.
 */
@Composable
fun RegenerationScreen(
    deviceId: RegenSchedule?,
    onBackClick: () -> Unit,
    deviceRepository: () -> Unit,
    settingsRepository: RegenRepository,
) {
    val isNew = deviceId == null
    var name by remember { mutableStateOf("") }
    var startTime by remember { mutableStateOf("") }
    // Defaults for a new schedule: a 60-minute interval, amount "0", and enabled.
    var intervalMinutes by remember { mutableIntStateOf(60) }
    var duration by remember { mutableStateOf("") }
    var amount by remember { mutableStateOf("0") }
    var enabled by remember { mutableStateOf(true) }
    var saving by remember { mutableStateOf(false) }
    var errorText by remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()

    // Copies the schedule into the fields after the first composition, and again whenever a
    // different schedule value is passed. For a new schedule the defaults above stay.
    LaunchedEffect(deviceId) {
        if (deviceId != null) {
            name = deviceId.name
            startTime = deviceId.startTime
            intervalMinutes = deviceId.intervalMinutes
            duration = deviceId.duration
            amount = deviceId.amount
            enabled = deviceId.enabled
        }
    }

    AlertDialog(
        onDismissRequest = onBackClick,
        confirmButton = {
            TextButton(
                enabled = !saving,
                onClick = {
                    scope.launch {
                        // While saving is true the confirm button is disabled, and errorText is
                        // cleared so an old message does not linger during a new attempt.
                        saving = true
                        errorText = null
                        // Any exception from saveSchedule becomes errorText instead of
                        // propagating. deviceRepository runs only after saveSchedule returns
                        // normally.
                        runCatching {
                            settingsRepository.saveSchedule(
                                deviceId, name, startTime, intervalMinutes, duration, amount, enabled,
                            )
                        }
                            .onSuccess { deviceRepository() }
                            .onFailure { errorText = it.message }
                        // Reset after either outcome, so the button is enabled again for a retry
                        // after an error.
                        saving = false
                    }
                },
            ) {
                Text("Сохранить")
            }
        },
        dismissButton = {
            TextButton(onClick = onBackClick) {
                Text("Отмена")
            }
        },
        title = { Text(if (isNew) "Новое расписание" else "Изменить расписание") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    value = name,
                    onValueChange = { name = it },
                    label = { Text("Название") },
                    singleLine = true,
                )
                OutlinedTextField(
                    value = startTime,
                    onValueChange = { startTime = it },
                    label = { Text("Время старта") },
                    singleLine = true,
                )
                // Only text that parses as Int updates intervalMinutes. Typing letters changes
                // nothing, and the field cannot be emptied: deleting the last digit of "5" gives
                // "", which fails to parse, so the field keeps showing 5.
                OutlinedTextField(
                    value = intervalMinutes.toString(),
                    onValueChange = { text -> text.toIntOrNull()?.let { intervalMinutes = it } },
                    label = { Text("Интервал, мин") },
                    singleLine = true,
                )
                OutlinedTextField(
                    value = duration,
                    onValueChange = { duration = it },
                    label = { Text("Длительность") },
                    singleLine = true,
                )
                // The amount is kept as raw text and passed to saveSchedule unparsed; this form
                // enforces no number format on it.
                OutlinedTextField(
                    value = amount,
                    onValueChange = { amount = it },
                    label = { Text("Количество") },
                    singleLine = true,
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Switch(checked = enabled, onCheckedChange = { enabled = it })
                    Text("Включено")
                }
                errorText?.let {
                    Text(it, color = MaterialTheme.colorScheme.error)
                }
            }
        },
    )
}

/**
 * Runs regeneration stages for one device through DeviceViewModel. While a run is active, both the
 * system back gesture and the toolbar arrow open a dialog that offers to stop or to leave. When
 * nothing is running, the arrow calls repository directly.
 */
@Composable
fun DeviceScreen(
    deviceId: String,
    deviceName: String,
    repository: () -> Unit,
) {
    val context = LocalContext.current
    // The view model comes from the composition's ViewModelStoreOwner with a context-based
    // factory, so it survives recomposition and keeps its state across it.
    val viewModel = viewModel<DeviceViewModel>(factory = DeviceViewModel.factory(context))
    val state = viewModel.state
    var dialogVisible by remember { mutableStateOf(false) }
    // Back is intercepted only while a run is active, no dialog is open and no stop is already
    // underway; in every other state the system handles back as usual.
    val backEnabled = state.isRunning && !dialogVisible && !state.isStopping

    BackHandler(enabled = backEnabled) { dialogVisible = true }

    // Loads on the first composition and again whenever deviceId changes.
    LaunchedEffect(deviceId) {
        viewModel.load(deviceId)
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Unlike the BackHandler condition, this check ignores isStopping, so the arrow
                // opens the dialog even while a stop is in progress.
                IconButton(
                    onClick = {
                        if (state.isRunning) dialogVisible = true else repository()
                    },
                ) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
                Text("Регенерация — $deviceName")
            }
            HorizontalDivider(modifier = Modifier.padding(vertical = 12.dp))

            // return@Box leaves the outer Box content, so while loading, neither the stage list
            // nor the stop dialog is composed.
            if (state.isLoading) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
                return@Box
            }

            // The error text and the retry button appear above the stage list, which is still
            // drawn below them.
            state.errorMessage?.let { message ->
                Text(message)
                Button(
                    onClick = { viewModel.load(deviceId) },
                    modifier = Modifier.padding(top = 12.dp),
                ) {
                    Text("Повторить")
                }
            }

            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Every stage button is disabled while a run is active, so this screen starts at
                // most one stage at a time.
                items(state.stages) { stage ->
                    Button(
                        onClick = { viewModel.runStage(deviceId, stage) },
                        enabled = !state.isRunning,
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(stage.title)
                    }
                }
            }
        }

        // Остановить calls stopRegeneration and then exits. Выйти exits without calling
        // stopRegeneration. Both first hide the dialog.
        if (dialogVisible) {
            AlertDialog(
                onDismissRequest = { dialogVisible = false },
                confirmButton = {
                    TextButton(
                        onClick = {
                            dialogVisible = false
                            viewModel.stopRegeneration(deviceId)
                            repository()
                        },
                    ) { Text("Остановить") }
                },
                dismissButton = {
                    TextButton(
                        onClick = {
                            dialogVisible = false
                            repository()
                        },
                    ) { Text("Выйти") }
                },
                title = { Text("Регенерация выполняется") },
                text = { Text("Остановить регенерацию перед выходом?") },
            )
        }
    }
}

/**
 * Lists regeneration schedules from the repository. A + action creates a schedule and tapping a
 * row edits one; both open RegenerationScreen. A successful save closes the form and reloads the
 * list with the same steps used on entry.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RegenHistoryScreen(
    repository: RegenRepository,
    onBack: () -> Unit,
) {
    var schedules by remember { mutableStateOf(emptyList<RegenSchedule>()) }
    var loading by remember { mutableStateOf(true) }
    var errorText by remember { mutableStateOf<String?>(null) }
    var editing by remember { mutableStateOf<RegenSchedule?>(null) }
    var creating by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // Runs once per entry into composition. errorText is cleared only on success, so a later
    // successful load replaces an earlier error with the list.
    LaunchedEffect(Unit) {
        loading = true
        runCatching { repository.loadSchedules() }
            .onSuccess {
                schedules = it
                errorText = null
            }
            .onFailure { errorText = it.message }
        loading = false
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Расписание регенерации") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = { creating = true }) {
                        Icon(Icons.Filled.Add, contentDescription = null)
                    }
                },
            )
        },
        containerColor = Color.Transparent,
    ) { padding ->
        val currentError = errorText
        // Loading takes priority over the error, and the error over the list. A failed reload
        // therefore hides the earlier schedules, even though the schedules variable still holds
        // them.
        when {
            loading -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }

            currentError != null -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                contentAlignment = Alignment.Center,
            ) {
                Text(currentError)
            }

            else -> LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                items(schedules) { schedule ->
                    Text(
                        text = schedule.name,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { editing = schedule }
                            .padding(16.dp),
                    )
                }
            }
        }
    }

    // creating wins over editing: if both were set, null is passed and the form opens as a new
    // schedule.
    if (creating || editing != null) {
        val schedule = if (creating) null else editing
        RegenerationScreen(
            deviceId = schedule,
            onBackClick = {
                creating = false
                editing = null
            },
            deviceRepository = {
                creating = false
                editing = null
                scope.launch {
                    // Repeats the initial load steps, so the list shows the saved schedule. Both
                    // flags are cleared before this, so the form closes first.
                    loading = true
                    runCatching { repository.loadSchedules() }
                        .onSuccess {
                            schedules = it
                            errorText = null
                        }
                        .onFailure { errorText = it.message }
                    loading = false
                }
            },
            settingsRepository = repository,
        )
    }
}

/**
 * Picks which stages to offer for a scheme, by position. With four stages [a, b, c, d]:
 * salt_column_rinse gives [a, b], fast_rinse gives [c], brine_fill gives [d], and null or any
 * other scheme gives all four. With fewer than three stages, salt_column_rinse takes up to the
 * last two, so [a] gives [a]. fast_rinse and brine_fill give an empty list when their index is
 * missing.
 */
fun selectStages(scheme: String?, stages: List<RegenStageDto>): List<RegenStageDto> {
    return when (scheme) {
        "salt_column_rinse" -> if (stages.size >= 3) stages.take(2) else stages.takeLast(min(2, stages.size))
        "fast_rinse" -> stages.getOrNull(2)?.let { listOf(it) } ?: emptyList()
        "brine_fill" -> stages.getOrNull(3)?.let { listOf(it) } ?: emptyList()
        else -> stages
    }
}

/**
 * Scale ratio from source to destination size. Ordinal 0 takes the larger ratio, so the scaled
 * source covers the destination; ordinal 1 takes the smaller, so it fits inside. Example: 200×100
 * into 100×100 gives ratios 0.5 and 1.0, hence 1.0 for ordinal 0 and 0.5 for ordinal 1. A zero
 * source side yields Infinity, or NaN if the destination side is also zero.
 */
fun computeSizeMultiplier(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: Scale): Double {
    val widthPercent = dstWidth.toDouble() / srcWidth
    val heightPercent = dstHeight.toDouble() / srcHeight
    return when (scale.ordinal) {
        0 -> max(widthPercent, heightPercent)
        1 -> min(widthPercent, heightPercent)
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * A toIndex equal to size is allowed, as for an exclusive end index; only a larger value throws.
 * Negative values are not checked here.
 */
fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

fun Json.asConverterFactory(contentType: MediaType): ld.a_2 = ld.a_2(contentType, ld.b_2(this))

/**
 * Sum of pairwise products over first's length. second must be at least that long, or indexing
 * throws. fitPolynomial uses this for projections, norms and the right-hand side.
 */
fun dot(first: FloatArray, second: FloatArray): Float {
    var result = 0f
    for (i in first.indices) {
        result += first[i] * second[i]
    }
    return result
}

/**
 * Turns each value into printable text with C-style escapes. Double quote, single quote, backslash
 * and the control codes 7 to 13 get two-character escapes. Codes 32 to 126 are copied as
 * characters, and anything else becomes a backslash and three octal digits.
 */
fun escapeBytes(input: com.google.crypto.tink.shaded.protobuf.ByteString): String {
    val builder = StringBuilder(input.size())
    for (i in 0 until input.size()) {
        val code = input.a(i).toInt()
        when (code) {
            34 -> builder.append("\\\"")
            39 -> builder.append("\\'")
            92 -> builder.append("\\\\")
            7 -> builder.append("\\a")
            8 -> builder.append("\\b")
            9 -> builder.append("\\t")
            10 -> builder.append("\\n")
            11 -> builder.append("\\v")
            12 -> builder.append("\\f")
            13 -> builder.append("\\r")
            else -> {
                if (code in 32..126) {
                    builder.append(code.toChar())
                } else {
                    // Three-digit octal escape.
                    builder.append('\\')
                    // Octal digits, high to low, as ASCII offsets from 48. Code 200 gives 3, 1, 0,
                    // so "\310". Masking the top digit with 3 keeps it between 0 and 3 even for a
                    // negative, sign-extended code.
                    builder.append(((code ushr 6 and 3) + 48).toChar())
                    builder.append(((code ushr 3 and 7) + 48).toChar())
                    builder.append(((code and 7) + 48).toChar())
                }
            }
        }
    }
    return builder.toString()
}

fun failedTask(exception: Exception): fa.q_2 {
    val task = fa.q_2()
    task.m(exception)
    return task
}

fun completedTask(result: Any?): fa.q_2 {
    val task = fa.q_2()
    task.n(result)
    return task
}

/**
 * The result depends on the platform level: from API 31 it comes from k4.e_2.b, and below that it
 * is always 0f.
 */
fun edgeEffectDistance(effect: EdgeEffect): Float {
    if (Build.VERSION.SDK_INT >= 31) {
        return k4.e_2.b(effect)
    }
    return 0f
}

/**
 * When disabled, the receiver is returned unchanged. Otherwise the added modifier is remembered
 * per state, info, layout direction and orientation, so it is rebuilt only when one of those
 * changes.
 */
@Composable
fun Modifier.beyondBoundsModifier(
    state: LazyLayoutBeyondBoundsState,
    info: LazyLayoutBeyondBoundsInfo,
    layoutDirection: LayoutDirection,
    orientation: Orientation,
    enabled: Boolean,
): Modifier {
    if (!enabled) {
        return this
    }
    return this.then(
        remember(state, info, false, layoutDirection, orientation) {
            e0.u_2(state, info, layoutDirection, orientation)
        },
    )
}

/**
 * Saves a value as an ArrayList, or as null when save returns an empty list; a Compose Saver
 * treats null as nothing to store. restore receives the stored object cast to List.
 */
@Suppress("UNCHECKED_CAST")
fun <T, S> listBackedSaver(
    save: SaverScope.(value: T) -> List<S>,
    restore: (list: List<S>) -> T?,
): Saver<T, Any> = Saver(
    save = { value -> save(value).takeIf { it.isNotEmpty() }?.let { ArrayList(it) } },
    restore = restore as (Any) -> T?,
)

/**
 * Keeps the masked bits, narrows to Int (dropping the upper 32 bits), then shifts right by one
 * with the sign kept. Example: value 14 with mask 6 gives 6, then 3.
 */
fun maskedHalf(value: Long, mask: Long): Int = (value and mask).toInt() shr 1

/**
 * Runs the caller's block on a fresh NavOptionsBuilder and copies its settings into the inner
 * builder. A pop-up target given as a route wins over one given as an id: the id is then set to
 * -1. Otherwise the route is cleared and the id is used.
 */
fun buildNavOptions(optionsBuilder: (NavOptionsBuilder) -> Unit): NavOptions {
    val dsl = NavOptionsBuilder()
    optionsBuilder(dsl)
    val launchSingleTop = dsl.b
    val restoreState = dsl.c
    val popUpToRoute = dsl.e
    val builder = dsl.a
    if (popUpToRoute != null) {
        val inclusive = dsl.f
        val saveState = dsl.g
        builder.b = popUpToRoute
        builder.a = -1
        builder.c = inclusive
        builder.d = saveState
    } else {
        val popUpToId = dsl.d
        val inclusive = dsl.f
        val saveState = dsl.g
        builder.a = popUpToId
        builder.b = null
        builder.c = inclusive
        builder.d = saveState
    }
    val route = builder.b
    if (route != null) {
        // A route becomes an id by hashing the route with the same prefix that
        // composableDestination hashes for its destination ids. This keeps popping up to a route
        // aimed at that destination's id, and the route itself is also stored on the options.
        val routeId = "android-app://androidx.navigation/".plus(route).hashCode()
        val options = c5.u0_2(launchSingleTop, restoreState, routeId, builder.c, builder.d, builder.e, builder.f)
        options.h = route
        return options
    }
    return c5.u0_2(launchSingleTop, restoreState, builder.a, builder.c, builder.d, builder.e, builder.f)
}

/**
 * From API 31 the value comes from k4.e_2.c. Below that, the pull goes through k4.d_2.a, and
 * deltaDistance is returned unchanged.
 */
fun pullEdgeEffect(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
    if (Build.VERSION.SDK_INT >= 31) {
        return k4.e_2.c(effect, deltaDistance, displacement)
    }
    k4.d_2.a(effect, deltaDistance, displacement)
    return deltaDistance
}

/**
 * Least-squares fit of a polynomial (degree at most 2) through the sample points,
 * using Gram-Schmidt QR decomposition; the result is written into [coefficients].
 */
fun fitPolynomial(xs: FloatArray, ys: FloatArray, sampleCount: Int, coefficients: FloatArray) {
    // An empty sample set throws, because no curve can be fitted.
    if (sampleCount == 0) {
        throwIllegalArgument("At least one point must be provided")
    }
    var degree = 2
    // A quadratic needs three points: 2 points drop the degree to 1 (a line), 1 point drops it to
    // 0 (a constant), and 3 or more keep degree 2.
    if (2 >= sampleCount) {
        degree = sampleCount - 1
    }
    val termCount = degree + 1
    // basis[i][h] holds xs[h] to the power i, built by repeated multiplication. For x = 3, rows 0
    // to 2 hold 1, 3 and 9.
    val basis = Array(termCount) { FloatArray(sampleCount) }
    for (h in 0 until sampleCount) {
        basis[0][h] = 1f
        for (i in 1 until termCount) {
            basis[i][h] = basis[i - 1][h] * xs[h]
        }
    }
    val orthonormal = Array(termCount) { FloatArray(sampleCount) }
    val upper = Array(termCount) { FloatArray(termCount) }
    // Gram-Schmidt, modified form: each column has its projection on every earlier orthonormal
    // column removed, using the already-reduced vector, and is then normalised. upper collects the
    // R factor of the QR decomposition.
    for (row in 0 until termCount) {
        val current = orthonormal[row]
        basis[row].copyInto(current, 0, 0, sampleCount)
        for (i in 0 until row) {
            val previous = orthonormal[i]
            val projection = dot(current, previous)
            for (h in 0 until sampleCount) {
                current[h] -= previous[h] * projection
            }
        }
        // The norm is clamped to 1e-6 so the division below never divides by zero, for example
        // when all xs are equal and the higher columns collapse.
        var norm = sqrt(dot(current, current).toDouble()).toFloat()
        if (norm < 1e-6f) {
            norm = 1e-6f
        }
        val inverse = 1f / norm
        for (h in 0 until sampleCount) {
            current[h] *= inverse
        }
        val upperRow = upper[row]
        for (i in 0 until termCount) {
            // Below the diagonal R is zero; on and above it, each entry is the dot product of this
            // orthonormal column with the original basis column.
            upperRow[i] = if (i < row) 0f else dot(current, basis[i])
        }
    }
    // Back-substitution from the highest term down solves R·c = Qᵀ·y. coefficients[0] is the
    // constant term, so the fit reads c0 + c1·x + c2·x². coefficients must hold at least degree +
    // 1 entries, and slots above the degree are left as they were.
    for (row in degree downTo 0) {
        var value = dot(orthonormal[row], ys)
        val upperRow = upper[row]
        for (i in degree downTo row + 1) {
            value -= upperRow[i] * coefficients[i]
        }
        coefficients[row] = value / upperRow[row]
    }
}

/**
 * Converts a line height to pixels, given contextFontSize already in pixels. An sp height converts
 * directly unless fontScale is above 1.05. Above that, the height is taken as a ratio to the font
 * size in sp, so 24sp over a 20sp font gives 1.2 × contextFontSize. An em height multiplies the
 * font size, so 1.5em at 40 px gives 60 px. Any other unit gives NaN.
 */
fun lineHeightToPx(lineHeight: TextUnit, contextFontSize: Float, density: Density): Float {
    val type = lineHeight.type
    val scale: Float
    if (type == TextUnitType.Sp) {
        if (!(density.fontScale.toDouble() > 1.05)) {
            return with(density) { lineHeight.toPx() }
        }
        val fontSize = with(density) { contextFontSize.toSp() }
        scale = lineHeight.value / fontSize.value
    } else {
        if (type != TextUnitType.Em) {
            return Float.NaN
        }
        scale = lineHeight.value
    }
    return scale * contextFontSize
}

/**
 * NaN throws. Values outside the Int range saturate before rounding, so 3e9 gives Int.MAX_VALUE.
 * Math.round rounds half up, so 2.5 gives 3 and -2.5 gives -2.
 */
fun roundDoubleToInt(value: Double): Int {
    if (value.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    if (value > 2.147483647E9) {
        return Int.MAX_VALUE
    }
    if (value < -2.147483648E9) {
        return Int.MIN_VALUE
    }
    return Math.round(value).toInt()
}

/**
 * Math.round(Float) already saturates to the Int range, so only NaN needs a check; without it, NaN
 * would silently round to 0.
 */
fun roundFloatToInt(value: Float): Int {
    if (value.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    return Math.round(value)
}

/**
 * As with the Float version, NaN throws instead of becoming 0, and out-of-range values saturate to
 * the Long limits.
 */
fun roundDoubleToLong(value: Double): Long {
    if (value.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    return Math.round(value)
}

/**
 * An unspecified color adds no span. The exclusive-exclusive flag keeps the span from growing over
 * text inserted at either edge.
 */
fun Spannable.applyColorSpan(color: Color, start: Int, end: Int) {
    if (color != Color.Unspecified) {
        setSpan(ForegroundColorSpan(color.toArgb()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * An sp size becomes an absolute pixel size rounded by roundFloatToInt; passing false to
 * AbsoluteSizeSpan means the size is in pixels. An em size becomes a relative multiplier, so 1.5em
 * gives RelativeSizeSpan(1.5). Any other unit adds no span.
 */
fun Spannable.applyFontSizeSpan(fontSize: TextUnit, density: Density, start: Int, end: Int) {
    val type = fontSize.type
    if (type == TextUnitType.Sp) {
        setSpan(
            AbsoluteSizeSpan(roundFloatToInt(with(density) { fontSize.toPx() }), false),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        return
    }
    if (type == TextUnitType.Em) {
        setSpan(RelativeSizeSpan(fontSize.value), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * The Nothing return type tells Kotlin the call never returns, so code after a call such as the
 * one in fitPolynomial is treated as unreachable on that path.
 */
fun throwIllegalArgument(message: String): Nothing {
    throw IllegalArgumentException(message)
}

fun throwIllegalState(message: String): Nothing {
    throw IllegalStateException(message)
}

fun throwIllegalStateException(message: String): Nothing {
    throw IllegalStateException(message)
}

/**
 * Maps a capacity and an overflow policy onto two channel kinds, built by kg.c_2 and kg.n_2,
 * following kotlinx Channel's constants: -2 buffered, -1 conflated, 0 rendezvous, Int.MAX_VALUE
 * unlimited. A policy other than SUSPEND turns -2 or 0 into a one-slot buffer with that policy. -1
 * is built as one slot with DROP_OLDEST.
 */
fun createChannel(capacity: Int = 0, onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND): Channel<Any?> {
    return when (capacity) {
        -2 -> if (onBufferOverflow == BufferOverflow.SUSPEND) {
            kg.c_2(kg.f_2.b)
        } else {
            kg.n_2(1, onBufferOverflow)
        }

        -1 -> {
            if (onBufferOverflow != BufferOverflow.SUSPEND) {
                // Conflated is itself built as one slot with DROP_OLDEST below, so any other
                // policy is rejected with this message.
                throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
            }
            kg.n_2(1, BufferOverflow.DROP_OLDEST)
        }

        0 -> if (onBufferOverflow == BufferOverflow.SUSPEND) {
            kg.c_2(0)
        } else {
            kg.n_2(1, onBufferOverflow)
        }

        // The unlimited case does not look at onBufferOverflow at all.
        Int.MAX_VALUE -> kg.c_2(Int.MAX_VALUE)

        else -> if (onBufferOverflow == BufferOverflow.SUSPEND) {
            // Other capacities keep their number; only the policy decides which of the two
            // builders is used.
            kg.c_2(capacity)
        } else {
            kg.n_2(capacity, onBufferOverflow)
        }
    }
}

/**
 * Returns task.e() when task.g() holds. Otherwise it throws CancellationException when the fa.q_2
 * field d is set, or wraps task.d() in ExecutionException. The cast requires the task to be an
 * fa.q_2 whenever g() is false. Both await helpers finish through here.
 */
@Throws(ExecutionException::class)
fun taskResultOrThrow(task: Task<*>): Any? {
    if (task.g()) {
        return task.e()
    }
    if ((task as fa.q_2).d) {
        throw CancellationException("Task is already canceled")
    }
    throw ExecutionException(task.d())
}

/**
 * Builds a rectangle from a top-left offset and a size: offset (10, 20) with size 30×40 gives
 * IntRect(10, 20, 40, 60).
 */
fun boundsOf(offset: IntOffset, size: IntSize): IntRect =
    IntRect(offset.x, offset.y, offset.x + size.width, offset.y + size.height)

/**
 * Remembers a saveable holder keyed on the current registry, provides it as
 * LocalSaveableStateRegistry for content, and also passes it to content. Saveable state created
 * inside content therefore registers with this holder rather than with the outer registry.
 */
@Composable
fun ProvideSaveableStateHolder(content: @Composable (e0.z0_2) -> Unit) {
    val registry = LocalSaveableStateRegistry.current
    val holder = rememberSaveable(
        registry,
        saver = Saver(save = e0.x0_2.e, restore = e0.w0_2(registry, 1)),
        init = app.http.SwitchLambda(12, registry) as () -> Any,
    ) as e0.z0_2
    CompositionLocalProvider(LocalSaveableStateRegistry provides holder) {
        content(holder)
    }
}

fun OnBackPressedDispatcher.addBackCallback(owner: LifecycleOwner, onBackPressed: (OnBackPressedCallback) -> Unit) {
    a(owner, c.d0_2(onBackPressed))
}

/**
 * Feeds one pointer change into the x and y trackers held by tracker, with tracker.c holding the
 * time of the previous change. When isDown holds, both axes and tracker.c are cleared first, so a
 * new gesture starts without samples from the last one.
 */
@Suppress("UNCHECKED_CAST")
fun addPointerChange(tracker: VelocityTracker, change: PointerInputChange) {
    val yTracker = tracker.b
    val xTracker = tracker.a
    val isDown = c2.s_2.a(change)
    val uptime = change.b
    if (isDown) {
        xTracker.c.fill(null)
        xTracker.b = 0
        yTracker.c.fill(null)
        yTracker.b = 0
        tracker.c = 0L
    }
    // Samples are added only when c2.s_2.c(change) is false. Historical samples go in first, then
    // the change's own position at uptime, so each axis receives its points in time order.
    if (!c2.s_2.c(change)) {
        val historical = change.k ?: emptyList()
        for (i in historical.indices) {
            val sample = historical[i]
            val time = sample.a
            val position = sample.c
            xTracker.a(time, position.x)
            yTracker.a(time, position.y)
        }
        val position = change.l
        xTracker.a(uptime, position.x)
        yTracker.a(uptime, position.y)
    }
    // A pointer lifted long after the last movement carries no velocity.
    if (c2.s_2.c(change) && uptime - tracker.c > 40L) {
        // Example: previous change at 1000 ms and this one at 1050 ms gives a gap of 50 > 40, so
        // both axes are cleared. At 1030 ms the samples would stay.
        xTracker.c.fill(null)
        xTracker.b = 0
        yTracker.c.fill(null)
        yTracker.b = 0
        tracker.c = 0L
    }
    // Always overwritten with this change's uptime, which the 40 ms check compares against on the
    // next change.
    tracker.c = uptime
}

/**
 * Appends one element. A given transform always wins. Otherwise null and CharSequence values are
 * appended directly, with null written as "null", a Char is appended as a character, and anything
 * else uses toString.
 */
fun appendItem(builder: StringBuilder, element: Any?, transform: ((Any?) -> CharSequence)?) {
    if (transform != null) {
        builder.append(transform(element))
        return
    }
    if (element == null || element is CharSequence) {
        builder.append(element)
        return
    }
    if (element is Char) {
        builder.append(element)
        return
    }
    builder.append(element.toString())
}

/**
 * Returns current extended by chunk when the input is allowed, otherwise current unchanged. "." is
 * accepted only with allowDecimal and no existing point, and on empty input becomes "0.". A single
 * digit is appended, except "0" on empty input: "" plus "0" stays "", while "5" plus "0" gives
 * "50". Chunks of several characters and other symbols are ignored.
 */
fun appendDecimalChunk(current: String, chunk: String, allowDecimal: Boolean): String {
    var result = current
    if (chunk == ".") {
        if (allowDecimal) {
            if (result.isEmpty()) {
                return "0."
            }
            if (!result.contains('.')) {
                return result + "."
            }
        }
    } else if (chunk.length == 1) {
        val char = chunk[0]
        // Digits only; no leading zero.
        if (char in '0'..'9' && (result.isNotEmpty() || chunk != "0")) {
            result = result + chunk
        }
    }
    return result
}

/**
 * Walks the view tree depth-first. On API 29 and up, each NumberPicker is passed to
 * androidx.lifecycle.q0.o. Below that, its private wheel paint is set to black by reflection and
 * the picker is redrawn. Any reflection failure is swallowed, and that picker stays as it was.
 */
fun tintPickerWheels(view: View) {
    if (view is NumberPicker) {
        if (Build.VERSION.SDK_INT >= 29) {
            androidx.lifecycle.q0.o(view)
        } else {
            try {
                val field = NumberPicker::class.java.getDeclaredField("mSelectorWheelPaint")
                field.isAccessible = true
                val paint = field.get(view) as? Paint
                paint?.color = android.graphics.Color.BLACK
                view.invalidate()
            } catch (_: Exception) {
            }
        }
    }
    // NumberPicker is also a ViewGroup, so after its own handling its children are visited too.
    if (view is ViewGroup) {
        val childCount = view.childCount
        for (i in 0 until childCount) {
            tintPickerWheels(view.getChildAt(i))
        }
    }
}

/**
 * Blocks the calling thread until task finishes, then returns its result through
 * taskResultOrThrow. A task for which task.f() holds is resolved at once without any listener.
 * Otherwise one fa.l_2 listener is attached through task.c, task.b and task.a on executor fa.k.b,
 * and the thread waits on listener.a. The first check carries the message that this must not run
 * on the main thread.
 */
@Throws(InterruptedException::class, ExecutionException::class)
fun awaitTask(task: Task<*>): Any? {
    l9.x_2.f("Must not be called on the main application thread")
    l9.x_2.e()
    l9.x_2.h(task, "Task must not be null")
    if (task.f()) {
        return taskResultOrThrow(task)
    }
    val listener = fa.l_2()
    val executor = fa.k.b
    task.c(executor, listener)
    task.b(executor, listener)
    task.a(executor, listener)
    listener.a.await()
    return taskResultOrThrow(task)
}

/**
 * Same flow as awaitTask, but the wait is bounded. The unit is fixed to seconds, so a timeout of 5
 * waits five seconds, and TimeoutException is thrown if listener.a has not released by then. A
 * task that finishes in time still goes through taskResultOrThrow, so its failure surfaces as
 * ExecutionException or CancellationException.
 */
@Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
fun awaitTaskWithTimeout(task: Task<*>, timeout: Long): Any? {
    val unit = TimeUnit.SECONDS
    l9.x_2.f("Must not be called on the main application thread")
    l9.x_2.e()
    l9.x_2.h(task, "Task must not be null")
    l9.x_2.h(unit, "TimeUnit must not be null")
    if (task.f()) {
        return taskResultOrThrow(task)
    }
    val listener = fa.l_2()
    val executor = fa.k.b
    task.c(executor, listener)
    task.b(executor, listener)
    task.a(executor, listener)
    if (!listener.a.await(timeout, unit)) {
        throw TimeoutException("Timed out waiting for Task")
    }
    return taskResultOrThrow(task)
}

/**
 * Creates an fa.q_2, hands executor a runnable built from it and callable, and returns the task at
 * once. The task may complete later, on whatever thread the executor uses.
 */
fun callTask(executor: Executor, callable: Callable<*>): fa.q_2 {
    l9.x_2.h(executor, "Executor must not be null")
    val task = fa.q_2()
    executor.execute(androidx.work.z_2(task, false, callable, 14))
    return task
}

fun requireNonNull(value: Any?, message: String) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

/**
 * Builds a destination from content with the Compose navigator and adds it to h. A null route
 * leaves the id at 0. A non-blank route gets an id from the hash of the prefixed route, the same
 * one buildNavOptions computes, plus a deep link for that string; a blank route throws.
 */
fun NavGraphBuilder.composableDestination(
    route: String?,
    arguments: List<NamedNavArgument> = emptyList(),
    enterTransition: ((Any?) -> Any?)? = null,
    exitTransition: ((Any?) -> Any?)? = null,
    popEnterTransition: ((Any?) -> Any?)? = enterTransition,
    popExitTransition: ((Any?) -> Any?)? = exitTransition,
    content: f1.a_2,
) {
    val deepLinks = emptyList<NavDeepLink>()
    val navigator = f.b(c5.h1_2.a(ComposeNavigator::class.java)) as ComposeNavigator
    val destination = d5.i_2(navigator, content)
    if (route == null) {
        destination.f = 0
    } else {
        if (route.isBlank()) {
            throw IllegalArgumentException("Cannot have an empty route")
        }
        val uri = "android-app://androidx.navigation/".plus(route)
        destination.f = uri.hashCode()
        destination.a(NavDeepLink(uri))
    }
    val existingLinks = destination.c
    val previous = existingLinks.firstOrNull { link ->
        val currentRoute = destination.g
        link.a == (if (currentRoute != null) "android-app://androidx.navigation/".plus(currentRoute) else "")
    }
    (existingLinks as MutableCollection<Any?>).remove(previous)
    // The route is stored on the destination only after any earlier route link has been removed
    // above, so the lookup there sees the previous route, not the new one.
    destination.g = route
    // Each argument is stored under its argument.a key in destination.e.
    for (argument in arguments) {
        destination.e.put(argument.a, argument.b)
    }
    for (link in deepLinks) {
        destination.a(link)
    }
    // Pop transitions default to the enter and exit transitions through the parameter defaults, so
    // a caller who sets only enter and exit gets the same animations when popping.
    destination.i = enterTransition
    destination.j = exitTransition
    destination.k = popEnterTransition
    destination.l = popExitTransition
    h.add(destination)
}

/**
 * Declares two independent on/off switches for subclasses to implement; nothing here ties the two
 * flags together or requires a call order.
 */
abstract class FlagController {
    abstract fun setPrimaryFlag(enabled: Boolean)

    abstract fun setSecondaryFlag(enabled: Boolean)
}
