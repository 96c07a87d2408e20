package app.device.ui

import androidx.compose.runtime.MutableState
import app.data.dto.ServiceClient
import app.data.dto.ServiceOrderDetailDto
import kotlinx.coroutines.CoroutineScope

/** What the engineer's order controls (app.chat.EntryControls) act on: the order held, its client and scope. */
class UiText(
    val order: MutableState<ServiceOrderDetailDto?>,
    val service: ServiceClient,
    val scope: CoroutineScope,
)
