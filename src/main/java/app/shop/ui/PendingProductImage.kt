package app.shop.ui

import android.net.Uri

/**
 * Product image picked by the user, kept with its JPEG bytes until it is uploaded.
 */
data class PendingProductImage(
    val uri: Uri,
    val jpeg: ByteArray,
)
