package app.actions

import androidx.compose.runtime.MutableState
import app.about.saveStore
import app.marketplace.MarketplaceRepository
import app.marketplace.StoreDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The store settings sheet's save button: saves the five fields to the selected store [storeId]
 * and hands the reloaded store list to [onSave]; the outcome shows in [error].
 */
class SaveShopAction(
    private val storeId: String,
    private val scope: CoroutineScope,
    private val repository: MarketplaceRepository,
    private val name: MutableState<String>,
    private val description: MutableState<String>,
    private val address: MutableState<String>,
    private val phone: MutableState<String>,
    private val email: MutableState<String>,
    private val onSave: Function1<*, *>,
    private val error: MutableState<String?>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        scope.launch {
            saveStore(repository, storeId, name, description, address, phone, email, onSave as (List<StoreDto>) -> Unit, error)
        }
    }
}
