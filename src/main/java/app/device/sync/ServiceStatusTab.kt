package app.device.sync

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.chat.ServiceTab
import app.checkout.ViewModelFactory2
import app.di.ContainerHolder
import app.push.AnalyticsEvent
import app.support.CharCase
import chat.ChatViewModel

/** The shell's way back to sign-in, for the service tab's "sign in to book" button. */
val LocalSignIn: ProvidableCompositionLocal<() -> Unit> =
    staticCompositionLocalOf { error("LocalSignIn is not provided") }

/**
 * The service tab (index 1). A service order event from a push or the inbox ([event], announced by
 * [fresh]) opens its order: a chat message opens the order's chat, any other service event its
 * details. The event is then cleared through [clearEvent] and [clearFresh].
 */
@Composable
fun CharCase.showStatus(
    modifier: Modifier,
    event: AnalyticsEvent?,
    clearEvent: () -> Any,
    fresh: Boolean,
    clearFresh: () -> Any,
) {
    val context = LocalContext.current
    // The same instance as the service screen's (one per owner and class).
    val viewModel: ChatViewModel = viewModel(
        factory = ViewModelFactory2(ContainerHolder.getInstance(context.applicationContext), 2),
    )
    LaunchedEffect(event, fresh) {
        if (event == null) return@LaunchedEffect
        if (fresh && event.orderId.isNotBlank() && event.eventName.startsWith("service_")) {
            if (event.eventName == "service_chat_message") {
                viewModel.selectOrder(event.orderId, "")
            } else {
                viewModel.openOrder(event.orderId)
            }
        }
        clearEvent()
        clearFresh()
    }
    ServiceTab(modifier, LocalSignIn.current)
}
