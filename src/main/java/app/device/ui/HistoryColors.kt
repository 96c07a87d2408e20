package app.device.ui

import androidx.compose.ui.graphics.Color

/** Secondary text of the TDS and water-flow history screens. */
val TdsSecondaryText = Color(0xFF8E8E93)
val WaterFlowSecondaryText = Color(0xFF8E8E93)

/** Accent of the TDS history screen, the colour of its chart line. */
val TdsAccent = Color(0xFF007AFF)
