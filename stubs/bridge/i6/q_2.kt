// i6.q_2 = coil.request.ImageRequest: the model the valve wizard's image step hands to AsyncImage
// (i6.p_2.a, h-da template: AsyncImage with onState, alignment and contentScale, in compiled form).
package i6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter

typealias q_2 = coil.request.ImageRequest

private val asyncImageWithState: @Composable (Any?, String?, Modifier, ((AsyncImagePainter.State) -> Unit)?, Alignment, ContentScale) -> Unit =
    { model, description, modifier, onState, alignment, scale ->
        AsyncImage(model, description, modifier, onState = onState, alignment = alignment, contentScale = scale)
    }

object AsyncImageStateBridge {
    /** The caller's flags use the library's slot layout, so only the force bit is kept. */
    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun a(model: Any?, contentDescription: String?, modifier: Modifier, onState: Function1<*, *>?, alignment: Alignment,
          contentScale: ContentScale, composer: Composer, changed: Int) =
        (asyncImageWithState as (Any?, String?, Modifier, ((AsyncImagePainter.State) -> Unit)?, Alignment, ContentScale, Composer, Int) -> Unit)(
            model, contentDescription, modifier, onState as ((AsyncImagePainter.State) -> Unit)?, alignment, contentScale, composer, changed and 1)
}
