package app.account

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/** While enabled, the system back press calls onBack instead of leaving the screen. */
@Composable
fun AccountBackHandler(enabled: Boolean, onBack: () -> Unit) {
    BackHandler(enabled = enabled, onBack = onBack)
}
