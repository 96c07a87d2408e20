package app.device.ui

import androidx.compose.runtime.Composable

// Renders the setup item with the captured arguments.
fun SetupItemLambda(
    first: SetupEntry,
    second: SetupEntryState,
    params: app.http.UiAction,
    label: String,
): @Composable () -> Unit = {
    port(first, second, params, label)
}
