/*
 * Wraps a FooterPromoDto as one DeviceListItem variant.
 */
package app.marketplace

data class Promo(val payload: FooterPromoDto) : DeviceListItem()
