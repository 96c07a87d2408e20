/*
 * Receives a picked URI and, when it is non-null, launches a PhotoUploadCoroutine in the given
 * scope so the upload does not block the caller. A null URI does nothing.
 */
package app.chat

import android.content.Context
import android.net.Uri
import app.data.dto.ServiceClient
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UriPickHandler(
    private val scope: CoroutineScope,
    private val uriState: MutableState<Any?>,
    private val context: Context,
    private val photoApi: ServiceClient,
    private val peerId: String,
    private val loadingState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val sentState: MutableState<Any?>,
    private val visibleState: MutableState<Any?>,
    private val enabledState: MutableState<Any?>,
    private val busyState: MutableState<Any?>,
    private val doneState: MutableState<Any?>,
    private val kind: Int,
) {
    operator fun invoke(arg: Any?) {
        // The cast accepts null or a Uri; any other type throws.
        val uri = arg as Uri?
        if (uri != null) {
            scope.launch {
                // Arguments are not passed by matching names: uriState becomes the upload's busy
                // flag, busyState its form state, doneState its message state and kind its
                // variant, so kind 0 tags the photo as after.
                PhotoUploadCoroutine(
                    busyState = uriState,
                    context = context,
                    uri = uri,
                    photoApi = photoApi,
                    peerId = peerId,
                    scope = scope,
                    loadingState = loadingState,
                    errorState = errorState,
                    sentState = sentState,
                    visibleState = visibleState,
                    enabledState = enabledState,
                    formState = busyState,
                    messageState = doneState,
                    variant = kind
                ).upload()
            }
        }
    }
}
