package i6

import android.graphics.drawable.Drawable
import coil.compose.AsyncImagePainter
import coil.size.Size
import coil.size.SizeResolver
import coil.target.Target

/**
 * i6.j(painter): the target and the size resolver that AsyncImagePainter puts into each request
 * (R8 merged the two into one class). Both hand on to the library's own objects for the painter.
 */
class j(painter: AsyncImagePainter) : Target, SizeResolver {
    private val target = Class.forName("coil.compose.AsyncImagePainter\$updateRequest\$\$inlined\$target\$default\$1")
        .getDeclaredConstructor(AsyncImagePainter::class.java).also { it.isAccessible = true }.newInstance(painter) as Target
    private val sizeResolver = Class.forName("coil.compose.AsyncImagePainter\$updateRequest\$2\$1")
        .getDeclaredConstructor(AsyncImagePainter::class.java).also { it.isAccessible = true }.newInstance(painter) as SizeResolver

    override fun onStart(placeholder: Drawable?) = target.onStart(placeholder)
    override fun onError(error: Drawable?) = target.onError(error)
    override fun onSuccess(result: Drawable) = target.onSuccess(result)
    override suspend fun size(): Size = sizeResolver.size()
}
