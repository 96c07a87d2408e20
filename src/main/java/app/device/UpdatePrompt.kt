package app.device

import androidx.compose.runtime.Composable
import app.support.CharCase
import update.prompt.UpdatePromptHost

// AppEntry shows the app-update prompt through CharCase.Content() once the app is initialised.
@Composable
fun CharCase.Content() = UpdatePromptHost()
