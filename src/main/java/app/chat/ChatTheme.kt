package app.chat

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import java.time.ZoneId

// The engineer's order chat draws with the customer chat's colours (chat.RequestChatScreen:
// ACCENT_COLOR, BACKGROUND_COLOR, BORDER_COLOR and GRADIENT_BRUSH) and shows times in the zone of
// its date separators (moscowZone).
val ChatGradientStart = Color(0xFF57CCFF)
val ChatGradientCenter = Color(0xFFF56B2E)
val ChatGradientEnd = Color(0xFFBF73FF)
val engineerBubbleBrush: Brush = Brush.linearGradient(listOf(Color(0xFF4AB8E8), Color(0xFF9D5AE8)))
val chatTimeZone: ZoneId = ZoneId.of("Europe/Moscow")
