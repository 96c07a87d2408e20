package app.about

import androidx.compose.runtime.MutableState
import app.device.ui.SetupCoroutine
import app.marketplace.MarketplaceRepository
import app.marketplace.ProductDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The product sheet's delete button: SetupCoroutine.deleteProduct with its states, in the order given. */
class PinSetupContent(
    private val scope: CoroutineScope,
    private val loading: MutableState<Boolean>,
    private val repository: MarketplaceRepository,
    private val product: ProductDto,
    private val onDeleted: () -> Unit,
    private val error: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        scope.launch(block = SetupCoroutine().deleteProduct(loading, repository, product, onDeleted, error))
    }
}
