package app.chat

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppColors

/** A section of a screen drawn as the app's card. */
@Composable
fun SectionCard(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    content: @Composable ColumnScope.() -> Unit
) = AppColors.card(modifier, contentPadding, content)

/** SectionCard in compiled form: (modifier, padding, content, composer, changed, defaults). */
@JvmName("SectionCardCompiled")
fun SectionCard(modifier: Modifier?, contentPadding: PaddingValues?, content: Any, composer: Composer, changed: Int, defaults: Int) =
    AppColors.card(modifier, contentPadding, content, composer, changed, defaults)
