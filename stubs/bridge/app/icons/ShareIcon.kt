package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.ui.graphics.vector.ImageVector

// app.icons.ShareIcon = the material share icon (the share button's icon, ButtonLabelLambda).
val ShareIcon: ImageVector get() = Icons.Filled.Share
