package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/** Material navigation icons under the compiled-form code's name (chat.OrderActionLambda). */
object NavIcons {
    fun back(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}
