/*
 * Passes the session and three callbacks unchanged to the settings screen, adding no state or
 * logic of its own.
 */
package app.chat

import androidx.compose.runtime.Composable
import app.data.dto.ServiceClient

@Composable
fun ContentLambda(
    session: ServiceClient,
    onClick: () -> Unit,
    onEmblemSelected: () -> Unit,
    onModeSelected: (String) -> Unit
) {
    SettingsScreen(
        session = session,
        onClick = onClick,
        onEmblemSelected = onEmblemSelected,
        onModeSelected = onModeSelected
    )
}
