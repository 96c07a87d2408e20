package chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

private val slotFormat = DateTimeFormatter.ofPattern("d MMMM, HH:mm", Locale("ru", "RU"))

/** A proposed slot start (ISO instant) in Moscow time, e.g. "5 марта, 12:30"; other text comes back as is. */
fun formatSlot(iso: String): String =
    runCatching { Instant.parse(iso).atZone(ZoneId.of("Europe/Moscow")).format(slotFormat) }.getOrElse { iso }

/** The engineer's photo in a 40dp circle, or a person icon when there is none. */
@Composable
fun EngineerAvatar(url: String?) {
    val modifier = Modifier.size(40.dp).clip(CircleShape).background(OdAccent.copy(alpha = 0.12f))
    if (url.isNullOrBlank()) {
        Box(modifier, contentAlignment = Alignment.Center) {
            Icon(Icons.Default.Person, contentDescription = null, tint = OdAccent)
        }
    } else {
        AsyncImage(model = url, contentDescription = null, modifier = modifier, contentScale = ContentScale.Crop)
    }
}
