package common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.network.NetworkMonitor
import kotlinx.coroutines.delay

private val indicatorHeight = 28.dp

@Composable
private fun isOnline(): Boolean {
    val context = LocalContext.current
    val monitor = remember(context) { NetworkMonitor(context) }
    // The monitor only changes when asked, so the state is read again every few seconds.
    LaunchedEffect(monitor) {
        while (true) {
            monitor.refresh()
            delay(3_000)
        }
    }
    val online by monitor.state.collectAsState()
    return online
}

/** A strip that tells the data may be out of date while the device is offline. */
@Composable
fun SyncIndicator() {
    if (!isOnline()) {
        Box(
            modifier = Modifier.fillMaxWidth().height(indicatorHeight).background(Color(0xFF8E8E93)),
            contentAlignment = Alignment.Center,
        ) {
            Text("Нет сети: данные могут быть устаревшими", color = Color.White, fontSize = 12.sp)
        }
    }
}

/** The height [SyncIndicator] takes now: 0 while online. */
@Composable
fun syncIndicatorHeight(): Dp = if (isOnline()) 0.dp else indicatorHeight
