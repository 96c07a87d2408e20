package app.device.ui

import androidx.compose.runtime.Composable

// Titles of WizardConfigCard's two dialogs: each repeats the label of the row that opens it.

@Composable
internal fun VolumeDialogTitle() = WifiScreens.saltTankVolumeLabel()

@Composable
internal fun SaltDialogTitle() = WifiScreens.saltAmountLabel()
