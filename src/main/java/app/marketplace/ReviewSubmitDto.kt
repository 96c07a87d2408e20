/*
 * Serializable request body for submitting a review, where rating is the only required field and
 * every other field defaults to null when left out.
 */
package app.marketplace

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The secondary constructor takes comment before rating, the reverse of the primary order, so
 * positional calls must follow its order. The serial name matters only where the class is encoded
 * polymorphically.
 */
@Serializable
@SerialName("com.garvabex.app.data.marketplace.ReviewSubmitDto")
data class ReviewSubmitDto(
    val storeId: String? = null,
    val productId: String? = null,
    val rating: Int,
    val comment: String? = null,
    val images: List<String>? = null,
    val userName: String? = null
) {
    // Review without images, posted under the default guest name.
    constructor(
        storeId: String?,
        productId: String?,
        comment: String?,
        rating: Int
    ) : this(
        storeId = storeId,
        productId = productId,
        rating = rating,
        comment = comment,
        images = null,
        userName = "Гость"
    )
}
