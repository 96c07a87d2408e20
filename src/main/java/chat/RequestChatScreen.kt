/*
 * Draws the chat for the current request from ServiceUiState: a header with a back button, a
 * scrolling feed and an input bar. The messages are sorted by time and turned into a list of rows,
 * with a date separator before the first message of each Moscow calendar day and a sender heading
 * on each bubble. Typing and sending are handled by the caller: the text field shows
 * state.chatDraft and reports edits through onDraftChange, and the send button calls onSend.
 * parseInstant does all timestamp handling, and messages whose time cannot be read are left out of
 * the feed.
 */
package chat

import androidx.activity.compose.BackHandler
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
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.KeyboardArrowDown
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import common.ScreenEffects

import ui.inputBarModifier

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * Экран чата с инженером по текущей заявке: лента сообщений с разделителями по датам и поле ввода.
 */

val MOSCOW_ZONE: ZoneId = ZoneId.of("Europe/Moscow")
val ACCENT_COLOR = Color(0xFF57CCFF)
val BORDER_COLOR = Color(0xFFBF73FF)
val BACKGROUND_COLOR = Color(0xFFF56B2E)
/**
 * Fills the send button only while sending is allowed.
 */
val GRADIENT_BRUSH =
    Brush.linearGradient(
        listOf(
            Color(0xFF4AB8E8),
            Color(0xFF9D5AE8),
        ),
    )

@Composable
fun RequestChatContent(
    modifier: Modifier,
    state: ServiceUiState,
    onBack: () -> Unit,
    onDraftChange: (String) -> Unit,
    onSend: () -> Unit,
) {
    val draft = state.chatDraft
    val sending = state.chatSending
    val messages = state.orderMessages
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    var inputFocused by remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    // Builds the engineer's heading from the peer title, defaulting to "Инженер". A title without
    // "инженер" in any letter case gets the role added, so "Мастер" becomes "Мастер (инженер)",
    // while "Инженер Петров" stays as it is.
    val peerForRu =
        (state.chatPeerTitle ?: "Инженер").let { base ->
            if (base.contains("инженер", ignoreCase = true)) base else "$base (инженер)"
        }
    val feedItems =
        remember(messages, peerForRu) {
            val moscow = MOSCOW_ZONE
            // Messages whose timestamps cannot be read sort to the end. sortedWith is stable, so
            // messages with equal times keep their incoming order.
            val sorted = messages.sortedWith { a, b ->
                val ia = parseInstant(a.createdAt)
                val ib = parseInstant(b.createdAt)
                when {
                    ia == null && ib == null -> 0
                    ia == null -> 1
                    ib == null -> -1
                    else -> ia.compareTo(ib)
                }
            }
            buildList {
                // lastDate starts as null, so the first shown message always gets a separator.
                var lastDate: LocalDate? = null
                for (m in sorted) {
                    // Сообщения без разбираемой даты не показываются
                    val inst = parseInstant(m.createdAt) ?: continue
                    // A message at 22:30 UTC counts toward the next day here, because Moscow is
                    // three hours ahead.
                    val ld = inst.atZone(moscow).toLocalDate()
                    if (ld != lastDate) {
                        lastDate = ld
                        add(
                            RequestChatFeedRow.DateSeparator(
                                ld.format(
                                    java.time.format.DateTimeFormatter.ofPattern(
                                        "d MMMM yyyy",
                                        java.util.Locale("ru", "RU"),
                                    ),
                                ),
                            ),
                        )
                    }
                    val heading =
                        when (m.senderRole) {
                            "customer" -> "Вы"
                            "engineer" -> peerForRu
                            "admin" -> "Поддержка"
                            else -> "Собеседник"
                        }
                    add(RequestChatFeedRow.ChatBubble(m, heading))
                }
            }
        }

    ScreenEffects()
    // The system back gesture goes straight to onBack, without the focus clearing and keyboard
    // hiding that the header button does first.
    BackHandler(onBack = onBack)
    // Keyed on the row count, so the feed scrolls to the newest row on first display and whenever
    // rows are added or removed. An update that keeps the count the same does not scroll.
    LaunchedEffect(feedItems.size) {
        if (feedItems.isNotEmpty()) listState.animateScrollToItem(feedItems.lastIndex)
    }
    Box(
        modifier = modifier.fillMaxSize().imePadding(),
    ) {
        // These two full-size layers make the backdrop: a faint three-colour tint, covered by an
        // 88% white layer that softens it further.
        Box(
            modifier =
                Modifier
                    .matchParentSize()
                    .background(
                        Brush.linearGradient(
                            listOf(
                                ACCENT_COLOR.copy(alpha = 0.14f),
                                BACKGROUND_COLOR.copy(alpha = 0.1f),
                                BORDER_COLOR.copy(alpha = 0.12f),
                            ),
                        ),
                    ),
        )
        Box(
            modifier = Modifier.matchParentSize().background(Color.White.copy(alpha = 0.88f)),
        )
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 4.dp, top = 18.dp, end = 4.dp, bottom = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Clears focus and hides the keyboard before leaving, so the keyboard does not
                // stay open over the previous screen.
                IconButton(
                    onClick = {
                        focusManager.clearFocus()
                        keyboardController?.hide()
                        onBack()
                    },
                ) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
                Column {
                    Text(
                        text = "Чат с инженером",
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.titleLarge,
                    )
                    Text(
                        text = "По текущей заявке",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            // weight(1f) gives the feed all the height left between the header and the input bar.
            LazyColumn(
                modifier =
                    Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(horizontal = 14.dp)
                        .pointerInput(Unit) {
                            // Нажатие по ленте скрывает клавиатуру
                            detectTapGestures(
                                onTap = {
                                    focusManager.clearFocus()
                                    keyboardController?.hide()
                                },
                            )
                        },
                state = listState,
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Rows have no explicit keys, so they are tracked by position in the list.
                items(feedItems) { row ->
                    RequestChatFeedItem(row = row, state = state)
                }
            }
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .inputBarModifier()
                        .background(MaterialTheme.colorScheme.surfaceContainerHighest.copy(alpha = 0.95f))
                        .padding(horizontal = 14.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                // The field is controlled: the text only changes when the caller updates
                // state.chatDraft in response to onDraftChange. No keyboard action is set, so only
                // the button sends.
                OutlinedTextField(
                    value = draft,
                    onValueChange = onDraftChange,
                    modifier =
                        Modifier
                            .weight(1f)
                            .heightIn(min = 48.dp, max = 140.dp)
                            .onFocusChanged { inputFocused = it.isFocused },
                    placeholder = { Text("Сообщение") },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Default),
                    maxLines = 5,
                    shape = RoundedCornerShape(22.dp),
                    colors =
                        OutlinedTextFieldDefaults.colors(
                            focusedContainerColor = MaterialTheme.colorScheme.surface,
                            unfocusedContainerColor = MaterialTheme.colorScheme.surface,
                        ),
                )
                // While the field is focused, this button clears focus and hides the keyboard
                // without sending.
                if (inputFocused) {
                    IconButton(
                        onClick = {
                            focusManager.clearFocus()
                            keyboardController?.hide()
                        },
                    ) {
                        Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null)
                    }
                }
                // Отправка доступна при непустом черновике и без текущей отправки
                val canSend = draft.isNotBlank() && !sending
                // The shape is clipped to a 48 dp circle before the fill is applied. When sending
                // is allowed it gets the gradient and a soft accent shadow; otherwise it gets a
                // plain surface colour.
                Box(
                    modifier =
                        Modifier
                            .size(48.dp)
                            .clip(CircleShape)
                            .then(
                                if (canSend) {
                                    Modifier
                                        .background(GRADIENT_BRUSH)
                                        .shadow(8.dp, CircleShape, spotColor = ACCENT_COLOR.copy(alpha = 0.35f))
                                } else {
                                    Modifier.background(MaterialTheme.colorScheme.surfaceVariant)
                                },
                            )
                            .clickable(enabled = canSend && !sending) {
                                focusManager.clearFocus()
                                onSend()
                            },
                    contentAlignment = Alignment.Center,
                ) {
                    // While a send is running, a small white spinner takes the place of the send
                    // icon.
                    if (sending) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(22.dp),
                            color = Color.White,
                            strokeWidth = 2.dp,
                        )
                    } else {
                        Icon(
                            Icons.AutoMirrored.Filled.Send,
                            contentDescription = "Отправить",
                            tint = if (canSend) Color.White else MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Returns null for null, empty or whitespace-only input. Text that Instant.parse rejects also
 * yields null, because runCatching catches the exception. Callers therefore treat every unreadable
 * timestamp the same way.
 */
fun parseInstant(s: String?): Instant? {
    if (s == null || s.isBlank()) return null
    return runCatching { Instant.parse(s) }.getOrNull()
}
