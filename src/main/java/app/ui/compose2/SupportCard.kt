package app.ui.compose2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.support.SupportUtils

@Composable
private fun ShapedCard(modifier: Modifier, shape: Shape, color: Color, content: @Composable ColumnScope.() -> Unit) =
    Card(modifier, shape, CardDefaults.cardColors(containerColor = color), content = content)

private val shapedCard: @Composable (Modifier, Shape, Color, @Composable ColumnScope.() -> Unit) -> Unit = ::ShapedCard

/**
 * material3 Card as the device card calls it through SupportUtils: (modifier, shape, colour,
 * content, composer, changed, default); default bit 1 gives the 12 dp rounded shape, bit 2 the
 * card background.
 */
@Suppress("UNCHECKED_CAST")
fun SupportUtils.Companion.Card(
    modifier: Modifier,
    shape: Shape?,
    color: Long,
    content: Any,
    composer: Composer,
    changed: Int,
    default: Int,
) = (shapedCard as (Modifier, Shape, Color, Any, Composer, Int) -> Unit)(
    modifier,
    if (default and 2 != 0 || shape == null) RoundedCornerShape(12.dp) else shape,
    if (default and 4 != 0) theme.CardBackground else Color(color.toULong()),
    content,
    composer,
    changed,
)
