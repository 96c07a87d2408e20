package profile

import androidx.compose.ui.graphics.Color

// Icon tints of the profile menu rows, packed as compiled-form code passes them
val notificationsColor: Long = Color(0xFFFF3B30).value.toLong()
val securityColor: Long = Color(0xFF34C759).value.toLong()
val settingsColor: Long = Color(0xFF8E8E93).value.toLong()
