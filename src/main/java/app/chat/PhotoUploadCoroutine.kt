/*
 * Uploads a picked photo, then refreshes the form, reporting failure through shared Compose state.
 * busyState is raised first and lowered last; the image is read from the URI, decoded, compressed
 * to JPEG and sent with a position tag before launchSaveForm runs.
 */
package app.chat

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.data.dto.ServiceClient
import app.dispatch.ScreenUtils
import app.ui.compose2.ComposeHelpers
import kotlinx.coroutines.CoroutineScope

class PhotoUploadCoroutine(
    private val busyState: MutableState<Any?>,
    private val context: Context,
    private val uri: Uri,
    private val photoApi: ServiceClient,
    private val peerId: String,
    private val scope: CoroutineScope,
    private val loadingState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val sentState: MutableState<Any?>,
    private val visibleState: MutableState<Any?>,
    private val enabledState: MutableState<Any?>,
    private val formState: MutableState<Any?>,
    private val messageState: MutableState<Any?>,
    private val variant: Int,
) {
    suspend fun upload() {
        ScreenUtils.setBooleanState(busyState, true)
        // Variant 0 tags the photo as after; any other variant, as before.
        val position = if (variant == 0) "after" else "before"
        val result = runCatching {
            val stream = context.contentResolver.openInputStream(uri)
            // A null stream or an undecodable image both end in an exception, which runCatching
            // turns into the error text below.
            val bitmap = stream?.use { BitmapFactory.decodeStream(it) }
                ?: throw IllegalStateException("bitmap")
            val bytes = ComposeHelpers.compressBitmapToJpeg(bitmap, 1280)
            photoApi.uploadPhotoWithCaption(peerId, position, bytes)
            ScreenUtils.launchSaveForm(
                scope, loadingState, photoApi, peerId, errorState,
                sentState, visibleState, enabledState, formState
            )
        }
        // Any failure in reading, uploading or launching the form sets the same fixed message;
        // busyState is still reset afterwards.
        if (result.exceptionOrNull() != null) {
            messageState.value = "\u0424\u043e\u0442\u043e \u043d\u0435 \u0437\u0430\u0433\u0440\u0443\u0436\u0435\u043d\u043e"
        }
        ScreenUtils.setBooleanState(busyState, false)
    }
}
