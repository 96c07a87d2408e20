package app.notifications

import androidx.compose.runtime.Composable
import app.push.NotificationInbox
import app.ui.screens.InboxScreen

/**
 * The notification inbox under the name the profile and the device routes call it by; the screen
 * itself is InboxScreen.
 */
@Composable
fun NotificationsScreen(
    inbox: NotificationInbox,
    onBack: () -> Unit,
    onOpenMarketplaceOrder: (String) -> Unit,
) {
    InboxScreen(inbox, onBack, onOpenMarketplaceOrder)
}
