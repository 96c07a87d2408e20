package app.device.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The device header's left button: back (its onInfo pops the detail). */
@Composable
fun HeaderInfoIcon() = DeviceScreenLambda.backLabel(currentComposer, 0)

/** The device header's right button: the device's settings and details ("deviceInfo/{deviceId}"). */
@Composable
fun HeaderStatsIcon() = DeviceScreenLambda.moreVertIcon(currentComposer, 0)
