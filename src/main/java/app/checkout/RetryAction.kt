/*
 * Zero-argument callback that calls SearchViewModel.load for kind 0 and fetchProducts for every
 * other kind.
 */
package app.checkout

class RetryAction(
    val viewModel: SearchViewModel,
    val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.load()
            1 -> viewModel.fetchProducts()
            2 -> viewModel.fetchProducts()
            else -> viewModel.fetchProducts()
        }
    }
}
