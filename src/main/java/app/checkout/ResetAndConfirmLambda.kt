/*
 * Click callback that confirms the store by its id and resets loadingState. Kind 0 sets it to
 * null, and any other kind sets it to false.
 */
package app.checkout

import androidx.compose.runtime.MutableState
import app.marketplace.StoreDto
import app.shop.ui.ShopScreens

class ResetAndConfirmLambda(
    private val onConfirm: (String) -> Unit,
    private val item: StoreDto,
    private val loadingState: MutableState<Boolean?>,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> { onConfirm(item.id); loadingState.value = null }
            // For kind 1 the state is already false when onConfirm runs; for other nonzero kinds
            // it changes afterwards.
            1 -> { ShopScreens.largeShape; loadingState.value = false; onConfirm(item.id) }
            else -> { onConfirm(item.id); ShopScreens.largeShape; loadingState.value = false }
        }
    }
}
