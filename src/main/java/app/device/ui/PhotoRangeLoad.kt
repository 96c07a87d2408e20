package app.device.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.shop.ui.PendingProductImage
import app.ui.compose2.ComposeHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * LoadRangeLambda kind 9, as UiEventHandler kind 2 launches it for the photos picked for a product:
 * while [loading] is raised the warning is cleared and each uri is decoded and compressed to JPEG
 * off the main thread, in order, until the saved [urls], the already [picked] and the new ones make
 * 10 (PhotoAttachmentLoader's rule); a uri that gives no image adds nothing. [onImages] gets the picked
 * photos with the new ones after them.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun LoadRangeLambda(
    onImages: (Any?) -> Unit,
    onWarning: (Any?) -> Unit,
    urls: List<*>,
    loading: MutableState<Any?>,
    uris: List<*>,
    picked: List<*>,
    context: Context,
    continuation: Any?,
    kind: Int,
): suspend CoroutineScope.() -> Unit = {
    loading.value = true
    onWarning(null)
    val images = withContext(Dispatchers.IO) {
        val added = ArrayList<PendingProductImage>()
        for (uri in uris as List<Uri>) {
            if (added.size + urls.size + picked.size >= 10) break
            runCatching {
                val bitmap = context.contentResolver.openInputStream(uri)?.use(BitmapFactory::decodeStream)
                val bytes = bitmap?.let { ComposeHelpers.compressBitmapToJpeg(it, 1600) }
                if (bytes != null && bytes.isNotEmpty()) added.add(PendingProductImage(uri, bytes))
            }
        }
        added
    }
    onImages(picked + images)
    loading.value = false
}
