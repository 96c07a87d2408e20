/*
 * Draws a Material 3 top app bar that shows the given text and a back-arrow button, which calls
 * the supplied click handler.
 */
package app.chat

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable

// Верхняя панель с заголовком и кнопкой навигации.
@OptIn(ExperimentalMaterial3Api::class)
class TitledContent(
    private val clickableText: String,
    private val scrimClick: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // The container color comes from AppColors.TopBarBackground; all other colors keep the
        // TopAppBarDefaults values.
        TopAppBar(
            title = { Text(clickableText) },
            navigationIcon = {
                IconButton(onClick = scrimClick) {
                    // contentDescription is null, so accessibility services get no label for the
                    // icon itself.
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = AppColors.TopBarBackground),
        )
    }

}
