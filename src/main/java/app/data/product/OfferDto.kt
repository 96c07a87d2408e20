package app.data.product

import kotlinx.serialization.Serializable

/** A marketplace offer as the month overview card shows it: its name and picture. */
@Serializable
data class OfferDto(
    val name: String,
    val imageUrl: String? = null,
)
