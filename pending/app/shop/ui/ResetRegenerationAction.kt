package app.shop.ui

import androidx.compose.runtime.MutableState
import app.marketplace.MarketplaceRepository
import kotlinx.coroutines.CoroutineScope

// Shared body of three click handlers: variants 0 and 1 clear the dialog state,
// any other variant sets it to false; all of them then re-apply the entry change.
class ResetRegenerationAction(
    private val dialogState: MutableState<Boolean?>,
    private val entryId: String,
    private val scope: CoroutineScope,
    private val repository: MarketplaceRepository,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        // Variants 0 and 1 behave identically, and any other value, negative included, takes the
        // else branch and writes false.
        when (variant) {
            0 -> {
                dialogState.value = null
                applyEntryChange(entryId, scope, repository, loadingState, errorState)
            }
            1 -> {
                dialogState.value = null
                applyEntryChange(entryId, scope, repository, loadingState, errorState)
            }
            else -> {
                // In this nullable state false is distinct from null, so readers can tell this
                // variant apart.
                dialogState.value = false
                applyEntryChange(entryId, scope, repository, loadingState, errorState)
            }
        }
    }
}
