package app.device.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The shared section card (app.chat.SectionCard); a null modifier means none. */
@Composable
fun SectionCard(modifier: Modifier?, content: @Composable ColumnScope.() -> Unit) =
    app.chat.SectionCard(modifier ?: Modifier, content = content)
