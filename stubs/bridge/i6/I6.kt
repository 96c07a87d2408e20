// i6 = coil.compose: AsyncImage (p_2.b), the painter's Image content (p_2.c).
package i6

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

private val asyncImage: @Composable (Any?, String?, Modifier, ContentScale) -> Unit =
    { model, description, modifier, scale -> AsyncImage(model, description, modifier, contentScale = scale) }

private val painterImage: @Composable (Modifier, Painter, String?, Alignment, ContentScale) -> Unit =
    { modifier, painter, description, alignment, scale -> Image(painter, description, modifier, alignment, scale) }

object p_2 {
    // AsyncImage(model, contentDescription, modifier, contentScale)
    @Composable @JvmStatic
    fun b(model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale) =
        AsyncImage(model, contentDescription, modifier, contentScale = contentScale)

    // the same in compiled form; the caller's flags use the library's slot layout, so only the force bit is kept
    @JvmStatic @JvmName("bCompiled") @Suppress("UNCHECKED_CAST")
    fun b(model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale, composer: Composer, changed: Int) =
        (asyncImage as (Any?, String?, Modifier, ContentScale, Composer, Int) -> Unit)(
            model, contentDescription, modifier, contentScale, composer, changed and 1)

    // Image(painter, contentDescription, modifier, alignment, contentScale) in compiled form
    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun c(modifier: Modifier, painter: Painter, contentDescription: String?, alignment: Alignment, contentScale: ContentScale,
          composer: Composer, changed: Int) =
        (painterImage as (Modifier, Painter, String?, Alignment, ContentScale, Composer, Int) -> Unit)(
            modifier, painter, contentDescription, alignment, contentScale, composer, changed and 1)
}
