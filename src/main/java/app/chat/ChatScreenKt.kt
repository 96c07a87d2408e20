/*
 * Shows a chat screen for one service order, where the engineer reads and sends messages. Messages
 * come from three sources: a one-off fetch when the order id changes, a flow from the repository
 * that is collected continuously, and a refetch after each successful send. Every one of them
 * replaces the `messages` state. The messages are then sorted, grouped by Moscow calendar day and
 * turned into a flat list of date separators and bubbles. A text field and a send button write
 * through the repository, and the keyboard is dismissed from several places through one shared
 * helper.
 */
package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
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
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.data.dto.BookingRepository
import app.data.dto.ServiceOrderDetailDto
import app.data.dto.ServiceOrderMessageDto
import app.device.ui.NavigationLambda
import insets.keyboardAwarePadding
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Day grouping and separator labels use this fixed zone rather than the device zone, so every
 * device splits the messages at the same midnight.
 */
val moscowZone: ZoneId = ZoneId.of("Europe/Moscow")
/**
 * Used only for the enabled send button; the disabled state uses a flat theme color instead.
 */
val gradientBrush: Brush = Brush.linearGradient(
    colors = listOf(Color(0xFF4AB8E8), Color(0xFF9D5AE8))
)

/**
 * Returns null for a null or blank string and for text that `Instant.parse` rejects, so callers
 * can skip a bad timestamp without handling an exception.
 */
fun parseInstant(value: String?): Instant? {
    if (value.isNullOrBlank()) return null
    return runCatching { Instant.parse(value) }.getOrNull()
}

/**
 * Clearing focus also sets the input's `isInputFocused` to false through `onFocusChanged`, which
 * hides the collapse button. The controller may be null when no software keyboard is available,
 * and then only focus is cleared.
 */
fun dismissKeyboard(focusManager: FocusManager, keyboardController: SoftwareKeyboardController?) {
    focusManager.clearFocus()
    keyboardController?.hide()
}

/**
 * The caller supplies the order id and repository; `onBack` runs only after the keyboard has been
 * dismissed.
 */
@Composable
fun requestChatScreen(
    orderId: String,
    repository: BookingRepository,
    onBack: NavigationLambda,
) {
    // Held with `remember` and written from several coroutines; the most recent write wins,
    // whether it came from the initial fetch, the observed flow or the post-send refetch.
    var messages by remember { mutableStateOf<List<ServiceOrderMessageDto>>(emptyList()) }
    var detail by remember { mutableStateOf<ServiceOrderDetailDto?>(null) }
    var draft by remember { mutableStateOf("") }
    var isSending by remember { mutableStateOf(false) }
    // Mirrors the text field's focus and decides whether the collapse-keyboard button is shown.
    var isInputFocused by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val listState = rememberLazyListState()

    // Username first, then e-mail, then a generic label
    val customerName = remember(detail) {
        // Keyed on `detail`, so until the detail loads, or if it fails to load, the fallback label
        // is used. A username made only of spaces trims to empty and falls through to the e-mail.
        val username = detail?.customerUsername?.trim().orEmpty()
        if (username.isNotEmpty()) {
            username
        } else {
            val email = detail?.customerEmail?.trim().orEmpty()
            email.ifEmpty { "Клиент" }
        }
    }

    // Rebuilt whenever the message list or the resolved customer name changes, so the peer labels
    // update once the detail arrives.
    val chatItems = remember(messages, customerName) {
        val items = mutableListOf<ChatItem>()
        var currentDate: LocalDate? = null
        // Sorting uses the raw `createdAt` text, so the order is that string's order and not the
        // parsed instant's.
        messages.sortedBy { it.createdAt }.forEach { message ->
            // Messages without a parsable timestamp are not shown
            val createdAt = parseInstant(message.createdAt) ?: return@forEach
            // Converting to the Moscow date decides which day a message belongs to. For example,
            // an instant at 22:00 UTC counts toward the following Moscow day.
            val messageDate = createdAt.atZone(moscowZone).toLocalDate()
            // A separator is inserted only when the day changes. Messages on day A, day A, then
            // day B produce: separator, message, message, separator, message.
            if (currentDate != messageDate) {
                items += DateSeparator(
                    label = messageDate.format(
                        DateTimeFormatter.ofPattern("d MMMM yyyy", Locale("ru", "RU"))
                    )
                )
                currentDate = messageDate
            }
            // Any role not listed here, including null or unexpected text, gets the generic peer
            // label rather than failing.
            val senderLabel = when (message.senderRole) {
                "engineer" -> "Вы"
                "customer" -> customerName
                "admin" -> "Поддержка"
                else -> "Собеседник"
            }
            items += MessageItem(message = message, showPeerLabel = senderLabel)
        }
        items
    }

    // The detail request runs in its own coroutine, so loading messages does not wait for it. A
    // failure in either request is swallowed and leaves the previous state.
    LaunchedEffect(orderId) {
        scope.launch {
            runCatching { repository.getBookingDetail(orderId) }.onSuccess { detail = it }
        }
        runCatching { repository.getBookingMessages(orderId).messages }.onSuccess { messages = it }
    }

    // Collection lasts until `orderId` changes or the screen leaves composition, and each emission
    // replaces the whole list.
    LaunchedEffect(orderId) {
        repository.observeBookingMessages(orderId).collect { messages = it }
    }

    // Keep the newest entry in view
    LaunchedEffect(chatItems.size) {
        // Keyed on the item count, not the contents, so a refresh with the same number of items
        // does not scroll. With 5 items the target index is 4; the sending spinner row is not
        // counted.
        if (chatItems.isNotEmpty()) {
            listState.animateScrollToItem(chatItems.lastIndex)
        }
    }

    // Layers, back to front: a faint gradient, a mostly opaque white wash over it, then the
    // content column.
    Box(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(
                    Brush.linearGradient(
                        listOf(
                            ChatGradientStart.copy(alpha = 0.14f),
                            ChatGradientCenter.copy(alpha = 0.1f),
                            ChatGradientEnd.copy(alpha = 0.12f),
                        )
                    )
                )
        )
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(Color.White.copy(alpha = 0.88f))
        )
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 4.dp, top = 18.dp, end = 4.dp, bottom = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Hides the keyboard before navigating, so it does not stay open over the previous
                // screen.
                IconButton(onClick = {
                    dismissKeyboard(focusManager, keyboardController)
                    onBack()
                }) {
                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "Назад")
                }
                Column {
                    Text(
                        text = "Чат с клиентом",
                        style = MaterialTheme.typography.titleLarge,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = "По текущей заявке",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }

            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(horizontal = 14.dp)
                        .pointerInput(Unit) {
                            // A tap anywhere in the list clears focus and hides the keyboard, so
                            // the list doubles as a dismiss area.
                            detectTapGestures(onTap = { dismissKeyboard(focusManager, keyboardController) })
                        },
                    state = listState,
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    items(chatItems) { item ->
                        when (item) {
                            is DateSeparator -> DateSeparatorChip(item)
                            is MessageItem -> ChatBubble(item)
                        }
                    }
                    // An extra trailing row appears while a send is in flight, in addition to the
                    // spinner inside the send button.
                    if (isSending) {
                        item {
                            CircularProgressIndicator()
                        }
                    }
                }

                // A draft that is empty or only whitespace cannot be sent, and a second send is
                // blocked until the first finishes.
                val canSend = draft.isNotBlank() && !isSending
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .keyboardAwarePadding()
                        .background(MaterialTheme.colorScheme.surfaceContainerHighest.copy(alpha = 0.95f))
                        .padding(horizontal = 14.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.Bottom
                ) {
                    // Grows between 48 and 140 dp and up to 5 lines. The IME action is the
                    // default, so sending happens only through the button.
                    OutlinedTextField(
                        value = draft,
                        onValueChange = { draft = it },
                        modifier = Modifier
                            .weight(1f)
                            .heightIn(min = 48.dp, max = 140.dp)
                            .onFocusChanged { isInputFocused = it.isFocused },
                        placeholder = { Text("Сообщение") },
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Default),
                        maxLines = 5,
                        shape = RoundedCornerShape(22.dp),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedContainerColor = MaterialTheme.colorScheme.surface,
                            unfocusedContainerColor = MaterialTheme.colorScheme.surface
                        )
                    )
                    // Appears only while the field has focus, giving a way to close the keyboard
                    // without leaving the screen.
                    if (isInputFocused) {
                        IconButton(onClick = { dismissKeyboard(focusManager, keyboardController) }) {
                            Icon(imageVector = Icons.Default.KeyboardArrowDown, contentDescription = null)
                        }
                    }
                    // A 48 dp circular send button whose background, icon tint and click handling
                    // all follow `canSend`.
                    Box(
                        modifier = Modifier
                            .size(48.dp)
                            .clip(CircleShape)
                            .then(
                                if (canSend) {
                                    Modifier.background(gradientBrush)
                                } else {
                                    Modifier.background(MaterialTheme.colorScheme.surfaceVariant)
                                }
                            )
                            .clickable(enabled = canSend && !isSending) {
                                // The trimmed text is captured before the coroutine starts, so
                                // later edits to the draft do not change what is sent.
                                val text = draft.trim()
                                scope.launch {
                                    // Setting this first disables the button and shows the
                                    // spinners for the whole send-and-refetch sequence.
                                    isSending = true
                                    // The refetch runs only if the send did not throw. A failed
                                    // send keeps the draft and the current list and shows nothing
                                    // to the user; a failed refetch keeps the current list.
                                    runCatching {
                                        repository.sendBookingMessage(orderId, text)
                                    }.onSuccess {
                                        // Clears the field only if it still holds the sent text,
                                        // so anything typed while the send was in flight is kept.
                                        if (draft.trim() == text) draft = ""
                                        dismissKeyboard(focusManager, keyboardController)
                                        runCatching { repository.getBookingMessages(orderId).messages }
                                            .onSuccess { messages = it }
                                    }
                                    // Runs whether the send succeeded or failed, because
                                    // `runCatching` stops any exception before this line.
                                    isSending = false
                                }
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // The spinner replaces the icon so the button keeps its 48 dp size while
                        // busy.
                        if (isSending) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(22.dp),
                                color = Color.White,
                                strokeWidth = 2.dp
                            )
                        } else {
                            Icon(
                                imageVector = Icons.Default.Send,
                                contentDescription = "Отправить",
                                tint = if (canSend) Color.White else MaterialTheme.colorScheme.onSurfaceVariant
                            )
                        }
                    }
                }
            }
        }
    }
}
