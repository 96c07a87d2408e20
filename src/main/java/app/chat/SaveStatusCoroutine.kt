/*
 * Saves form edits held in Compose MutableState. Each function sets a saving flag, runs its
 * repository calls inside runCatching and clears the flag afterwards, so a thrown error never
 * leaves the flag set. The first two call a ServiceClient method (deleteItem or sendToken) and
 * then ScreenUtils.launchSaveForm with the same form state, and report a failure as fixed text in
 * status. saveProductStatus builds a StoreAdminProductUpdateBody from the field values and image
 * list, uploading pending images first, and reports a failure through error.
 */
package app.chat

import app.dispatch.ScreenUtils
import app.data.dto.ServiceClient
import app.marketplace.MarketplaceRepository
import app.marketplace.ProductDto
import app.marketplace.StoreAdminProductUpdateBody
import app.shop.ui.PendingProductImage
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

suspend fun saveStatusItem(
    scope: CoroutineScope,
    saving: MutableState<Boolean>,
    error: MutableState<String?>,
    repository: ServiceClient,
    id: String,
    cursor: String,
    local: MutableState<List<String>>,
    pending: MutableState<List<PendingProductImage>>,
    title: MutableState<String>,
    url: MutableState<String>,
    taxInput: MutableState<String>,
    status: MutableState<String>,
) {
    ScreenUtils.setBooleanState(saving, true)
    runCatching {
        // If deleteItem throws, launchSaveForm is not reached; only status changes and error keeps
        // its earlier value.
        repository.deleteItem(id, cursor)
        ScreenUtils.launchSaveForm(
            scope = scope,
            loadError = error,
            repository = repository,
            id = id,
            local = local,
            pending = pending,
            title = title,
            url = url,
            taxInput = taxInput,
        )
    }.onFailure {
        status.value = "Статус не обновлён"
    }
    ScreenUtils.setBooleanState(saving, false)
}

suspend fun saveStatusToken(
    scope: CoroutineScope,
    saving: MutableState<Boolean>,
    error: MutableState<String?>,
    repository: ServiceClient,
    id: String,
    token: String,
    local: MutableState<List<String>>,
    pending: MutableState<List<PendingProductImage>>,
    title: MutableState<String>,
    url: MutableState<String>,
    taxInput: MutableState<String>,
    status: MutableState<String>,
) {
    ScreenUtils.setBooleanState(saving, true)
    runCatching {
        // Same order as saveStatusItem: a failed sendToken skips launchSaveForm.
        repository.sendToken(id, token)
        ScreenUtils.launchSaveForm(
            scope = scope,
            loadError = error,
            repository = repository,
            id = id,
            local = local,
            pending = pending,
            title = title,
            url = url,
            taxInput = taxInput,
        )
    }.onFailure {
        status.value = "Шаблон не применился"
    }
    ScreenUtils.setBooleanState(saving, false)
}

suspend fun saveProductStatus(
    saving: MutableState<Boolean>,
    error: MutableState<String?>,
    repository: MarketplaceRepository,
    local: ProductDto,
    localImages: MutableState<List<String>>,
    pendingImages: MutableState<List<PendingProductImage>>,
    title: MutableState<String>,
    url: MutableState<String>,
    taxInput: MutableState<String>,
    status: MutableState<String>,
    regenerateImages: MutableState<Boolean>,
    imageAction: () -> Unit,
) {
    saving.value = true
    // Cleared before the attempt so a message from an earlier failed save does not remain after a
    // success.
    error.value = null
    runCatching {
        var imageCandidates = localImages.value
        // Pending images are uploaded first; their URLs are appended to the local ones.
        if (pendingImages.value.isNotEmpty()) {
            val jpegs = pendingImages.value.map { it.jpeg }
            val uploadedUrls = repository.uploadProductImages(jpegs)
            imageCandidates = imageCandidates + uploadedUrls
            // Uploaded URLs are written back and pending is emptied before updateProduct, so if
            // the update then fails, a retry does not upload the same images again.
            localImages.value = imageCandidates
            pendingImages.value = emptyList()
        }
        // With local [a, b] and uploaded [c], mainImage is a and the gallery is [b, c]; with no
        // images, mainImage is an empty string and the gallery is empty.
        val mainImage = imageCandidates.firstOrNull().orEmpty()
        val galleryImages = imageCandidates.drop(1)
        // The comma is replaced by a dot, so tax "12,5" becomes 12.5; tax or status text that does
        // not parse is sent as null.
        val body = StoreAdminProductUpdateBody(
            title.value,
            url.value,
            taxInput.value.replace(',', '.').toDoubleOrNull(),
            status.value.toIntOrNull(),
            regenerateImages.value,
            mainImage,
            galleryImages,
        )
        repository.api.updateProduct(local.id, body, "store")
    }.onSuccess {
        // Runs only when any upload and the update both succeed.
        imageAction.invoke()
    }.onFailure {
        error.value = it.message ?: "Не удалось сохранить"
    }
    saving.value = false
}
