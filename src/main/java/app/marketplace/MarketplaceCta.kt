/*
 * An immutable call-to-action entry for device lists, in which only the image URL may be null.
 */
package app.marketplace

internal data class MarketplaceCta(
    val title: String,
    val subtitle: String,
    val buttonLabel: String,
    val imageUrl: String?
) : DeviceListItem()
