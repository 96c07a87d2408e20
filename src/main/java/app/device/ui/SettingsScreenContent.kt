package app.device.ui

import androidx.compose.runtime.Composable
import app.ui.AppTopBar

/** A settings page's header: its [title] and the way back. */
@Composable
fun SettingsScreenContent(title: String, onBack: () -> Unit) = AppTopBar(title, onBack, null)
