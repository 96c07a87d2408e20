package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A rounded card of the given colour whose content column sits inside contentPadding. */
@Composable
fun ContentCard(
    modifier: Modifier,
    contentPadding: PaddingValues,
    color: Color = theme.CardBackground,
    content: @Composable ColumnScope.() -> Unit,
) {
    Card(
        modifier,
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = color),
    ) {
        Column(Modifier.padding(contentPadding), content = content)
    }
}

private val contentCard: @Composable (Modifier, PaddingValues, Color, @Composable ColumnScope.() -> Unit) -> Unit = ::ContentCard

/** ContentCard in compiled form; default bit 2 gives the card background colour. */
@Suppress("UNCHECKED_CAST")
fun ContentCard(
    modifier: Modifier,
    contentPadding: PaddingValues,
    color: Long,
    content: Any,
    composer: Composer,
    changed: Int,
    default: Int,
) = (contentCard as (Modifier, PaddingValues, Color, Any, Composer, Int) -> Unit)(
    modifier,
    contentPadding,
    if (default and 4 != 0) theme.CardBackground else Color(color.toULong()),
    content,
    composer,
    changed,
)
