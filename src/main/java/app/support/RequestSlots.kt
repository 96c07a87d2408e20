package app.support

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Fixed contents of the support request screen. */
object RequestSlots {
    /** The header's back button: an arrow in the title colour. */
    @JvmField val back: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад", tint = Color(SupportColors.title.toULong()))
    }
}
