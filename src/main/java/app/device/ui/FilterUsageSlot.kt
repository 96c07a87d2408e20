package app.device.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.device.codec.FilterRemaining
import components.AppCard

/**
 * The filter's first item in DeviceScreenLazyContent: its water usage is the linked valve's, so
 * the usage history opens the valve's charts ([onUsage] with the valve id); without a linked valve
 * it is not there. The error of the last request ([error]) shows below.
 */
@Suppress("UNUSED_PARAMETER")
fun ScreenSlotLambda(
    filter: FilterRemaining,
    onUsage: NavigationRoutes,
    showInfoDialog: MutableState<Boolean>,
    error: MutableState<String?>,
    showRegenDialog: MutableState<Boolean>,
): @Composable LazyItemScope.() -> Unit = {
    AppCard(Modifier.fillMaxWidth()) {
        val valveId = filter.linkedValveId
        if (valveId != null) {
            TextButton(onClick = { onUsage(valveId) }) { DeviceScreenLambda.usageHistoryTitle(currentComposer, 0) }
        } else {
            DeviceScreenLambda.valveNotLinkedNotice(currentComposer, 0)
        }
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
    }
}
