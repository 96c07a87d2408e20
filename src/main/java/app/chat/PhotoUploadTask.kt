/*
 * Replaces the engineer's photo from an image Uri: it decodes and compresses the picture, uploads
 * the bytes and stores the returned url in the engineer settings. It then reloads the settings and
 * publishes them, the url and a result message through the given states. loadingState is set for
 * the whole run, and any Throwable ends in the failure message instead of propagating.
 */
package app.chat

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.data.dto.ServiceClient
import app.data.dto.ServiceEngineerSettingsDto
import app.ui.compose2.ComposeHelpers

class PhotoUploadTask(
    private val loadingState: MutableState<Boolean>,
    private val context: Context,
    private val imageUri: Uri,
    private val repository: ServiceClient,
    private val photoState: MutableState<ServiceEngineerSettingsDto?>,
    private val urlState: MutableState<String?>,
    private val messageState: MutableState<String?>
) {
    suspend fun  run(){
        loadingState.value = true
        try {
            val input = context.contentResolver.openInputStream(imageUri)
            val bitmap = input?.use { BitmapFactory.decodeStream(it) }
            if (bitmap == null) {
                throw IllegalStateException("no bitmap")
            }
            val bytes = ComposeHelpers.compressBitmapToJpeg(bitmap, 1280)
            val url = repository.uploadPhoto(bytes)
            // Reuses the already loaded settings when present, so a fetch happens here only when
            // photoState is null.
            val current = photoState.value ?: repository.api.fetchEngineerSettings()
            val updated = toScheduleModel(current, url)
            repository.api.saveEngineerSettings(updated)
            val refreshed = repository.api.fetchEngineerSettings()
            photoState.value = refreshed
            urlState.value = refreshed.photoUrl
            messageState.value = "Фото обновлено"
        } catch (t: Throwable) {
            messageState.value = "Не удалось загрузить фото"
        } finally {
            loadingState.value = false
        }

    }
}
