package app.device.ui

import androidx.compose.runtime.Composable

// Titles of WizardConfigCard's two dialogs: each repeats the label of the row that opens it (the wizard's
// composable singletons, SettingsKeys).

@Composable
internal fun VolumeDialogTitle() = Singleton(SettingsKeys.setting10)

@Composable
internal fun SaltDialogTitle() = Singleton(SettingsKeys.setting13)
