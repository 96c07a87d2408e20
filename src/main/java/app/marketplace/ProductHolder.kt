/*
 * Wraps one ProductDto as a DeviceListItem and prints itself as Product(...).
 */
package app.marketplace

data class ProductHolder(val product: ProductDto) : DeviceListItem() {
    override fun toString(): String = "Product(product=$product)"
}
