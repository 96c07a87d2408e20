/*
 * Shows the Russian label "Закрыть" as Text in the caller's color, with font weight w2.r_2.e.
 */
package chat

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun RowScope.CloseButtonContent(textColor: Color) {
    Text(
        text = "Закрыть",
        color = textColor,
        fontWeight = w2.r_2.e,
    )
}
