/*
 * Runs one repository fetch picked by kind and returns its raw result. Kinds 1 and 4 both fetch
 * payment status, and kind 3 and any unlisted kind both fetch orders.
 */
package app.checkout

class RefreshCoroutine(
    private val kind: Int,
    private val service: CartViewModel,
) {
    suspend fun run(): Any? {
        val repo = service.repo
        return when (kind) {
            0 -> repo.fetchCatalogPage(null, null, null, 1, 300)
            1 -> repo.fetchPaymentStatus()
            2 -> repo.api.getCategories()
            3 -> repo.fetchOrders()
            4 -> repo.fetchPaymentStatus()
            else -> repo.fetchOrders()
        }
    }
}
